/*
 * Runs the event details screen: it shows the event when a view attaches, checks and copies the
 * form fields into the event, then asks PBAPI to create or update it. The API result arrives later
 * as an EventBus notification. On success, the local design content and any kept invites are put
 * onto the returned event, and the view moves to the edit-design screen. On failure, an alert is
 * shown. Returning from the design screen stores that event and its invites, which later turns a
 * save into an update.
 */
package com.gartetro.app.eventdetails

import android.content.DialogInterface

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.api.model.PBTemplate
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.DateFormats

import java.text.ParseException

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter for managing the state of the event details screen.
 */
class EventDetailsPresenter(
        private val mPBAPI: PBAPI,
        private val mTemplate: PBTemplate?,
        private var mEvent: PBEvent?,
        private val mDesignPackage: PBInviteDesignPackage?,
        private val isManaging: Boolean
) : BasePresenter<EventDetailsPresenter.View>() {

    /**
     * Stays null until onReturnedFromEditDesignScreen sets it; once set, saves call updateEvent
     * and the returned event gets these invites.
     */
    var mInvites: List<PBInvite>? = null

    interface View : BasePresenter.View {
        fun displayEventDetails(event: PBEvent?)
        fun moveToEditDesign(template: PBTemplate?, event: PBEvent, designPackage: PBInviteDesignPackage?, isManaging: Boolean)
        fun setReturnEvent(event: PBEvent?)
    }

    override fun start() {
        super.start()
        PBAnalytics.getInstance().logScreen("event_details", null)
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
        view.displayEventDetails(mEvent)
    }

    /**
     * Delivered on the main thread because the handlers touch the view; notification types not
     * listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb_create_event_request_succeeded" -> handleCreateOrEditEventRequestSucceeded(event)
            "com.pb_create_event_request_failed" -> handleCreateOrUpdateEventRequestFailed()
            "com.pb_update_event_request_succeeded" -> handleCreateOrEditEventRequestSucceeded(event)
            "com.pb_update_event_request_failed" -> handleCreateOrUpdateEventRequestFailed()
        }
    }

    private fun handleCreateOrEditEventRequestSucceeded(notificationEvent: PBAPINotificationEvent) {
        hideLoadingIndicator()
        // The notification object is taken to be the saved event; a null object throws here.
        val returnedEvent = (notificationEvent.notificationObject as PBEvent?)!!
        // The local event's design content replaces whatever the returned event held, so it
        // survives the round trip.
        returnedEvent.designContent = mEvent!!.designContent
        if (mInvites != null) {
            returnedEvent.invites = mInvites
        }
        view?.moveToEditDesign(mTemplate, returnedEvent, mDesignPackage, isManaging)
    }

    private fun handleCreateOrUpdateEventRequestFailed() {
        hideLoadingIndicator()
        view?.showAlertDialog(
                R.string.sorry_alert_title,
                R.string.event_details_alert_message,
                R.string.ok, null
        )
    }

    fun createOrUpdateEvent(title: String, date: String, time: String, hostName: String, phoneNumber: String, locationName: String, address: String, city: String, state: String, zipcode: String, message: String) {
        // The title is written before any check, so it stays on mEvent even when a prompt stops
        // the save.
        mEvent!!.title = title

        // A date that fails to parse becomes null, so it gets the same missing-info prompt as a
        // blank date.
        val parsedDate = try {
            DateFormats.MONTH_FIRST.parse(date)
        } catch (ex: ParseException) {
            null
        }

        if (parsedDate == null) {
            presentMissingInfoPrompt()
            return
        }

        if (StringUtil.isNullOrEmpty(title)) {
            presentMissingInfoPrompt()
            return
        }

        // The limit is 1199 characters: a 1199-character message passes, and a 1200-character
        // message gets the length prompt.
        if (!StringUtil.isNullOrEmpty(message) && message.length > 1199) {
            presentMessageLengthPrompt()
            return
        }

        mEvent!!.eventDate = parsedDate
        mEvent!!.timeDesc = time
        mEvent!!.hostedBy = hostName
        mEvent!!.phone = phoneNumber
        mEvent!!.locationName = locationName
        mEvent!!.streetAddress = address
        mEvent!!.city = city
        mEvent!!.state = state
        mEvent!!.zipcode = zipcode
        mEvent!!.desc = message

        showLoadingIndicator()
        // A persisted event is updated. An unpersisted event is also updated once invites came
        // back from the design screen. Otherwise a new event is created.
        if (mEvent!!.persisted) {
            mPBAPI.updateEvent(mEvent)
        } else if (mInvites != null) {
            mPBAPI.updateEvent(mEvent)
        } else {
            mPBAPI.createEvent(mEvent)
        }
    }

    private fun presentMissingInfoPrompt() {
        // Throws if no view is attached; the button's listener only dismisses the dialog.
        view!!.showAlertDialog(
                R.string.event_details_missing_info_title,
                R.string.event_details_missing_info_message,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
    }

    private fun presentMessageLengthPrompt() {
        view!!.showAlertDialog(
                R.string.event_details_message_length_title,
                R.string.event_details_message_length_message,
                R.string.ok,
                DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
    }

    fun backPressed() {
        // Passes back the current event, including any fields that a save stopped by a prompt had
        // already written.
        view!!.setReturnEvent(mEvent)
    }

    fun onReturnedFromEditDesignScreen(event: PBEvent) {
        // Keeps the design screen's invites and event, so the next save updates the event instead
        // of creating it.
        mInvites = event.invites
        mEvent = event
    }
}
