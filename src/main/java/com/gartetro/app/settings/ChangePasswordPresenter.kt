/*
 * Checks that the two password entries match. If they do, it shows a full-screen loading indicator
 * and asks the API to update the password; the outcome arrives later as an event-bus notification,
 * which hides the indicator and tells the view it succeeded or failed. Mismatched entries get an
 * alert instead and send no request.
 */
package com.gartetro.app.settings

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangePasswordPresenter(private val mPBAPI: PBAPI) :
    BasePresenter<ChangePasswordPresenter.View>() {
    interface View : BasePresenter.View {
        fun onUpdateSuccess()

        fun onUpdateFailed()
    }

    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    private fun updateUserPassword(password: String?, confirmPassword: String?) {
        showFullScreenLoadingIndicator()
        mPBAPI.updateUserPassword(password, confirmPassword)
    }

    fun onUpdatePasswordClicked(password: String, confirmPassword: String) {
        // The comparison is exact and case-sensitive with no trimming, so two empty entries count
        // as a match and are sent.
        if (password == confirmPassword) {
            updateUserPassword(password, confirmPassword)
        } else {
            view?.showAlertDialog(
                R.string.sorry_alert_title,
                R.string.change_password_do_not_match_message,
                R.string.ok,
                null
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Only the two password-update notifications are handled; all other types are ignored.
        val eventType = event.notificationType
        if (eventType == "com.pb.update_user_password_request_succeeded") {
            handlePasswordUpdateSuccess()
        } else if (eventType == "com.pb.update_user_password_request_failed") {
            handlePasswordUpdateFailure()
        }
    }

    private fun handlePasswordUpdateSuccess() {
        // The indicator is hidden on both outcomes, before the view is told.
        hideFullScreenLoadingIndicator()
        view?.onUpdateSuccess()
    }

    private fun handlePasswordUpdateFailure() {
        hideFullScreenLoadingIndicator()
        view?.onUpdateFailed()
    }
}
