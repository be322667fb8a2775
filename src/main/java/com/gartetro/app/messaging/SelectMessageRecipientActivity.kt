/*
 * Lets the user pick who to message among the invitees of one event, which arrives as a
 * Serializable extra put in by start. onCreate builds a MessagingPresenter, registers this
 * activity as its view and asks it for the event's invitees. The presenter answers through the
 * View callbacks: invitee success triggers a message-thread request, and when that arrives the
 * list is built from the presenter's selectionInvites. Search text rebuilds the list through
 * filter, and the presenter's recipientChosen callback closes the screen.
 */
package com.gartetro.app.messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBMessageThread
import com.gartetro.app.AppController
import com.gartetro.app.messaging.adapters.InviteSelectionAdapter
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity
import java.io.Serializable

class SelectMessageRecipientActivity : BasePresenterActivity(), MessagingPresenter.View, SearchView.OnQueryTextListener {
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubText: TextView
    private lateinit var toolbarIcon: ImageView

    private lateinit var recycler: RecyclerView
    private lateinit var searchInput: SearchView
    private lateinit var searchDiv: View
    private lateinit var event: PBEvent
    /**
     * Set once in onCreate; every later method dereferences it with !!, so they rely on onCreate
     * having run first.
     */
    private var mPresenter: MessagingPresenter? = null
    private lateinit var zeroImg: ImageView
    private lateinit var zeroText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_message_recipient)
        toolbar = findViewById(R.id.messaging_toolbar)
        toolbarTitle = findViewById(R.id.messaging_toolbar_title)
        toolbarSubText = findViewById(R.id.messaging_toolbar_rsvp_group)
        toolbarIcon = findViewById(R.id.messaging_toolbar_menu)
        recycler = findViewById(R.id.activity_select_message_recipient_recycler)
        searchInput = findViewById(R.id.activity_select_message_recipient_search)
        searchDiv = findViewById(R.id.activity_select_message_recipient_search_div)
        zeroImg = findViewById(R.id.activity_select_recipient_zero_image)
        zeroText = findViewById(R.id.activity_select_message_recipient_zero_text)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbarTitle.text = "New Message"
        toolbarSubText.visibility = View.GONE
        toolbarIcon.visibility = View.GONE

        // The extra must be present and hold a PBEvent under EVENT_KEY, so the activity is meant
        // to be opened through start.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        // Only builds a presenter when none exists yet, so a presenter already held is reused
        // rather than replaced.
        if (mPresenter == null) {
            mPresenter = MessagingPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event)
        }
        mPresenter!!.initWithView(this)
        // Starts the two-step load: a successful invitee fetch leads to
        // getInviteesForEventSuccess, which requests the message threads.
        mPresenter!!.getInviteesForEvent(event.key)

        // Stays visible until getMessageThreadsForEvent or one of the two failure callbacks hides
        // it.
        showLoadingIndicator()

        // recycler
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider_pb_white_two)!!)
        recycler.addItemDecoration(dividerItemDecoration)

        // Opens the search field without a tap; the posted clearFocus runs after this method
        // returns, so the field shows expanded but without input focus.
        searchInput.onActionViewExpanded()
        val self = this
        Handler().postDelayed({ self.searchInput.clearFocus() }, 1)
        searchInput.setOnQueryTextListener(this)

        zeroText.visibility = View.GONE
        zeroImg.visibility = View.GONE

    }

    /**
     * Both submit and each text change go through filter, so the list follows every keystroke.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return filter(query)
    }

     override fun onQueryTextChange(query: String?): Boolean {
        return filter(query)
    }

    override fun getPresenter(): MessagingPresenter? {
        return mPresenter
    }

    override fun getMessageThreadSuccess(thread: PBMessageThread) {

    }

    override fun getMessageThreadFailure() {

    }

    override fun createMessageAndThreadSuccess(thread: PBMessageThread) {

    }

    override fun createMessageAndThreadFailure() {

    }

    override fun addMessageToThreadSuccess(thread: PBMessageThread) {

    }

    override fun addMessageToThreadFailure() {

    }

    /**
     * The thread list itself is not used here; the adapter is built from the presenter's
     * selectionInvites.
     */
    override fun getMessageThreadsForEvent(items: List<PBMessageThread>) {
        hideLoadingIndicator()
        recycler.adapter = InviteSelectionAdapter(mPresenter!!.selectionInvites, this, mPresenter!!)
        checkState()
    }

    override fun getMessageThreadsForEventFailure() {
        hideLoadingIndicator()
        Toast.makeText(this, "Error accessing event invites.", Toast.LENGTH_SHORT).show()
    }

    /**
     * The invites parameter is ignored, so the list appears only after both the invitee and thread
     * requests succeed.
     */
    override fun getInviteesForEventSuccess(invites: List<PBInvite>) {
        mPresenter!!.requestMessageThreadsForEvent()
    }

    override fun getInviteesForEventFailure() {
        hideLoadingIndicator()
        Toast.makeText(this, "Error accessing event invites.", Toast.LENGTH_SHORT).show()
    }

    override fun recipientChosen() {
        finish()
    }

    override fun eventLoadedFromApi(mEvent: PBEvent) {

    }

    /**
     * Always filters the presenter's full selectionInvites rather than the list on screen, so
     * deleting characters widens the results again. The untrimmed query goes to filterInvites, but
     * a blank query such as "  " trims to length 0 and shows the full list instead. Returning true
     * marks the query as handled.
     */
    private fun filter(query: String?): Boolean {
        val newInvites = mPresenter!!.filterInvites(mPresenter!!.selectionInvites, query!!)

        val trimmedQuery = query.trim()
        val trimmedLength = trimmedQuery.length

        if (trimmedLength == 0) {
            recycler.adapter = InviteSelectionAdapter(mPresenter!!.selectionInvites, this, mPresenter!!)
        } else {
            recycler.adapter = InviteSelectionAdapter(newInvites, this, mPresenter!!)
        }

        return true
    }

    /**
     * A non-empty list shows the search bar and its divider and hides the empty-state image and
     * text; an empty list does the reverse. It runs only after threads load, not after filtering.
     */
    private fun checkState() {
        val adapter = recycler.adapter as InviteSelectionAdapter
        if (adapter.adapterItems.isNotEmpty()) {
            searchInput.visibility = View.VISIBLE
            searchDiv.visibility = View.VISIBLE
            zeroImg.visibility = View.GONE
            zeroText.visibility = View.GONE
        } else if (adapter.adapterItems.isNullOrEmpty()) {
            searchInput.visibility = View.GONE
            searchDiv.visibility = View.GONE
            zeroImg.visibility = View.VISIBLE
            zeroText.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Shared by start, which writes the extra, and onCreate, which reads it.
         */
        private val EVENT_KEY = "EVENT"

        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val intent = Intent(context, SelectMessageRecipientActivity::class.java)
            intent.putExtra(EVENT_KEY, event as Serializable)
            context.startActivity(intent)
        }
    }

}
