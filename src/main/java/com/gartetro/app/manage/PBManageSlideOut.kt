/*
 * Builds and runs a slide-in management menu for one event, shown over its host screen. The host
 * calls setup with an event, a context and a ViewContract; setup builds the menu rows for that
 * event's state and hands them to PBManageSlideOutAdapter. show and hide slide the list in and out
 * while fading the backdrop, and horizontal flings over the view call them too. Cancel and delete
 * requests go out through PBAPI, and their results come back as EventBus notifications that
 * onMessageEvent sends to the handlers. Those handlers report progress and navigation back through
 * the ViewContract.
 */
package com.gartetro.app.manage

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.PBAPI
import com.gartetro.api.PBAPINotificationEvent
import com.gartetro.api.model.PBEvent
import com.gartetro.app.announcements.AnnouncementsActivity
import com.gartetro.app.copyevent.CopyEventActivity
import com.gartetro.app.eventoptions.EventOptionsActivity
import com.gartetro.app.eventoptions.potluckoptions.EditPotluckActivity
import com.gartetro.app.messaging.MessagingActivity
import com.gartetro.app.messaging.adapters.ManageSlideOutItem
import com.gartetro.app.notify.NotifyGuestsActivity
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.view.GartetroAlertDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.abs

/**
 * Registers itself on EventBus as it is built, so the owner must call remove when done with it.
 * The inflating context must be an AppCompatActivity, because the init block casts it to one to
 * get its fragment manager.
 */
class PBManageSlideOut @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    /**
     * This is the context passed to setup, not the view's own context. finishParentActivity checks
     * its type to decide whether the host screen should close.
     */
    private lateinit var activityContext: Context
    /**
     * This is set by setup. Every row action and every cancel or delete request reads it, so setup
     * must run before any of them.
     */
    lateinit var event: PBEvent
    /**
     * This is set by setup. The loading indicator, finishing the host and back navigation all go
     * through it, so calling them before setup fails on an uninitialized lateinit.
     */
    lateinit var viewContract: ViewContract

    private val recycler: RecyclerView
    private val container: ConstraintLayout
    private val background: View
    private val detector: GestureDetector

    private lateinit var mPBAPI: PBAPI
    /**
     * This is the host activity's support fragment manager, taken once in init and used to show
     * the error and delete dialogs.
     */
    private lateinit var fm: FragmentManager

    companion object {
        /**
         * Distance in pixels and speed in pixels per second that a horizontal fling must both
         * exceed to open or close the menu.
         */
        private const val SWIPE_DISTANCE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_manage_invite_menu, this, true)
        recycler = findViewById(R.id.view_manage_invite_menu_recycler)
        container = findViewById(R.id.view_manage_invite_menu_container)
        background = findViewById(R.id.view_manage_invite_menu_bg)
        // Drawable alpha runs from 0 to 255, so 175 makes the backdrop drawable partly
        // see-through. The view alpha set by show and hide is applied on top of this.
        background.background.alpha = 175
        visibility = View.INVISIBLE
        // Starts with the menu off screen. When this hide animation ends it sets visibility to
        // GONE, so the view takes no space until show is called.
        hide()

        // Tapping the container area outside the list closes an open menu. The visibility check
        // stops it from starting a second hide while the menu is already hidden.
        container.setOnClickListener {
            if (visibility == View.VISIBLE) hide()
        }

        detector = GestureDetector(context, GestureListener())

        // Touches on the view itself go to the gesture detector, which turns flings into show or
        // hide.
        setOnTouchListener(this)

        mPBAPI = PBAPI.getInstance()

        EventBus.getDefault().register(this)

        fm = (context as AppCompatActivity).supportFragmentManager

        recycler.elevation = 25f
    }

    /**
     * Rebuilds the whole row list on each call. The order is header, divider, navigation rows,
     * divider, event actions, divider, and the dashboard row. For a cancelled event the rows are
     * Header, Divider, Details, Guests, Announcements, Divider, Copy Event, Delete Event, Divider
     * and Back to Dashboard. An upcoming event that is not cancelled and has messaging, a potluck
     * and poll questions shows all fourteen rows.
     */
    fun setup(event: PBEvent, context: Context, viewContract: ViewContract) {
        this.viewContract = viewContract
        activityContext = context
        this.event = event

        val slideOutModels: ArrayList<ManageSlideOutItem> = ArrayList()
        slideOutModels.add(ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.HEADER, event.title, null, null))
        slideOutModels.add(ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.DIVIDER, null, null, null))
        slideOutModels.add(
            ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Details", ContextCompat.getDrawable(context, R.drawable.icn_nav_details),
                {
                    // Each row closes the menu first, then closes the host screen unless it is
                    // ManageInviteActivity, then opens the target screen using the context given
                    // to setup.
                    hide()
                    finishParentActivity()

                    // If not in the manage activity, start it
                    if (context !is ManageInviteActivity) {
                        ManageInviteActivity.restart(context, event.key)
                    }
                }
            )
        )
        slideOutModels.add(
            ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Guests", ContextCompat.getDrawable(context, R.drawable.icn_nav_guests),
                {
                    hide()
                    finishParentActivity()
                    ManageGuestsActivity.start(context, event)
                }
            )
        )
        slideOutModels.add(
            ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Announcements", ContextCompat.getDrawable(context, R.drawable.icn_announcements),
                {
                    hide()
                    finishParentActivity()
                    AnnouncementsActivity.start(context, event)
                }
            )
        )
        // Comparing with false lets the block run only when isPastEvent gives exactly false.
        // Messaging, potluck, polling and options rows appear only for events that are neither
        // cancelled nor past.
        if (!event.cancelled && event.isPastEvent() == false) {
            if (event.allowMessaging) {
                slideOutModels.add(
                    ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Messages", ContextCompat.getDrawable(context, R.drawable.icn_messages),
                        {
                            hide()
                            finishParentActivity()
                            MessagingActivity.start(context, event)
                        }
                    )
                )
            }
            // A potluckID of 0.0 counts as "no potluck".
            if (event.potluckID != 0.0)
                slideOutModels.add(
                    ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Potluck", ContextCompat.getDrawable(context, R.drawable.icn_potluck),
                        {
                            hide()
                            finishParentActivity()
                            EditPotluckActivity.start(context, event)
                        }
                    ))
            // The polling row needs a poll question list that is both present and non-empty.
            if (event.pollQuestionAttributes != null && event.pollQuestionAttributes!!.isNotEmpty()) {
                slideOutModels.add(
                    ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Polling", ContextCompat.getDrawable(context, R.drawable.icn_poll),
                        {
                            hide()
                            finishParentActivity()
                            PollingDetailActivity.start(context, event)
                        }
                    )
                )
            }
            if (event.isPastEvent() == false)
                slideOutModels.add(
                    ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Options", ContextCompat.getDrawable(context, R.drawable.icn_options),
                        {
                            hide()
                            finishParentActivity()
                            EventOptionsActivity.start(context, event)
                        })
                )
        }

        slideOutModels.add(ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.DIVIDER, null, null, null))

        // Re-sending invites and cancelling are offered only for events that are not cancelled and
        // not past. Copy and delete rows are always added.
        if (!event.cancelled && event.isPastEvent() == false) {
            slideOutModels.add(
                ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Re-Send Invites", ContextCompat.getDrawable(context, R.drawable.icn_nav_refresh),
                    {
                        hide()
                        finishParentActivity()
                        ResendInvitesActivity.start(context, event)
                    })
            )
            slideOutModels.add(
                ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Cancel Event", ContextCompat.getDrawable(context, R.drawable.icn_nav_cancel),
                    {
                        hide()
                        // Cancelling keeps the host screen open so that the confirmation dialog
                        // and the API result can be shown over it.
                        onCancelEventClick()
                    })
            )
        }
        slideOutModels.add(
            ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Copy Event", ContextCompat.getDrawable(context, R.drawable.icn_nav_copy),
                {
                    hide()
                    finishParentActivity()
                    CopyEventActivity.start(context, event)
                })
        )
        slideOutModels.add(
            ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Delete Event", ContextCompat.getDrawable(context, R.drawable.icn_trash),
                {
                    hide()
                    onDeleteEventClick()
                })
        )

        slideOutModels.add(ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.DIVIDER, null, null, null))
        slideOutModels.add(
            ManageSlideOutItem(PBManageSlideOutAdapter.SlideOutType.ITEM, "Back to Dashboard", ContextCompat.getDrawable(context, R.drawable.icn_menu_expand),
                {
                    hide()
                    finishParentActivity()
                    // The cast requires the context given to setup to be an Activity.
                    RootActivity.restartFromMenuItem(context as Activity, R.id.menu_myinvites)
                })
        )


        val adapter = PBManageSlideOutAdapter(slideOutModels, context, event)

        recycler.adapter = adapter
    }

    /**
     * Makes the view visible and puts it above its siblings. The list then slides in from one
     * view-width to the right to its resting spot over 600 ms. The backdrop fades up to 0.85 over
     * 575 ms, so it finishes just before the slide.
     */
    fun show() {
        visibility = View.VISIBLE
        bringToFront()
        val slideAnimator = ObjectAnimator
            .ofFloat(recycler, "translationX", width.toFloat(), 0f)
            .setDuration(600)
        slideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                background.animate().setDuration(575).alpha(.85f).start()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        slideAnimator.start()
    }

    /**
     * Slides the list from its resting spot out by one view-width over 600 ms. When the animation
     * ends, the view is set to GONE. It runs from 0 no matter where the list is, so calling it
     * while already hidden snaps the list back before sliding it out again.
     */
    fun hide() {
        val slideAnimator = ObjectAnimator.ofFloat(recycler, "translationX", 0f, width.toFloat()).setDuration(600)
        slideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        // This second listener fades the backdrop out over 350 ms, so it is clear well before the
        // slide ends.
        slideAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                background.animate().setDuration(350).alpha(0f).start()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        slideAnimator.start()
    }

    /**
     * Undoes the EventBus registration made in init. Without this call, the view keeps receiving
     * notifications after its screen is gone.
     */
    fun remove() {
        EventBus.getDefault().unregister(this)
    }

    private fun onSwipeLeft() {
        show()
    }


    private fun onSwipeRight() {
        hide()
    }

    /**
     * Turns a fling over the view into opening or closing the menu.
     */
    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true here claims the gesture from its first touch. Without it, the detector
         * would not see the rest of the gesture and onFling would never fire.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        /**
         * The horizontal movement must be larger than the vertical one, and both the distance and
         * the speed must pass their thresholds. For example, a start of (400,300), an end of
         * (250,340) and a velocityX of −800 give diffX −150 and diffY 40, so this is a left fling
         * and it calls show. A diffX of 60 is below 100 and is ignored.
         */
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            var result = false
            // Without a starting event no distance can be measured, so the fling is not handled.
            if (e1 != null) {
                val diffX = e2.x - e1.x
                val diffY = e2.y - e1.y
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_DISTANCE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                }
            }
            return result
        }
    }

    /**
     * A null event is reported as not consumed.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return event?.let { detector.onTouchEvent(event) } ?: false
    }

    /**
     * Runs on the main thread so the handlers can update the UI and show dialogs. It matches any
     * notification of these types without checking which event it belongs to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PBAPINotificationEvent) {
        if (event.notificationType == "com.pb_cancel_event_request_succeeded") {
            handleCancelEventSucceeded()
        } else if (event.notificationType == "com.pb_cancel_event_request_failed") {
            handleCancelEventFailed()
        } else if (event.notificationType == "com.pb_delete_event_request_succeeded") {
            handleDeleteEventSucceeded()
        } else if (event.notificationType == "com.pb_delete_event_request_failed") {
            handleDeleteEventFailed()
        } else if (event.notificationType == "com.pb_copy_event_request_failed") {
            handleCopyEventFailed()
        } else if (event.notificationType == "com.pb_copy_event_request_succeeded") {
            handleCopyEventSucceeded()
        }
    }

    /* Cancel event methods */
    fun onCancelEventClick() {
        // One listener serves both buttons. Only a positive press with a non-null event key starts
        // the request, and the result comes back later through onMessageEvent.
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager

        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE && event.key != null) {
                showLoadingIndicator()
                dialog.dismiss()
                mPBAPI.cancelEvent(event.key)
            }
        }
        // Completely cancel
        if (!event.cancelled) {
            val dialog = GartetroAlertDialog.Builder(context)
                .setTitle(R.string.manage_invite_cancel_confirm_title)
                .setNegativeButton(R.string.manage_invite_cancel_confirm_no, onClickListener)
                .setPositiveButton(R.string.manage_invite_cancel_confirm_yes, onClickListener)
                .create()
            // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
            // press one of its buttons.
            dialog.isCancelable = false
            dialog.show(fragmentManager, null)
        } else {
            // Show alert, event is already cancelled
            val dialog = GartetroAlertDialog.Builder(context)
                .setTitle(R.string.sorry_alert_title)
                .setMessage(R.string.cancel_event_already_done)
                .setPositiveButton(R.string.ok) { dialog, which -> dialog.cancel() }
                .create()
            dialog.isCancelable = false
            dialog.show(fragmentManager, null)
        }
    }

    /**
     * Both buttons share the same body: the positive button opens NotifyGuestsActivity, and the
     * negative button reloads ManageInviteActivity for this event. After either, the dialog is
     * dismissed and the host screen closes unless it is ManageInviteActivity.
     */
    private fun handleCancelEventSucceeded() {
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
        // Hide loading indicator
        hideLoadingIndicator()
        // Show alert asking user whether we should notify the guests
        val dialog = GartetroAlertDialog.Builder(context)
            .setTitle(R.string.manage_invite_cancel_notify_title)
            .setMessage(R.string.manage_invite_cancel_notify_message)
            .setPositiveButton(R.string.manage_invite_cancel_notify_yes) { dialog: DialogInterface, which: Int ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    NotifyGuestsActivity.start(context, event)
                } else {
                    ManageInviteActivity.restart(context, event.key)
                }
                dialog.dismiss()
                finishParentActivity()
            }.setNegativeButton(R.string.manage_invite_cancel_notify_no) { dialog, which ->

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    NotifyGuestsActivity.start(context, event)
                } else {
                    ManageInviteActivity.restart(context, event.key)
                }
                dialog.dismiss()
                finishParentActivity()
            }.create()
        dialog.isCancelable = false
        dialog.show(fragmentManager, null)
    }

    /**
     * Only clears the loading state and shows an error. The event and the menu stay as they were,
     * so the user can try again.
     */
    private fun handleCancelEventFailed() {
        // Hide loading indicator
        hideLoadingIndicator()
        // Show error alert
        val dialog = GartetroAlertDialog.Builder(context)
            .setTitle(R.string.sorry_alert_title)
            .setMessage(R.string.cancel_event_alert_message)
            .setPositiveButton(R.string.ok, null)
            .create()
        // The tag is the name the fragment manager gives this dialog.
        dialog.show(fm, "CancelEventFailed")
    }

    /* Delete event methods */
    fun onDeleteEventClick() {
        // When the user clicks Yes, delete the event if possible
        val onCancelConfirmClickListener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE && event.key != null) {
                showLoadingIndicator()
                // The loading indicator stays up until a delete success or failure notification
                // arrives.
                mPBAPI.deleteEvent(event.key)
            }
        }
        val dialog = GartetroAlertDialog.Builder(context)
            .setTitle(R.string.manage_invite_delete_confirm_title)
            .setMessage(R.string.manage_invite_delete_confirm_message)
            .setPositiveButton(R.string.manage_invite_delete_confirm_yes, onCancelConfirmClickListener)
            .setNegativeButton(R.string.manage_invite_delete_confirm_no, onCancelConfirmClickListener)
            .create()
        dialog.show(fm, "OnDeleteEvent")
    }

    /**
     * After a delete succeeds, the host is sent back through the ViewContract instead of being
     * finished, because the deleted event has no screen to return to.
     */
    private fun handleDeleteEventSucceeded() {
        // Hide loading indicator
        hideLoadingIndicator()
        // Go back from the parent activity
        parentActivityBackPressed()
    }

    private fun handleDeleteEventFailed() {
        hideLoadingIndicator()
        // Show error alert
        val dialog = GartetroAlertDialog.Builder(context)
            .setTitle(R.string.sorry_alert_title)
            .setMessage(R.string.delete_event_alert_message)
            .setPositiveButton(R.string.ok, null)
            .create()
        dialog.show(fm, "OnDeleteEventFailed")
    }

    // Copy event delegate methods
    private fun handleCopyEventSucceeded() {
        //Hide loading indicator
        hideLoadingIndicator()
    }

    private fun handleCopyEventFailed() {
        // Hide loading indicator
        hideLoadingIndicator()
        // Show error dialog
        val dialog = GartetroAlertDialog.Builder(context)
            .setTitle(R.string.sorry_alert_title)
            .setMessage(R.string.delete_event_alert_message)
            .setPositiveButton(R.string.ok, null)
            .create()
        dialog.show(fm, "OnCopyFailure")
    }

    /**
     * Goes through the ViewContract, so the host decides how loading looks. This needs setup to
     * have run first.
     */
    fun showLoadingIndicator() {
        viewContract.showLoading()
    }

    fun hideLoadingIndicator() {
        viewContract.hideLoading()
    }

    /**
     * When setup was given a ManageInviteActivity, that screen stays open, and the callers reuse
     * or restart it.
     */
    private fun finishParentActivity() {
        if(activityContext !is ManageInviteActivity) viewContract.finishActivity()
    }

    private fun parentActivityBackPressed() {
        viewContract.onBack()
    }

    /**
     * The host implements this so that the slide-out can control its loading state, closing and
     * back navigation without knowing what kind of activity it is.
     */
    interface ViewContract {
        // Shows the loading menu through activity
        fun showLoading()
        // Hides the loading menu through activity
        fun hideLoading()
        // Close activity
        fun finishActivity()
        // Go back
        fun onBack()
    }
}
