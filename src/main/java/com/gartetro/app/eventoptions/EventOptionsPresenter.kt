/*
 * Loads the settings of one event for its view and decides whether the event's custom email counts
 * as on. initWithView sends a settings request for mEvent's key. The answer arrives later as a
 * PBAPINotificationEvent on the main thread, and onMessageEvent passes either the PBEventSettings
 * or an error to the view. mEvent must be non-null before initWithView or retreiveOptions runs,
 * since both unwrap it.
 */
package com.gartetro.app.eventoptions

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EventOptionsPresenter(private val eventManager: EventManager,
                            private val mPBAPI: PBAPI,
                            private var mEvent: PBEvent? = null)
    : BasePresenter<EventOptionsPresenter.View>() {

    interface View : BasePresenter.View {
        fun setupOptionState(eventSettings: PBEventSettings)
        fun errorGettingEventOptions()
        fun showMembershipNeededDialog()
    }

    /**
     * Notification types are matched as exact strings, and any other type is ignored. On success
     * the notification object is cast to PBEventSettings, so it has to be one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_event_settings_failed") {
            view?.errorGettingEventOptions()
        }
        if (event.notificationType == "com.pb_event_settings_succeeded") {
            val notificationObject = event.notificationObject
            view?.setupOptionState(notificationObject as PBEventSettings)
        }
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
        // The request goes out only after super.initWithView, so the view is attached by the time
        // the reply is delivered.
        retreiveOptions()
    }

    fun retreiveOptions() {
        mPBAPI.getSettingsForEvent(mEvent!!.key)
    }

    /**
     * The custom email counts as disabled while body and subject still hold the default texts.
     * For a save-the-date both the save-the-date and the invitation defaults count as default.
     */
    fun isCustomEmailEnabled(eventSettings: PBEventSettings, event: PBEvent?): Boolean {
        val emailBody = eventSettings.emailBody
        val emailSubject = eventSettings.emailSubject
        var result = true
        // The !! makes this throw when the event or its saveTheDate flag is null.
        if (event?.saveTheDate!!) {
            // Values are trimmed before comparing. A null body or subject never matches, so it
            // counts as enabled. The title " Picnic " gives the default subject "Gartetro
            // Invitation: Picnic".
            if ((emailBody?.trim().equals("Save the Date! Please click on the Save the Date to see more details.") &&
                    emailSubject?.trim().equals("Gartetro Save the Date: " + event!!.title?.trim())) ||
                    (emailBody?.trim().equals("You're invited! Please click on the invitation to see more details and to RSVP.") &&
                    emailSubject?.trim().equals("Gartetro Invitation: " + event!!.title?.trim()))) {
                result = false
            } else {
                result = true
            }
        } else {
            if (emailBody?.trim().equals("You're invited! Please click on the invitation to see more details and to RSVP.") &&
                    emailSubject?.trim().equals("Gartetro Invitation: " + event!!.title?.trim())) {
                result = false
            } else {
                result = true
            }
        }

        return result
    }

    fun showMembershipNeededDialog() {
        // A call after the view is gone does nothing.
        if (view != null) {
            view!!.showMembershipNeededDialog()
        }
    }
}
