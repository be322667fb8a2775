/*
 * Drives the card upgrade page. When the view attaches, it requests membership info and shows the
 * loader, and API notification events and web actions then steer the view. Two routes end in a
 * user refresh: a web upgrade callback puts its token into the session, and a Google subscription
 * is posted and, once confirmed without error, logged. Either way, getUser's result event closes
 * the page as upgraded or shows the purchase error.
 */
package com.gartetro.app.upgrade

import android.content.Context
import android.util.Log

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBMembership
import com.gartetro.api.model.PBSession
import com.gartetro.api.responses.PBAPISubscriptionResponse
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter

/**
 * Presents the card upgrade page and handles the membership and Google Play subscription
 * responses from the API.
 */
class CardSubscriptionPresenter : BasePresenter<CardSubscriptionPresenter.View>, ActionInterface {

    interface View : BasePresenter.View {
        fun moveToSignIn()
        fun exitCancelled()
        fun exitUpgraded()
        fun showPurchaseErrorDialog()

        /**
         * Method responds to get membership info response from API, either success or failure
         *
         * @param success Whether the membership request succeeded
         */
        fun membershipResponse(success: Boolean, membership: PBMembership?)
    }

    var context: Context

    /**
     * Captured once at construction; onUpgradeUser and createGoogleSubscription call
     * PBAPI.getInstance() directly instead.
     */
    private val pbapi: PBAPI = PBAPI.getInstance()

    constructor(context: Context) : super() {
        this.context = context
    }

    override fun initWithView(view: View) {
        super.initWithView(view)

        // The answer arrives later as a membership_request event, and neither membership branch
        // hides the loader shown next.
        getMemebershipInfo()

        showLoadingIndicator()
    }

    /**
     * Makes sure a session exists and carries the web-supplied token before getUser runs, creating
     * one if needed; path is not used.
     */
    override fun onUpgradeUser(path: String, token: String) {
        if (PBAPI.getInstance().session == null) {
            val session = PBSession()
            session.authToken = token
            PBAPI.getInstance().session = session
        } else {
            PBAPI.getInstance().session.authToken = token
        }

        // The result comes back as a get_user_request event in onMessageEvent.
        pbapi.getUser()
        PBAnalytics.getInstance().logEvent("upgrade_completed", null)
    }

    override fun onUpgradeComplete(path: String, token: String) {
        view?.exitUpgraded()
    }

    /**
     * Types are matched by exact string; any other type is only handled by the base class.
     */
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        super.onMessageEvent(event)
        when (event.notificationType) {
            "com.pb.get_user_request_failed" -> {
                view?.showPurchaseErrorDialog()
                hideLoadingIndicator()
            }
            "com.pb.get_user_request_succeeded" -> {
                view?.exitUpgraded()
                hideLoadingIndicator()
            }
            "com.pb.google.subscription_failed" -> view?.showPurchaseErrorDialog()

            "com.pb_google_subscription_succeeded" -> handleGoogleSubSuccess(event)

            "com.pb.membership_request_failed" -> view!!.membershipResponse(false, null)

            "com.pb.membership_request_succeeded" -> handleMembershipSuccess(event)
        }

    }

    private fun handleMembershipSuccess(note: PBAPINotificationEvent) {
        // Nullable cast, so a null payload is still reported as success, with no membership.
        val membership = note.notificationObject as PBMembership?
        view?.membershipResponse(true, membership)
    }

    override fun onUpgradeCancel(path: String) {
        view?.exitCancelled()
    }

    /**
     * Returns -1 for a logged-in user, otherwise the add_guests_no_user menu resource.
     */
    fun getMenuResId(): Int {
        return if (pbapi.isUserLoggedIn) {
            -1
        } else {
            R.menu.add_guests_no_user
        }
    }

    override fun onUnimplementedAction(message: String) {
        Log.e(logTag(), "Received action from web, not implemented: " + message)
    }

    /**
     * Callback to sign the user into their account
     */
    fun onSignInClick() {
        view!!.moveToSignIn()
    }

    /**
     * Method gets membership from gartetro API
     */
    fun getMemebershipInfo() {
        pbapi.getUserMembershipInfo()
    }

    /**
     * Method calls the API to start Google Play subscription process
     */
    fun createGoogleSubscription(sku: String, purchaseToken: String) {
        PBAPI.getInstance().createGoogleSubscription(sku, purchaseToken)
        // The loader is hidden either by an error response in handleGoogleSubSuccess or by the
        // getUser result event.
        showLoadingIndicator()
    }

    /**
     * A succeeded event can still carry an error in its response, and only an error-free one logs
     * the upgrade and refreshes the user.
     */
    private fun handleGoogleSubSuccess(note: PBAPINotificationEvent) {
        val response = note.notificationObject as PBAPISubscriptionResponse
        if (response.error != null) {
            view?.showPurchaseErrorDialog()
            hideLoadingIndicator()
        } else {
            PBAnalytics.getInstance().logEvent("upgrade_completed", null)
            pbapi.getUser()
        }
    }
}
