/*
 * Checks the message length, starts the send through PBAPI and shows a loading indicator. The
 * outcome does not come back from the send call. It arrives later as an EventBus notification,
 * handled on the main thread and chosen by its notificationType string. On success the indicator
 * is hidden and a confirmation is shown, and its OK button tells the view that the message was
 * sent. On failure the indicator is hidden and an error alert is shown.
 */
package com.gartetro.app.notify

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotifyGuestsPresenter : BasePresenter<NotifyGuestsPresenter.View>() {

    fun onSendMessageClicked(event: PBEvent?, message: String, sendRespondedYes: Boolean?) {
        // Only a non-empty message is length-checked, and one of 1200 characters or more shows the
        // prompt and is not sent. A null or empty message skips the check and is sent.
        if (!StringUtil.isNullOrEmpty(message)) {
            if (message.length > 1199) {
                presentMessageLengthPrompt()
                return
            }
        }

        showLoadingIndicator()
        PBAPI.getInstance().sendCancellationMessageForEvent(event, message, sendRespondedYes)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        val incomingEventType = event.notificationType

        // Notifications of any other type are ignored.
        when (incomingEventType) {
            "com.pb_send_cancellation_message_succeeded" -> handleSendCancellationMessageSucceeded(event)
            "com.pb_send_cancellation_message_failed" -> handleSendCancellationMessageFailed()
        }
    }

    /**
     * -------------- API Event Handling --------------
     */

    private fun handleSendCancellationMessageSucceeded(notificationEvent: PBAPINotificationEvent) {
        hideLoadingIndicator()
        // If no view is attached, the indicator is still hidden but no dialog appears.
        view?.showAlertDialog(R.string.notify_guests_confirm_title, R.string.notify_guests_confirm_message, R.string.ok) { di, _ ->
            di.cancel()
            view!!.messageSent()
        }
    }

    private fun handleSendCancellationMessageFailed() {
        hideLoadingIndicator()
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.notify_guests_failure_message, R.string.ok, null)
    }

    private fun presentMessageLengthPrompt() {
        view?.showAlertDialog(R.string.event_details_message_length_title, R.string.event_details_message_length_message, R.string.ok) { di, _ -> di.cancel() }
    }

    interface View : BasePresenter.View {
        fun messageSent()
    }


}
