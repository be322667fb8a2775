/*
 * Decides whether an event's email text is custom or one of the built-in defaults, fills in those
 * defaults, and passes updated settings to PBAPI. The activity calls updatePBEventSettings on
 * save. The result comes back as a PBAPINotificationEvent to onMessageEvent on the main thread,
 * which calls the view's errorUpdating or handleBack. Which defaults apply depends on the event's
 * saveTheDate flag: save-the-date events accept both the save-the-date pair and the invitation
 * pair, while other events accept only the invitation pair.
 */
package com.gartetro.app.eventoptions.customemail

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomizeEmailPresenter(private var eventManager: EventManager,
                              private var mPBAPI: PBAPI,
                              mEvent: PBEvent, mPBEventSettings: PBEventSettings?) : BasePresenter<CustomizeEmailPresenter.View>() {
    /**
     * Kept so that handleBack can be given the event; it is set in the init block.
     */
    private val mEvent: PBEvent
    private val mPBEventSettings: PBEventSettings?
    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * Runs on the main thread, so the view methods can touch widgets; notification types other
     * than these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_event_settings_update_failed") {
            if (view != null) {
                view!!.errorUpdating()
            }
        }
        if (event.notificationType == "com.pb_event_settings_update_succeeded") {
            if (view != null) {
                // A success notification must carry a PBEventSettings as its object, or this cast
                // throws.
                view!!.handleBack(mEvent, event.notificationObject as PBEventSettings)
            }
        }
    }

    fun updatePBEventSettings(eventSettings: PBEventSettings, event: PBEvent) {
        // Only starts the update; the outcome arrives later through onMessageEvent.
        mPBAPI.updateSettingsForEvent(event.key, eventSettings)
    }

    /**
     * Returns false only when the trimmed body and subject both match a default pair. A null body
     * or subject never matches, so the result is true. With title "Party", the subject "Gartetro
     * Invitation: Party" plus the invitation body gives false.
     */
    fun isCustomEmailEnabled(eventSettings: PBEventSettings, event: PBEvent?): Boolean {
        val body = eventSettings.emailBody
        val subject = eventSettings.emailSubject
        // The event and its saveTheDate flag must both be non-null, since each !! throws
        // otherwise.
        return if (event!!.saveTheDate!!) {
            if (body?.trim()?.toString().equals("Save the Date! Please click on the Save the Date to see more details."
                            , ignoreCase = false)) {
                if (subject?.trim()?.toString().equals("Gartetro Save the Date: ${event.title?.trim()?.toString()}",
                                ignoreCase = false)) {
                    return false
                }
            }
            // A save-the-date event whose text still holds the invitation defaults also counts as
            // default; in this branch the title inside the subject is compared untrimmed.
            if (body?.trim()?.toString().equals("You're invited! Please click on the invitation to see more details and to RSVP."
                            , ignoreCase = false)) {
                if (subject?.trim()?.toString().equals("Gartetro Invitation: ${event.title}"
                                , ignoreCase = false)) {
                    return false
                }
            }
            true
        } else {
            if (body?.trim()?.toString().equals("You're invited! Please click on the invitation to see more details and to RSVP."
                            , ignoreCase = false)) {
                if (subject?.trim()?.toString().equals("Gartetro Invitation: ${event.title?.trim()}"
                                , ignoreCase = false)) {
                    return false
                }
            }
            true
        }
    }

    /**
     * Runs the same checks as the overload above, but on the raw field text, so body and subject
     * are never null. With saveTheDate true and the title " Gala ", the save-the-date body with
     * the subject "Gartetro Save the Date: Gala" gives false, because the title is trimmed before
     * comparing.
     */
    fun isCustomEmailEnabled(event: PBEvent?, body: String, subject: String): Boolean {
        return if (event!!.saveTheDate!!) {
            if (body.trim().toString().equals("Save the Date! Please click on the Save the Date to see more details."
                            , ignoreCase = false)) {
                if (subject.trim().toString().equals("Gartetro Save the Date: ${event.title?.trim()?.toString()}"
                                , ignoreCase = false)) {
                    return false
                }
            }
            if (body.trim().toString().equals("You're invited! Please click on the invitation to see more details and to RSVP."
                            , ignoreCase = false)) {
                if (subject.trim().toString().equals("Gartetro Invitation: ${event.title?.trim()}"
                                , ignoreCase = false)) {
                    return false
                }
            }
            true
        } else {
            if (body.trim().toString().equals("You're invited! Please click on the invitation to see more details and to RSVP."
                            , ignoreCase = false)) {
                if (subject.trim().toString().equals("Gartetro Invitation: ${event.title?.trim()}"
                                , ignoreCase = false)) {
                    return false
                }
            }
            true
        }
    }

    /**
     * Overwrites the subject and body of the given settings with the default pair for the event
     * type and returns that same object, with the title inserted untrimmed. For a
     * non-save-the-date event titled Party, the subject becomes "Gartetro Invitation: Party".
     */
    fun getDefaultEmailMessage(event: PBEvent, eventSettings: PBEventSettings): PBEventSettings {
        if (event.saveTheDate!!) {
            eventSettings.emailSubject = "Gartetro Save the Date: ${event.title}"
            eventSettings.emailBody = "Save the Date! Please click on the Save the Date to see more details."
        } else {
            eventSettings.emailSubject = "Gartetro Invitation: ${event.title}"
            eventSettings.emailBody = "You're invited! Please click on the invitation to see more details and to RSVP."
        }
        return eventSettings
    }

    /**
     * Callbacks the presenter uses to report the update result back to the activity.
     */
    interface View : BasePresenter.View {
        fun errorUpdating()
        fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings)
    }

    /**
     * Copies the constructor arguments into the read-only fields declared above.
     */
    init {
        this.mPBEventSettings = mPBEventSettings
        this.mEvent = mEvent
    }
}
