/*
 * Shows the user's notification preferences as a list of email and push toggles, and saves them
 * back. onCreate gives the list an empty adapter and creates the presenter, and attaching the
 * presenter starts a fetch of the user. When the presenter reports the user,
 * displayUserNotificationSettings fills the adapter with ten rows. The save button copies the
 * toggles from fixed row positions onto the presenter's cached user and sends it through the
 * presenter. Success shows a dialog that closes the screen, and failure shows one that only
 * dismisses itself, so the row order and the save indices must stay in step.
 */
package com.gartetro.app.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBUser
import com.gartetro.mobile.R
import com.gartetro.utils.AppTemplate
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

class NotificationsActivity : BasePresenterActivity(), NotificationsPresenter.View {
    private var mNotificationsPresenter: NotificationsPresenter? = null
    private var mNotificationsAdapter: NotificationsListViewAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)

        val toolbar = findViewById<View>(R.id.default_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Notifications"

        val listview = findViewById<View>(R.id.notifications_list_view) as ListView

        // A new presenter backed by the PBAPI singleton is made only if the field is still empty,
        // so an existing presenter is kept.
        if (mNotificationsPresenter == null) {
            mNotificationsPresenter = NotificationsPresenter(PBAPI.getInstance())
        }
        // Attaching the view also calls retrieveUserInfo, so the user fetch starts here and its
        // result comes back through the View callbacks below.
        mNotificationsPresenter?.initWithView(this)

        // The adapter starts with no rows and gets its real list later through updateData.
        // displayUserNotificationSettings dereferences the adapter with !!, so the adapter must
        // exist before the presenter reports a user.
        val data = ArrayList<NotificationsListItem>()
        mNotificationsAdapter = NotificationsListViewAdapter(this, data)
        listview.adapter = mNotificationsAdapter

        val saveButton = findViewById<View>(R.id.button_save_notifications) as Button

        saveButton.setOnClickListener { updateUserNotificationSettings() }
    }

    /**
     * Copies toggle state back by row position, skipping the header rows at 0 and 6. For example,
     * row 7 is "Surveys", so its two flags go to notificationEmailSurveys and
     * notificationPushSurveys. If no user has been loaded yet, user is null and nothing happens,
     * so tapping save before the fetch succeeds has no effect.
     */
    fun updateUserNotificationSettings() {
        val user = mNotificationsPresenter?.user
        val adapterData = mNotificationsAdapter?.data

        if (user != null && adapterData != null) {
            user.notificationEmailHostRsvp = adapterData[1].isEmailEnabled
            user.notificationPushHostRsvp = adapterData[1].isPushEnabled
            user.notificationEmailMessageFromGuest = adapterData[2].isEmailEnabled
            user.notificationPushMessageFromGuest = adapterData[2].isPushEnabled
            user.notificationEmailHostMessageBoard = adapterData[3].isEmailEnabled
            user.notificationPushHostMessageBoard = adapterData[3].isPushEnabled
            user.notificationEmailHostPotluck = adapterData[4].isEmailEnabled
            user.notificationPushHostPotluck = adapterData[4].isPushEnabled
            user.notificationEmailHostUnviewedInvitations = adapterData[5].isEmailEnabled
            user.notificationPushHostUnviewedInvitations = adapterData[5].isPushEnabled
            user.notificationEmailSurveys = adapterData[7].isEmailEnabled
            user.notificationPushSurveys = adapterData[7].isPushEnabled
            user.notificationEmailEcommerce = adapterData[8].isEmailEnabled
            user.notificationPushEcommerce = adapterData[8].isPushEnabled
            user.notificationEmailAnnualEvent = adapterData[9].isEmailEnabled
            user.notificationPushAnnualEvent = adapterData[9].isPushEnabled

            // The presenter sends the changed user, and the outcome arrives as
            // displayUserNotificationSettingsUpdated or
            // displayUserNotificationSettingsUpdateFailed.
            mNotificationsPresenter?.updateUserInfo(user)
        }
    }

    override fun getPresenter(): BasePresenter<*>? {
        return mNotificationsPresenter
    }

    /**
     * Builds the rows in a fixed order that updateUserNotificationSettings depends on: headers at
     * indices 0 and 6, and settings at 1–5 and 7–9. Header rows pass false for both toggles
     * because they draw no buttons.
     */
    override fun displayUserNotificationSettings(user: PBUser) {
        val listItems = ArrayList<NotificationsListItem>()
        listItems.add(NotificationsListItem("GUEST ACTIVITY", true, false, false))
        val emailHostRsvpToggle = user.notificationEmailHostRsvp
        val pushHostRsvpToggle = user.notificationPushHostRsvp
        listItems.add(NotificationsListItem("Guests RSVP", false, emailHostRsvpToggle, pushHostRsvpToggle))
        val emailMessageFromGuestToggle = user.notificationEmailMessageFromGuest
        val pushMessageFromGuestToggle = user.notificationPushMessageFromGuest
        listItems.add(NotificationsListItem("Private Messages", false, emailMessageFromGuestToggle, pushMessageFromGuestToggle))
        val emailHostMessageBoardToggle = user.notificationEmailHostMessageBoard
        val pushHostMessageBoardToggle = user.notificationPushHostMessageBoard
        listItems.add(NotificationsListItem("Message board activity", false, emailHostMessageBoardToggle, pushHostMessageBoardToggle))
        val emailHostPotluckToggle = user.notificationEmailHostPotluck
        val pushHostPotluckToggle = user.notificationPushHostPotluck
        listItems.add(NotificationsListItem("Potluck activity", false, emailHostPotluckToggle, pushHostPotluckToggle))
        val emailHostUnviewedInvitationsToggle = user.notificationEmailHostUnviewedInvitations
        val pushHostUnviewedInvitationsToggle = user.notificationPushHostUnviewedInvitations
        listItems.add(NotificationsListItem("Unanswered Invitations", false, emailHostUnviewedInvitationsToggle, pushHostUnviewedInvitationsToggle))
        // The second header's text comes from the AppTemplate singleton instead of a literal.
        val companyNotificationHeader = AppTemplate.getInstance().notificationCompanyHeader
        listItems.add(NotificationsListItem(companyNotificationHeader, true, false, false))
        val emailSurveysToggle = user.notificationEmailSurveys
        val pushSurveysToggle = user.notificationPushSurveys
        listItems.add(NotificationsListItem("Surveys", false, emailSurveysToggle, pushSurveysToggle))
        val emailEcommerceToggle = user.notificationEmailEcommerce
        val pushEcommerceToggle = user.notificationPushEcommerce
        listItems.add(NotificationsListItem("Special offers", false, emailEcommerceToggle, pushEcommerceToggle))
        val emailAnnualEventReminder = user.notificationEmailAnnualEvent
        val pushAnnualEventReminder = user.notificationPushAnnualEvent
        listItems.add(NotificationsListItem("Annual event reminders", false, emailAnnualEventReminder, pushAnnualEventReminder))

        // updateData replaces the adapter's list, so any toggles the user changed before a reload
        // are discarded.
        mNotificationsAdapter!!.updateData(listItems)
    }

    /**
     * On a successful save, the dialog's OK button finishes the activity.
     */
    override fun displayUserNotificationSettingsUpdated() {
        showAlertDialog(R.string.edit_notifications_success_title, R.string.edit_notifications_success_message, R.string.ok){
            dialogInterface: DialogInterface, i: Int -> finish() }
    }
    
    override fun displayUserNotificationsSettingsFailed() {
    }
    
    /**
     * On a failed save, OK only cancels the dialog, which leaves the screen and its edited toggles
     * in place so the user can press save again.
     */
    override fun displayUserNotificationSettingsUpdateFailed() {
        showAlertDialog(R.string.sorry_alert_title, R.string.edit_notifications_failure_message, R.string.ok) { dialogInterface, i -> dialogInterface.cancel() }
    }}
