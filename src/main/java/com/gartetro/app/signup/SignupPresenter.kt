/*
 * Drives the signup screen by sending email, Facebook and Google account-creation requests to the
 * API singleton and reacting to the notification events that report their outcome. Each create
 * method only shows a full-screen loading indicator and starts the request. The result comes back
 * later through onMessageEvent on the main thread, which hides the indicator and then either
 * navigates away or shows an error. On success, an onboarding value of true moves to the root
 * activity, and false or null closes the screen. Every view call is null-safe, so events that
 * arrive after the view is gone are ignored.
 */
package com.gartetro.app.signup

import android.content.Context

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.JSONObjectUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * The presenter for signup activity.
 */
internal class SignupPresenter(private val pbapi: PBAPI, private val context: Context, private val onboarding: Boolean?) : BasePresenter<SignupPresenter.View>() {

    override fun start() {
        super.start()
        // Logs the screen each time the presenter starts.
        PBAnalytics.getInstance().logScreen("signup_started", null)
    }


    override fun initWithView(view: View) {
        super.initWithView(view)
    }

    /**
     * Returns before the request finishes; the loading indicator stays up until a matching success
     * or failure event hides it.
     */
    fun createUserAccountWithEmail(email: String, firstName: String, lastName: String, password: String, retypePassword: String) {
        showFullScreenLoadingIndicator()

        PBAPI.getInstance()
                .createUserAccountWithEmail(email, firstName, lastName, password, retypePassword)

    }

    fun createUserAccountWithFacebookToken(token: String) {
        showFullScreenLoadingIndicator()

        PBAPI.getInstance()
                .createUserAccountWithFacebookToken(token)

    }

    fun createUserAccountWithGoogleToken(token: String) {
        showFullScreenLoadingIndicator()

        PBAPI.getInstance()
                .createUserAccountWithGoogleToken(token)
    }

    /**
     * Shows the same alert text as a failed Google signup, and the dialog simply closes on OK.
     */
    fun showSignupError() {
        val view = this.view
        view?.showAlertDialog(R.string.sorry_alert_title,
                R.string.signup_google_alert_message,
                R.string.ok,
                { dialog, which -> dialog.cancel() })
    }

    /**
     * Each notification type is checked in its own if, and the types differ, so one event runs at
     * most one branch; unknown types change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_google_account_creation_succeeded") {
            hideFullScreenLoadingIndicator()
            // onboarding is nullable, and only an explicit true leads to the root activity.
            if (onboarding == true) {
                val view = this.view
                view?.moveToRootActivity()
            } else {
                val view = this.view
                view?.close()
            }
        }

        if (event.notificationType == "com.pb_google_account_creation_failed") {
            hideFullScreenLoadingIndicator()
            val view = this.view
            view?.showAlertDialog(R.string.sorry_alert_title, R.string.signup_google_alert_message, R.string.ok,
                    { dialog, which -> dialog.cancel() })
        }

        if (event.notificationType == "com.pb_facebook_account_creation_succeeded") {

            // Facebook and email successes log an analytics event; the Google success branch logs
            // none.
            PBAnalytics.getInstance().logEvent("fb_sign_up", null)

            hideFullScreenLoadingIndicator()
            if (onboarding == true) {
                val view = this.view
                view?.moveToRootActivity()
            } else {
                val view = this.view
                view?.close()
            }

        }

        if (event.notificationType == "com.pb_facebook_account_creation_failed") {
            hideFullScreenLoadingIndicator()
            val view = this.view
            view?.showAlertDialog(R.string.sorry_alert_title, R.string.signup_facebook_alert_message, R.string.ok,
                    { dialog, which -> dialog.cancel() })
        }

        if (event.notificationType == "com.pb.account_creation_succeeded") {

            PBAnalytics.getInstance().logEvent("sign_up", null)

            hideFullScreenLoadingIndicator()
            if (onboarding == true) {
                val view = this.view
                view?.moveToRootActivity()
            } else {
                val view = this.view
                view?.close()
            }
        }

        if (event.notificationType == "com.pb.account_creation_failed") {
            hideFullScreenLoadingIndicator()

            val notificationObject = event.notificationObject
            // A payload that is not a JSONObject, including null, hides the indicator and shows no
            // message.
            val errorJsonObject: JSONObject? = if (notificationObject is JSONObject) notificationObject else null
            if (errorJsonObject != null) {
                // Messages are joined in a fixed order of first name, last name, email, password
                // and confirmation, each one on its own line with a leading space; for example
                // {"email":["is taken"]} gives " Your email is taken\n".
                var errorMessage = ""

                val firstNameMessages = JSONObjectUtil.getJSONArray("firstname", errorJsonObject)
                if (firstNameMessages != null) for (i in 0 until firstNameMessages.length()) {
                    try {
                        errorMessage += " Your first name " + firstNameMessages.getString(i) + "\n"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                val lastNameMessages = JSONObjectUtil.getJSONArray("lastname", errorJsonObject)
                if (lastNameMessages != null) for (i in 0 until lastNameMessages.length()) {
                    try {
                        errorMessage += " Your last name " + lastNameMessages.getString(i) + "\n"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                val emailMessages = JSONObjectUtil.getJSONArray("email", errorJsonObject)
                if (emailMessages != null) for (i in 0 until emailMessages.length()) {
                    try {
                        errorMessage += " Your email " + emailMessages.getString(i) + "\n"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                val passwordMessages = JSONObjectUtil.getJSONArray("password", errorJsonObject)
                if (passwordMessages != null) for (i in 0 until passwordMessages.length()) {
                    try {
                        errorMessage += " Your password " + passwordMessages.getString(i) + "\n"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                val passwordConfirmationMessages = JSONObjectUtil.getJSONArray("password_confirmation", errorJsonObject)
                if (passwordConfirmationMessages != null) for (i in 0 until passwordConfirmationMessages.length()) {
                    try {
                        errorMessage += " Your confirmation password " + passwordConfirmationMessages.getString(i) + "\n"
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                val view = this.view
                // If none of the five fields has messages, an empty string is still passed to the
                // view.
                view?.showErrorMessage(errorMessage)
            }

        }
    }

    /**
     * moveToRootActivity is used after a successful signup during onboarding and close after a
     * successful signup otherwise, while showErrorMessage receives the joined field errors from a
     * failed email signup.
     */
    internal interface View : BasePresenter.View {
        fun showErrorMessage(message: String)
        fun moveToRootActivity()
        fun close()
    }

}
