/*
 * Sends an event copy request to the API and turns the API's answer into screen updates.
 * onCopyEventClicked shows a loading indicator and starts copyEvent. The outcome arrives later as
 * an event-bus notification, which onMessageEvent handles on the main thread. Success hides the
 * indicator and passes the new event to the view; failure hides it and shows an alert. Other
 * notification types are ignored.
 */
package com.gartetro.app.copyevent

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CopyEventPresenter : BasePresenter<CopyEventPresenter.View>() {

    interface View : BasePresenter.View {
        fun copySucceeded(newEvent: PBEvent)
    }

    fun onCopyEventClicked(event: PBEvent, title: String, copyDesign: Boolean?, copyGuestList: Boolean?, copyPotluck: Boolean?) {
        showLoadingIndicator()
        // The API takes the guest-list flag before the design flag, which is the reverse of this
        // method's parameter order.
        PBAPI.getInstance().copyEvent(event.key, title, copyGuestList, copyDesign, copyPotluck)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {

        val notificationName = event.notificationType

        if (notificationName == "com.pb_copy_event_request_succeeded") {
            handleCopyEventRequestSucceeded(event)
        } else if (notificationName == "com.pb_copy_event_request_failed") {
            handleCopyEventRequestFailed()
        }

    }


    private fun handleCopyEventRequestSucceeded(notificationEvent: PBAPINotificationEvent) {
        hideLoadingIndicator()
        // If the notification carries no object, the indicator is still hidden but the view is not
        // called.
        val event : PBEvent? = notificationEvent.notificationObject as PBEvent?
        if (event != null) {
            view?.copySucceeded(event)
        }
    }

    private fun handleCopyEventRequestFailed() {
        hideLoadingIndicator()
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.copy_event_failure_message, R.string.ok, null)
    }


}
