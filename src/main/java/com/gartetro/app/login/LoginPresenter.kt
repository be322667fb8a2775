/*
 * Drives sign-in by email, Facebook token or Google token through the shared PBAPI instance. Each
 * request shows a full-screen loading indicator, and the outcome arrives later as a
 * PBAPINotificationEvent handled on the main thread. A success hides the indicator and either
 * moves to the root activity or closes the screen, depending on the onboarding flag. A failure
 * hides it and shows an alert whose message depends on the sign-in method.
 */
package com.gartetro.app.login

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Only an onboarding value of true leads to moveToRootActivity after sign-in; false or null closes
 * the screen instead.
 */
class LoginPresenter(private val onboarding: Boolean?) : BasePresenter<LoginPresenter.View>() {

    override fun start() {
        super.start()
        PBAnalytics.getInstance().logScreen("signin_started", null)
    }

    override fun initWithView(view: LoginPresenter.View) {
        super.initWithView(view)
    }

    private fun requestAuthentication(email: String, password: String) {
        showFullScreenLoadingIndicator()
        PBAPI.getInstance().authenticateUserWithEmail(email, password)
    }

    fun requestFacebookAuthentication(token: String) {
        showFullScreenLoadingIndicator()
        PBAPI.getInstance().authenticateUserWithFacebookToken(token)
    }

    fun requestGoogleAuthentication(token: String) {
        showFullScreenLoadingIndicator()
        PBAPI.getInstance().authenticateUserWithGoogleToken(token)
    }

    fun onLoginClick(email: String, password: String) {
        // Both fields must be non-empty, but whitespace is not trimmed, so a password of a single
        // space still passes to requestAuthentication.
        if (email.isNotEmpty() && password.isNotEmpty()) {
            requestAuthentication(email, password)
        } else {
            view?.showAlertDialog(R.string.sorry_alert_title, R.string.login_must_enter_both, R.string.ok, null)
        }
    }

    fun showLoginError() {
        // Uses the same message as a failed Google sign-in, and the OK button cancels the dialog.
        view?.showAlertDialog(R.string.sorry_alert_title, R.string.login_google_alert_message, R.string.ok
        ) { dialog, _ -> dialog.cancel() }
    }

    interface View : BasePresenter.View {
        fun moveToRootActivity()

        fun close()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb.authentication_with_google_token_succeeded") {
            hideFullScreenLoadingIndicator()
            if (onboarding == true) {
                view?.moveToRootActivity()
            } else {
                view?.close()
            }
        }

        if (event.notificationType == "com.pb.authentication_with_google_token_failed") {
            hideFullScreenLoadingIndicator()
            view?.showAlertDialog(R.string.sorry_alert_title, R.string.login_google_alert_message,
                    R.string.ok
            ) { dialog, _ -> dialog.cancel() }
        }

        if (event.notificationType == "com.pb.authentication_with_facebook_token_succeeded") {
            // Only the Facebook and email successes log an analytics event; the Google branch
            // above logs none.
            PBAnalytics.getInstance().logEvent("fb_sign_in", null)
            hideFullScreenLoadingIndicator()
            if (onboarding == true) {
                view?.moveToRootActivity()
            } else {
                view?.close()
            }
        }

        if (event.notificationType == "com.pb.authentication_with_facebook_token_failed") {
            hideFullScreenLoadingIndicator()

            view?.showAlertDialog(R.string.sorry_alert_title, R.string.login_facebook_alert_message,
                    R.string.ok
            ) { dialog, _ -> dialog.cancel() }
        }


        if (event.notificationType == "com.pb.authentication_with_email_succeeded") {
            PBAnalytics.getInstance().logEvent("sign_in", null)
            hideFullScreenLoadingIndicator()
            if (onboarding == true) {
                view?.moveToRootActivity()
            } else {
                view?.close()
            }
        }

        if (event.notificationType == "com.pb.authentication_with_email_failed") {
            hideFullScreenLoadingIndicator()

            view?.showAlertDialog(R.string.sorry_alert_title, R.string.login_alert_message,
                    R.string.ok
            ) { dialog, _ -> dialog.cancel() }
        }
    }
}
