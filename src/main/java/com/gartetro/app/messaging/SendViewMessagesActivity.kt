/*
 * Shows one conversation about an event and sends new messages, either starting a new thread for
 * an invite or adding to an existing thread. The companion start methods pack the event, invite
 * key, optional thread and colour into intent extras that onCreate reads back. onCreate builds a
 * MessagingPresenter and asks it for the event's invitees. The presenter answers through the View
 * callbacks below, and a successful invitee load then loads the thread, whose messages rebuild the
 * list adapter. A Timer re-fetches the thread every minute while the screen is in the foreground,
 * and the mode field switches sending from creating a thread to adding to it once a thread exists.
 */
package com.gartetro.app.messaging

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBMessageThread
import com.gartetro.app.AppController
import com.gartetro.app.messaging.adapters.MessageDetailAdapter
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.view.PBExpandableTextEntry
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

class SendViewMessagesActivity : BasePresenterActivity(), MessagingPresenter.View {
    private var mPresenter: MessagingPresenter? = null
    private lateinit var event: PBEvent
    private var thread: PBMessageThread? = null
    private lateinit var inviteKey: String
    /**
     * NEW until a thread exists; it decides which presenter call the send button makes.
     */
    private lateinit var mode: Mode
    /**
     * True until the first thread result has scrolled to position 0; later results keep the
     * reader's scroll position instead.
     */
    private var firstLoad = true

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarName: TextView
    private lateinit var toolbarRsvp: TextView
    private lateinit var btnMenu: ImageView
    private lateinit var recycler: RecyclerView
    private lateinit var textInput: PBExpandableTextEntry

    /**
     * Colour taken from the intent, or the forest green resource when absent; it is handed to the
     * first message's sender in the colour map.
     */
    private var mRecievedColor: Int = 0
    private lateinit var timer: Timer
    private lateinit var msgRefreshTask: TimerTask
    /**
     * Refresh period: 60 × 1000 = 60,000 ms, one minute.
     */
    private val REFRESH_TIME = 60 * 1000L


    override fun onStop() {
        super.onStop()
        stopMessageFetch()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopMessageFetch()
    }

    /**
     * Paired with onResume restarting the job, so polling only runs while the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        stopMessageFetch()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        stopMessageFetch()
    }

    override fun onResume() {
        super.onResume()

        setupRefreshJob()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_view_message)
        toolbar = findViewById(R.id.messaging_toolbar)
        toolbarName = findViewById(R.id.messaging_toolbar_title)
        toolbarRsvp = findViewById(R.id.messaging_toolbar_rsvp_group)
        btnMenu = findViewById(R.id.messaging_toolbar_menu)
        recycler = findViewById(R.id.activity_send_view_message_recycler)
        textInput = findViewById(R.id.activity_send_view_message_text_entry)
        // Every start method puts this extra; a missing one would make the cast to the non-null
        // PBEvent throw.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        // inviteKey is only assigned here, and later sends and toolbar lookups in invitesMap read
        // it.
        if (intent.hasExtra(INVITE_KEY)) {
            inviteKey = intent.getStringExtra(INVITE_KEY)!!
        }
        mRecievedColor = intent.getIntExtra(COLOR_KEY, ContextCompat.getColor(this, R.color.colorPBForestGreen))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        btnMenu.visibility = View.GONE

        if (mPresenter == null) {
            mPresenter = MessagingPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event)
        }

        mPresenter!!.initWithView(this)

        // The thread extra decides the mode: start and startWithThread give VIEWING, and
        // startWithInvite gives NEW.
        if (intent.hasExtra(THREAD_KEY)) {
            thread = intent.getSerializableExtra(THREAD_KEY) as PBMessageThread
            mode = Mode.VIEWING
        } else {
            mode = Mode.NEW
        }

        // First network step; its result arrives in getInviteesForEventSuccess or
        // getInviteesForEventFailure, both of which hide the indicator shown next.
        mPresenter!!.getInviteesForEvent(event.key)
        showLoadingIndicator()

        textInput.setSendOnClick {
            // Whitespace-only input is rejected with a toast, but the untrimmed text is what gets
            // sent.
            if (textInput.getTextFromEdit().trim().length > 0) {
                if (mode == Mode.NEW) {
                    mPresenter!!.createMessageAndThread(textInput.getTextFromEdit(), inviteKey)
                } else {
                    // In VIEWING mode the current thread's key is used, set either from the intent
                    // or by createMessageAndThreadSuccess.
                    mPresenter!!.addMessageToThread(textInput.getTextFromEdit(), thread?.key)
                }
                // The field is cleared as soon as the request is made, before any success or
                // failure callback.
                textInput.clearText()
            } else {
                Toast.makeText(this, "Please input a message", Toast.LENGTH_SHORT).show()
            }
        }

        val manager = LinearLayoutManager(this)
        // With a reversed layout, adapter position 0 is drawn at the bottom, which is why every
        // scroll call here targets position 0.
        manager.reverseLayout = true
        manager.stackFromEnd = false
        recycler.layoutManager = manager


        // Scroll to the newest message when the list shrinks (e.g. the keyboard opens)
        recycler.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom < oldBottom) {
                // The 50 ms delay runs the scroll after the resize has been laid out.
                recycler.postDelayed({
                    recycler.smoothScrollToPosition(0)
                }, 50L)
            }
        }

        // onResume follows onCreate and calls this again; the guard inside cancels the first timer
        // so only one stays scheduled.
        setupRefreshJob()

    }

    private fun setupRefreshJob() {
        // Cancel any refresh job still scheduled before starting a new one
        if (::timer.isInitialized) {
            stopMessageFetch()
        }
        // A fresh Timer is made each time because a java.util.Timer cannot schedule tasks after it
        // has been cancelled.
        timer = Timer()
        msgRefreshTask = object : TimerTask() {
            override fun run() {
                // This runs on the Timer's background thread; with no thread yet, as in NEW mode
                // before the first send, there is nothing to poll.
                if (thread == null || thread!!.key.isEmpty()) {
                    Log.d("MessageRefreshTask", "No thread present to check")
                    return
                }
                Log.d("MessageRefreshTask", "Checking for message threads")
                // The presenter call is moved onto the UI thread, and the activity state is
                // checked there.
                runOnUiThread {
                    // Make sure the activity isn't finishing
                    if (!isFinishing && mPresenter != null) {
                        mPresenter!!.getMessagesForThread(thread!!.key)
                    }
                }
            }
        }
        // The first check runs after 10 seconds, then every 60 seconds at a fixed rate.
        timer.scheduleAtFixedRate(msgRefreshTask, 10000L, REFRESH_TIME)
    }

    /**
     * Called from several lifecycle methods in a row; cancelling an already cancelled TimerTask or
     * Timer has no further effect.
     */
    private fun stopMessageFetch() {
        msgRefreshTask.cancel()
        timer.cancel()
    }

    enum class Mode {
        NEW,
        VIEWING
    }

    override fun getPresenter(): MessagingPresenter? {
        return mPresenter
    }


    override fun recipientChosen() {

    }

    override fun getMessageThreadsForEvent(items: List<PBMessageThread>) {

    }

    override fun getMessageThreadSuccess(thread: PBMessageThread) {
        runOnUiThread {
            hideLoadingIndicator()
            val layoutManager = recycler.layoutManager as LinearLayoutManager
            // The position is captured before the adapter is replaced, so a background refresh
            // restores the view instead of jumping to the newest message.
            val lastPos = layoutManager.findFirstCompletelyVisibleItemPosition()
            recycler.adapter = MessageDetailAdapter(thread.messages, this, mPresenter!!, getColorSetForThread(thread, mRecievedColor))

            if (firstLoad) {
                recycler.scrollToPosition(0)
                firstLoad = false
            } else {
                (recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lastPos, 0)
            }

            // Receiving a thread moves later sends onto the add-to-thread path.
            mode = Mode.VIEWING
        }
    }


    /**
     * The invite list itself is not used here; the toolbar reads the presenter's invitesMap by
     * inviteKey.
     */
    override fun getInviteesForEventSuccess(invites: List<PBInvite>) {
        if (thread != null && thread!!.key.isNotEmpty()) {
            mPresenter!!.getMessagesForThread(thread!!.key)
        } else {
            hideLoadingIndicator()
            textInput.openKeyboardWithFocus()
        }
        toolbarName.typeface = Typeface.DEFAULT_BOLD
        // Shows the invitee's name, falling back to their email when the name is null or empty.
        toolbarName.text = if (mPresenter!!.invitesMap[inviteKey]?.name.isNullOrEmpty()) {
            mPresenter!!.invitesMap[inviteKey]?.email
        } else {
            mPresenter!!.invitesMap[inviteKey]?.name
        }
        // The rsvp enum name is lowercased and then capitalised, so a name such as YES becomes
        // "RSVP: Yes".
        var v = "RSVP: " + mPresenter!!.invitesMap[inviteKey]?.rsvp!!.name.toLowerCase().capitalize()
        toolbarRsvp.text = v
        // Labels of 30 characters or more are truncated at the end with an ellipsis.
        if (v.length >= 30) {
            toolbarRsvp.ellipsize = TextUtils.TruncateAt.END
        }
    }


    /**
     * Storing the thread lets the refresh task and later sends use its key.
     */
    override fun createMessageAndThreadSuccess(thread: PBMessageThread) {
        recycler.adapter = MessageDetailAdapter(thread.messages, this, mPresenter!!, getColorSetForThread(thread, mRecievedColor))
        recycler.scrollToPosition(0)
        mode = Mode.VIEWING
        this.thread = thread
    }

    override fun createMessageAndThreadFailure() {
        showAlertDialog(R.string.sorry_alert_title, R.string.activity_messaging_sent_error, R.string.ok, null)
    }

    override fun addMessageToThreadSuccess(thread: PBMessageThread) {
        recycler.adapter = MessageDetailAdapter(thread.messages, this, mPresenter!!, getColorSetForThread(thread, mRecievedColor))
        recycler.scrollToPosition(0)
    }

    override fun addMessageToThreadFailure() {
        showAlertDialog(R.string.sorry_alert_title, R.string.activity_messaging_sent_error, R.string.ok, null)
    }

    override fun eventLoadedFromApi(mEvent: PBEvent) {
        // Reloading the invitees restarts the chain that ends in loading the thread's messages.
        mPresenter!!.getInviteesForEvent(mEvent?.key)
    }

    // The first message's sender gets the received colour, other senders cycle through the palette
    private fun getColorSetForThread(thread: PBMessageThread, recievedColor: Int): HashMap<Double, Int> {
        // Keyed by senderId and filled in message order, so a sender's first appearance fixes
        // their colour. For senders A, B, A, C with a received colour set, A gets that colour, B
        // gets palette entry 1 and C gets entry 3. If the received colour is 0, A gets entry 0
        // instead. The index modulo 6 picks the entry, so index 7 uses entry 1.
        val colorList = HashMap<Double, Int>()
        thread.messages.forEachIndexed { index, pbMessaging ->
            if (index == 0 && !colorList.containsKey(pbMessaging.senderId) && recievedColor != 0) {
                colorList[pbMessaging.senderId] = recievedColor
            } else if (!colorList.containsKey(pbMessaging.senderId)) {
                colorList[pbMessaging.senderId] = resources.getIntArray(R.array.PBMessagingColors)[index % 6]
            }
        }
        return colorList
    }

    /**
     * Hides the indicator so the screen does not stay in its loading state.
     */
    override fun getInviteesForEventFailure() {
        hideLoadingIndicator()
        Toast.makeText(this, "Unable to load conversation details", Toast.LENGTH_SHORT).show()
    }

    /**
     * Left empty, so a failed load or refresh shows nothing to the user.
     */
    override fun getMessageThreadFailure() {

    }

    override fun getMessageThreadsForEventFailure() {

    }


    companion object {

        /**
         * Intent extra keys, shared by the start methods and onCreate.
         */
        private val EVENT_KEY = "EVENT"
        private val THREAD_KEY = "THREAD"
        private val INVITE_KEY = "INVITE"

        private val COLOR_KEY = "COLOR"


        /**
         * Passes all four extras, so the screen opens in VIEWING mode with the given colour.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, invite: String, colorInt: Int, thread: PBMessageThread) {
            val intent = Intent(context, SendViewMessagesActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(INVITE_KEY, invite)
            intent.putExtra(THREAD_KEY, thread)
            intent.putExtra(COLOR_KEY, colorInt)
            context.startActivity(intent)
        }

        /**
         * No thread extra is passed, so the screen opens in NEW mode and, once invitees load,
         * focuses the text entry with the keyboard open.
         */
        @JvmStatic
        fun startWithInvite(context: Context, event: PBEvent, invite: PBInvite, colorInt: Int) {
            val intent = Intent(context, SendViewMessagesActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(INVITE_KEY, invite.key)
            intent.putExtra(COLOR_KEY, colorInt)
            context.startActivity(intent)
        }

        /**
         * No colour extra is passed, so onCreate falls back to the forest green default.
         */
        @JvmStatic
        fun startWithThread(context: Context, eventKey: PBEvent, thread: PBMessageThread, invite: PBInvite) {
            val intent = Intent(context, SendViewMessagesActivity::class.java)
            intent.putExtra(EVENT_KEY, eventKey)
            intent.putExtra(THREAD_KEY, thread)
            intent.putExtra(INVITE_KEY, invite.key)
            context.startActivity(intent)
        }


    }




}
