/*
 * Sends a forgot-password request for an email and turns the outcome into alerts.
 * sendPasswordButtonPressed shows a loading indicator and asks PBAPI to send. The answer arrives
 * later as a PBAPINotificationEvent on the main thread, where its notification type picks the
 * success or failure handler. Both handlers hide the indicator before checking whether a view is
 * still attached.
 */
package com.gartetro.app.forgotpassword

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.responses.PBAPIForgotPasswordResponse
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.StringUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ForgotPasswordPresenter(private val mPBAPI: PBAPI) : BasePresenter<BasePresenter.View>() {

    override fun initWithView(view: BasePresenter.View) {
        super.initWithView(view)
    }

    fun sendPasswordButtonPressed(email: String) {
        showLoadingIndicator()
        mPBAPI.forgotPasswordForEmail(email)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // The cast runs before the type is checked, so every event delivered here must carry null
        // or a PBAPIForgotPasswordResponse; notification types other than the two below are
        // ignored.
        val callbackResponse = event.notificationObject as PBAPIForgotPasswordResponse?
        when (event.notificationType) {
            "com.pb_forgot_password_succeeded" -> onForgotRequestSucceeded(callbackResponse)
            "com.pb_forgot_password_failed" -> onForgotRequestFailed(callbackResponse)
        }
    }

    private fun onForgotRequestSucceeded(response: PBAPIForgotPasswordResponse?) {
        hideLoadingIndicator()

        // No alert is shown when the server sends no message or the view has gone.
        if (StringUtil.isNullOrEmpty(response?.message) || view == null) {
            return
        }

        view?.showAlertDialog(R.string.forgot_password_title, R.string.runtime_string, R.string.ok,
                null, response?.message)

    }

    private fun onForgotRequestFailed(response: PBAPIForgotPasswordResponse?) {
        hideLoadingIndicator()

        if (view == null) {
            return
        }

        // With no response or no error text, a generic error message is shown instead of the
        // server's own text.
        if (response == null || StringUtil.isNullOrEmpty(response.error)) {
            view?.showAlertDialog(R.string.sorry_alert_title, R.string.forgot_password_error_message, R.string.ok, null)
        } else {
            view?.showAlertDialog(R.string.forgot_password_error_title, R.string.runtime_string, R.string.ok,
                    null, response.error)
        }
    }

    interface View : BasePresenter.View
}
