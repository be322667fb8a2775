/*
 * Shows the message threads of one event and, when started with an invite or thread extra,
 * forwards once to that conversation. Loading runs as a chain of presenter calls: onCreate and
 * onResume request the event, eventLoadedFromApi asks for invitees, getInviteesForEventSuccess
 * asks for threads, and getMessageThreadsForEvent fills the list, sets the empty state and create
 * button, then handles the pending extras. The pending values and their Disbatched flags are
 * shared between onCreate and that last step so the forward happens only once. The companion
 * methods build the launch intents using the same extra keys that onCreate reads.
 */
package com.gartetro.app.messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBMessageThread
import com.gartetro.app.AppController
import com.gartetro.app.manage.PBManageSlideOut
import com.gartetro.app.messaging.adapters.MessageThreadsAdapter
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.ViewUtil

import kotlin.jvm.JvmStatic

class MessagingActivity : BasePresenterActivity(), MessagingPresenter.View, PBManageSlideOut.ViewContract {

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubText: TextView
    private lateinit var toolbarMenuIcn: ImageView
    private lateinit var recycler: RecyclerView
    private lateinit var slideOut: PBManageSlideOut

    private lateinit var zeroText: TextView
    private lateinit var zeroImg: ImageView
    private lateinit var btnCreate: Button

    /**
     * Read from the intent in onCreate; each flag stays true after the first dispatch, so later
     * thread reloads do not open the conversation again.
     */
    private var pendingInvite: PBInvite? = null
    private var pendingInviteDisbatched: Boolean = false
    private var pendingThread: String? = null
    private var pendingThreadDisbatched: Boolean = false

    /**
     * Created in onCreate; most callbacks dereference it with !!, so they rely on onCreate having
     * run first.
     */
    private var mPresenter: MessagingPresenter? = null

    private var eventKey: String? = null

    override fun getPresenter(): MessagingPresenter? = mPresenter

    override fun onResume() {
        super.onResume()
        // The event is reloaded unless both extras are present, so on a plain launch the first
        // resume repeats the request onCreate already made.
        if (pendingThread == null || pendingInvite == null) mPresenter!!.getEventFromApi(eventKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        slideOut.remove()
    }

    override fun onBackPressed() {
        // Back closes an open slide-out first and leaves the activity only when it is hidden.
        if (slideOut.visibility == View.VISIBLE) {
            slideOut.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messaging)

        toolbar = findViewById(R.id.messaging_toolbar)
        toolbarTitle = findViewById(R.id.messaging_toolbar_title)
        toolbarSubText = findViewById(R.id.messaging_toolbar_rsvp_group)
        toolbarMenuIcn = findViewById(R.id.messaging_toolbar_menu)

        recycler = findViewById(R.id.activity_messaging_recycler)
        btnCreate = findViewById(R.id.activity_options_basic_create_btn)
        zeroText = findViewById(R.id.activity_messaging_zero_text)
        zeroImg = findViewById(R.id.activity_messaging_zero_image)
        slideOut = findViewById(R.id.activity_messaging_slideout)

        // set toolbar
        setSupportActionBar(toolbar)
        // The built-in title is hidden so only the custom toolbarTitle text shows.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbarTitle.text = "Messages"
        toolbarSubText.visibility = View.GONE

        // Every start method puts EVENT_KEY, but a null value makes this non-null cast throw.
        eventKey = intent.getStringExtra(EVENT_KEY) as String
        if (intent.hasExtra(INVITE_KEY)) pendingInvite = intent.getSerializableExtra(INVITE_KEY) as PBInvite
        if (intent.hasExtra(THREAD_KEY)) pendingThread = intent.getStringExtra(THREAD_KEY)

        if (mPresenter == null) mPresenter = MessagingPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), null)
        mPresenter!!.initWithView(this)
        mPresenter!!.getEventFromApi(eventKey)

        // Stays visible until getMessageThreadsForEvent or one of the failure callbacks hides it.
        showLoadingIndicator()

        // The event may not be loaded when this is clicked, hence the guard; eventLoadedFromApi
        // later replaces this listener.
        btnCreate.setOnClickListener { if (mPresenter != null && mPresenter?.event != null) SelectMessageRecipientActivity.start(this@MessagingActivity, mPresenter?.event!!) }

        // If the presenter has no event yet, eventLoadedFromApi performs this setup once the event
        // arrives.
        if (mPresenter?.event != null) slideOut.setup(mPresenter?.event!!, this, this)
        toolbarMenuIcn.setOnClickListener {
            if (slideOut.visibility == View.VISIBLE) {
                slideOut.hide()
            } else {
                slideOut.show()
            }
        }
    }

    /**
     * Three outcomes: no invites gives the zero state and a disabled grey button; invites plus at
     * least one thread hides the zero state and enables a green button; invites but no threads,
     * e.g. 3 invites and 0 threads, shows the zero-state string and leaves the button as it was.
     */
    override fun getMessageThreadsForEvent(items: List<PBMessageThread>) {
        recycler.adapter = MessageThreadsAdapter(items as MutableList, this@MessagingActivity, mPresenter!!)
        if (mPresenter!!.invitesMap == null || mPresenter!!.invitesMap!!.isEmpty()) {
            zeroText.visibility = View.VISIBLE
            zeroImg.visibility = View.VISIBLE
            btnCreate.isEnabled = false
            btnCreate.background = ViewUtil.setDrawableColor(this@MessagingActivity, R.color.colorPBWarmGrey, R.drawable.button_gartetro_background_rounded)
        } else {
            // Inside this branch invitesMap is non-null and non-empty, so only a non-empty items
            // list selects the first case.
            if (!items.isEmpty() || mPresenter!!.invitesMap == null || mPresenter!!.invitesMap!!.isEmpty()) {
                zeroText.visibility = View.GONE
                zeroImg.visibility = View.GONE
                btnCreate.isEnabled = true
                btnCreate.setOnClickListener { SelectMessageRecipientActivity.start(this@MessagingActivity, mPresenter?.event!!) }
                btnCreate.background = ViewUtil.setDrawableColor(this@MessagingActivity, R.color.colorPBAlgae, R.drawable.button_gartetro_background_rounded)
            } else {
                zeroText.visibility = View.VISIBLE
                zeroText.text = getString(R.string.activity_messaging_zero_state)
                zeroImg.visibility = View.VISIBLE
            }

        }
        hideLoadingIndicator()
        // Runs after the list loads so the presenter's invite and thread lookups have data to
        // search.
        checkForPendingInviteThread()
    }

    // Opens the invite or thread passed in the intent, only once.
    private fun checkForPendingInviteThread() {
        // Returns when each extra is either absent or already dispatched.
        if ((pendingInvite == null || pendingInviteDisbatched) && (pendingThread == null || pendingThreadDisbatched)) return
        // An invite from the intent takes priority; otherwise it is looked up from the thread key,
        // e.g. a startWithThread launch resolves its invite here.
        val invite = pendingInvite ?: mPresenter!!.findInviteForThread(pendingThread!!)
        val thread = if (invite != null) mPresenter!!.findThreadForInvite(invite.key!!) else null
        if (thread != null && invite != null) {
            SendViewMessagesActivity.startWithThread(this, mPresenter?.event!!, thread, invite)
        } else if (invite != null) {
            // With no existing thread the conversation is opened from the invite alone.
            SendViewMessagesActivity.startWithInvite(this, mPresenter?.event!!, invite, 0)
        }
        // Both flags are set even when no invite was found, so each launch gets one attempt only.
        pendingInviteDisbatched = true
        pendingThreadDisbatched = true
    }

    /**
     * These view callbacks take no action on this screen.
     */
    override fun createMessageAndThreadSuccess(thread: PBMessageThread) {

    }

    override fun createMessageAndThreadFailure() {

    }

    override fun addMessageToThreadSuccess(thread: PBMessageThread) {

    }

    override fun addMessageToThreadFailure() {

    }

    override fun getMessageThreadSuccess(thread: PBMessageThread) {

    }

    override fun getMessageThreadFailure() {

    }

    /**
     * Both failure callbacks end the loading state started in onCreate and show the same toast.
     */
    override fun getMessageThreadsForEventFailure() {
        hideLoadingIndicator()
        Toast.makeText(this@MessagingActivity, "Issue loading messages", Toast.LENGTH_SHORT).show()
    }

    override fun getInviteesForEventSuccess(invites: List<PBInvite>) {
        mPresenter!!.requestMessageThreadsForEvent()
    }

    /**
     * The presenter call uses a safe call, but mEvent!! requires a non-null event, and the new
     * click listener captures it directly.
     */
    override fun eventLoadedFromApi(mEvent: PBEvent) {
        mPresenter?.getInviteesForEvent(mEvent?.key)
        slideOut.setup(mEvent!!, this, this)
        btnCreate.setOnClickListener { SelectMessageRecipientActivity.start(this@MessagingActivity, mEvent) }
    }

    override fun getInviteesForEventFailure() {
        hideLoadingIndicator()
        Toast.makeText(this@MessagingActivity, "Issue loading messages", Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        showLoadingIndicator()
    }

    override fun hideLoading() {
        hideLoadingIndicator()
    }

    override fun recipientChosen() {

    }

    /**
     * finishActivity and onBack let the slide-out close the screen or route back through
     * onBackPressed.
     */
    override fun finishActivity() {
        finish()
    }

    override fun onBack() {
        onBackPressed()
    }

    companion object {
        /**
         * Each value names an extra that onCreate reads.
         */
        private const val EVENT_KEY = "EVENT"
        private const val THREAD_KEY = "threadKey"
        private const val INVITE_KEY = "inviteKey"

        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val intent = Intent(context, MessagingActivity::class.java)
            intent.putExtra(EVENT_KEY, event.key)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithInvite(context: Context, event: PBEvent, inviteKey: PBInvite) {
            val intent = Intent(context, MessagingActivity::class.java)
            intent.putExtra(EVENT_KEY, event.key)
            // Despite its name, the parameter is the whole PBInvite, stored as a Serializable
            // extra.
            intent.putExtra(INVITE_KEY, inviteKey)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startWithThread(context: Context, eventKey: String, threadKey: String) {
            val intent = Intent(context, MessagingActivity::class.java)
            intent.putExtra(EVENT_KEY, eventKey)
            intent.putExtra(THREAD_KEY, threadKey)
            context.startActivity(intent)
        }
    }
}
