/*
 * Loads, updates and deletes the current user through PBAPI and reports each outcome to its View.
 * The API calls return nothing; results arrive as PBAPINotificationEvent objects at the EventBus
 * subscriber onMessageEvent on the main thread, which routes them by notification type. start
 * shows the in-view progress indicator and requests the user. The loaded user is cached in user,
 * which the activity edits and passes back to updateUserInfo. Deletion starts only from the
 * positive button of a confirmation dialog.
 */
package com.gartetro.app.settings

import android.content.DialogInterface

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBUser
import com.gartetro.mobile.R
import com.gartetro.utils.BaseInViewProgressPresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditAccountPresenter constructor(mPBAPI: PBAPI) : BaseInViewProgressPresenter<EditAccountPresenter.View>() {
    /**
     * Null until the first successful load; only this presenter can replace it.
     */
    var user: PBUser? = null
        private set
    private val mPBAPI: PBAPI

    interface View : BaseInViewProgressPresenter.View {
        fun displayUserDetails(user: PBUser)

        fun displayUserDetailsFailed()

        fun displayUserDetailsUpdated()

        fun displayUserDetailsUpdateFailed()

        fun deleteUserAccountSuccess()

        fun deleteUserAccountFailed()
    }

    init {
        this.mPBAPI = mPBAPI
    }

    override fun start() {
        super.start()
        showInViewProgressIndicator()
        retrieveUserInfo()
    }

    private fun retrieveUserInfo() {
        PBAPI.getInstance().getUser()
    }

    fun updateUserInfo(user: PBUser) {
        mPBAPI.updateUser(user)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        // Notification types not listed here fall through and are ignored.
        when (event.notificationType) {
            "com.pb.get_user_request_succeeded" -> handleUserRequestSucceeded(event)
            "com.pb.get_user_request_failed" -> handleUserRequestFailed()
            "com.pb.update_user_request_succeeded" -> handleUserUpdateRequestSucceeded(event)
            "com.pb.update_user_request_failed" -> handleUserUpdateRequestFailed()
            "com.pb_delete_account_request_failed" -> handleUserAccountDeleteRequestFailed()
            "com.pb_delete_account_request_succeeded" -> handleUserAccountDeleteRequestSucceded()
        }
    }

    private fun handleUserRequestSucceeded(notification: PBAPINotificationEvent) {
        hideInViewProgressIndicator()
        // A null payload still hides the indicator but leaves the cached user and the form
        // untouched.
        val userObj: PBUser? = notification.notificationObject as PBUser?
        if (userObj != null) {
            user = userObj
            view?.displayUserDetails(userObj)
        }
    }

    private fun handleUserRequestFailed() {
        hideInViewProgressIndicator()
        view?.displayUserDetailsFailed()
    }

    private fun handleUserUpdateRequestSucceeded(notification: PBAPINotificationEvent) {
        // The cached user is replaced by the returned object, even when that object is null.
        user = notification.notificationObject as PBUser?
        view?.displayUserDetailsUpdated()
    }

    private fun handleUserUpdateRequestFailed() {
        view?.displayUserDetailsUpdateFailed()
    }

    private fun handleUserAccountDeleteRequestSucceded() {
        // Hides the general loading indicator that onDeleteEventClick showed, not the in-view one.
        hideLoadingIndicator()
        view?.deleteUserAccountSuccess()
    }

    private fun handleUserAccountDeleteRequestFailed() {
        hideLoadingIndicator()
        view?.deleteUserAccountFailed()
    }

    /**
     * The email is passed as the dialog's message text.
     */
    fun onDeleteEventClick(email: String) {
        view?.showConfirmationDialog(
            R.string.account_settings_delete_account_title,
            email,
            R.string.account_settings_delete_account_btn_confirm,
            R.string.account_settings_delete_account_btn_cancel,
            DialogInterface.OnClickListener{ dialog, which ->
                when(which){
                    // Only the confirm button starts deletion; any other button does nothing here.
                    DialogInterface.BUTTON_POSITIVE -> {
                        showLoadingIndicator()
                        mPBAPI.deleteAccount()
                    }
                }
            },
            )
    }

    fun logout() {
        mPBAPI.logout()
    }
}
