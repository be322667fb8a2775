/*
 * Drives fetching, creating and deleting announcements for one event by sending PBAPI requests and
 * reacting to the API's notification events, which EventBus delivers on the main thread. The
 * request methods return nothing; results arrive later in onMessageEvent, which caches a fetched
 * list and passes success or failure on to the attached view. Deletion first asks the view for
 * confirmation, then shows a loading indicator that the delete-result branches hide again.
 */
package com.gartetro.app.announcements

import android.content.DialogInterface

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBAnnouncement
import com.gartetro.api.model.PBEvent
import com.gartetro.mobile.R
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnnouncementsPresenter(private val eventManager: EventManager, private val mPBAPI: PBAPI, private var mEvent: PBEvent) : BasePresenter<AnnouncementsPresenter.View>() {

    /**
     * Each result callback gets a success flag plus the payload taken from the notification; on
     * failure the payload is null.
     */
    interface View : BasePresenter.View {
        fun getAnnouncements(success: Boolean, announcements: List<PBAnnouncement>?)
        fun showAnnouncementCreate()
        fun showAnnouncementView()
        fun createAnnouncement(success: Boolean, announcement: PBAnnouncement?)
        fun deleteAnnouncement(success: Boolean, announcement: PBAnnouncement?)
    }
    /**
     * Holds the list from the last fetch-success notification and stays null until one arrives;
     * the delete branch removes entries from it in place.
     */
    private var announcementsLocal: List<PBAnnouncement>? = null

    val event: PBEvent get() {
        return mEvent
    }

    /**
     * Swapping the event changes which event key later create, fetch and delete requests use.
     */
    fun setEvent(event: PBEvent) {
        this.mEvent = event
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: PBAPINotificationEvent) {
        when (event.notificationType) {
            "com.pb_get_announcements_for_event_succeeded" -> {
                announcementsLocal = event.notificationObject as List<PBAnnouncement>
                view?.getAnnouncements(true, announcementsLocal)
            }
            "com.pb_get_announcements_for_event_failed" -> view?.getAnnouncements(false, null)
            "com.pb_create_announcement_for_event_succeeded" -> view?.createAnnouncement(true, event.notificationObject as PBAnnouncement)
            "com.pb_create_announcement_for_event_failed" -> view?.createAnnouncement(false, null)
            "com.pb_delete_announcement_for_event_failed_succeeded" -> {
                hideLoadingIndicator()
                // If nothing has been fetched yet or the notification carries no object, the
                // removal is skipped, but the view is still told the delete succeeded.
                if (event.notificationObject != null && announcementsLocal != null) {
                    (announcementsLocal as ArrayList<PBAnnouncement>).remove(event.notificationObject as PBAnnouncement)
                }
                view?.deleteAnnouncement(true, event.notificationObject as PBAnnouncement)
            }
            "com.pb_delete_announcement_for_event_failed" -> {
                hideLoadingIndicator()
                view?.deleteAnnouncement(false, null)
            }
        }
    }

    fun createAnnouncement(message: String, rsvpGroup: PBAnnouncement.RSVPGROUP) {
        mPBAPI.createAnnouncement(PBAnnouncement(message, rsvpGroup), mEvent.key)
    }

    fun getAnnouncements() {
        mPBAPI.getAnnouncementsForEvent(mEvent.key)
    }

    /**
     * Needs an attached view. The id is only forced non-null once the user confirms, so a null id
     * fails at that point and not when the dialog opens.
     */
    fun deleteAnnouncement(id: Int?) {
        view!!.showConfirmationDialog(R.string.activity_create_view_announcement_delete_title, R.string.activity_create_view_announcement_delete_message,
                R.string.activity_create_view_announcement_delete_yes, R.string.menu_cancel, DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        mPBAPI.deleteAnnouncement(mEvent.key, id!!)
                        // Hidden again by either delete branch in onMessageEvent.
                        showLoadingIndicator()
                        dialog.dismiss()
                    } else {
                        dialog.dismiss()
                    }
                })
    }

    /**
     * Returns the cached list reference itself, so removals made later by the delete branch show
     * through it.
     */
    val localAnnouncementsCopy: List<PBAnnouncement>? get() {
        return announcementsLocal
    }
}
