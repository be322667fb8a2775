/*
 * Connects PBAPI to the notifications View. Attaching a view requests the user, and API results
 * arrive as PBAPINotificationEvent on the main thread. They are routed by their type string, and
 * any other type is ignored. The user from a successful fetch or update is cached here for the
 * activity to edit and resend.
 */
package com.gartetro.app.settings

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBUser
import com.gartetro.utils.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationsPresenter (private val mPBAPI: PBAPI) : BasePresenter<NotificationsPresenter.View>() {
    /**
     * Stays null until a fetch succeeds, and the activity's save does nothing while it is null.
     */
    var user: PBUser? = null
        private set

    /**
     * super runs first so the view is attached before the request can be answered.
     */
    override fun initWithView(view: View) {
        super.initWithView(view)
        retrieveUserInfo()
    }

    private fun retrieveUserInfo() {
        mPBAPI.getUser()
    }

    fun updateUserInfo(user: PBUser) {
        mPBAPI.updateUser(user)
    }
    
    /**
     * Runs on the main thread so the view callbacks can touch the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb.get_user_request_succeeded" -> handleUserRequestSucceeded(event)
            "com.pb.get_user_request_failed" -> handleUserRequestFailed()
            "com.pb.update_user_request_succeeded" -> handleUserUpdateRequestSucceeded(event)
            "com.pb.update_user_request_failed" -> handleUserUpdateRequestFailed()
        }
    }
    
    private fun handleUserRequestSucceeded(notification: PBAPINotificationEvent) {
        // A null result sets no cache and displays nothing.
        val user = notification.notificationObject as PBUser?
        if (user != null) {
            this.user = user
            view?.displayUserNotificationSettings(user)
        }
    }

    private fun handleUserRequestFailed() {
        view?.displayUserNotificationsSettingsFailed()
    }

    private fun handleUserUpdateRequestSucceeded(notification: PBAPINotificationEvent) {
        // The returned object is stored even when null, and success is reported either way.
        user = notification.notificationObject as PBUser?
        view?.displayUserNotificationSettingsUpdated()
    }

    private fun handleUserUpdateRequestFailed() {
        view?.displayUserNotificationSettingsUpdateFailed()
    }

    //-------------------------------------------------------------------------
    // View
    //-------------------------------------------------------------------------

    interface View : BasePresenter.View {
        /**
         * Called with the fetched user so the screen can build its rows.
         */
        fun displayUserNotificationSettings(user: PBUser)
        fun displayUserNotificationSettingsUpdated()
        fun displayUserNotificationsSettingsFailed()
        fun displayUserNotificationSettingsUpdateFailed()
    }
}
