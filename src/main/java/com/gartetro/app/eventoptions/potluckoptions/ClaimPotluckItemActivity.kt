/*
 * Shows a searchable list of invitees so the user can pick who claims a potluck item, then hands
 * the picked invite back to the calling activity. A caller starts it with startWithResult, which
 * passes a map of invites under the "invites" extra. onCreate builds a ClaimPotluckItemPresenter
 * from that map and fills the list with the presenter's sent invites, sorted by name. Each search
 * text change or submit swaps in a new adapter holding the filtered list. When the presenter's
 * claimerChosen calls back claimMade, the invite goes back under the same key with RESULT_OK, and
 * the caller reads it with getChosenInviteFromResult.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.model.PBInvite
import com.gartetro.app.messaging.adapters.InviteSelectionAdapter
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

import java.util.HashMap

import kotlin.jvm.JvmStatic

class ClaimPotluckItemActivity : BasePresenterActivity(), ClaimPotluckItemPresenter.View {

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubText: TextView
    private lateinit var toolbarIcon: ImageView
    private lateinit var recycler: RecyclerView
    private lateinit var searchInput: SearchView
    private lateinit var searchDiv: View
    private lateinit var zeroImg: ImageView
    private lateinit var zeroText: TextView

    private lateinit var mPresenter : ClaimPotluckItemPresenter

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
        // The title is shown through the custom toolbarTitle view, so the action bar's own title
        // is turned off to avoid showing it twice.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        toolbarTitle.text = "Add Someone"
        toolbarSubText.visibility = View.GONE
        toolbarIcon.visibility = View.GONE

        @Suppress("UNCHECKED_CAST")
        val invites = intent.getSerializableExtra(INVITES) as HashMap<String, PBInvite>

        // The presenter must exist before the adapter is built below and before any query arrives,
        // because both read their lists from it.
        mPresenter = ClaimPotluckItemPresenter(invites, this)
        mPresenter.initWithView(this)

        val divDecor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divDrawable = ContextCompat.getDrawable(this, R.drawable.list_divider_pb_white_two)
        divDecor.setDrawable(divDrawable!!)
        recycler.addItemDecoration(divDecor)

        searchInput.onActionViewExpanded()
        // Drop the focus right after expanding so the keyboard doesn't pop up
        Handler().postDelayed({
            searchInput.clearFocus()
        }, 1)

        // The object implements both the framework and the AndroidX listener interfaces, and each
        // callback routes to filter. Because filter returns true, the event counts as handled.
        searchInput.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?) = filter(query)
            override fun onQueryTextChange(newText: String?) = filter(newText)
        })
        // The empty-state views start hidden, since the list is filled right after.
        zeroText.visibility = View.GONE
        zeroImg.visibility = View.GONE

        // The first list is every sent invite sorted by sortName, with no filter applied.
        recycler.adapter = ClaimItemAdapter(mPresenter.getSelectionInvites(),this, mPresenter)
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    private fun filter(query: String?): Boolean {
        // The filtered list is computed for every query, but a blank query such as "  " trims to
        // empty and restores the full list. Without that check, only entries whose email or name
        // contain two spaces would show.
        val filteredList = mPresenter.filterInvites(mPresenter.getSelectionInvites(), query!!)

        if( query.trim().isEmpty()){
            recycler.adapter = ClaimItemAdapter(mPresenter.getSelectionInvites(), this, mPresenter)
        } else {
            recycler.adapter = ClaimItemAdapter(filteredList, this, mPresenter)
        }

        return true
    }

    /**
     * The INVITES key is reused for the result: on the way in it holds the whole map, and on the
     * way out it holds this single invite.
     */
    override fun claimMade(invite: PBInvite) {
        val result = Intent()
        result.putExtra(INVITES, invite)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    private fun checkState() {

        val adapter = recycler.adapter as InviteSelectionAdapter
        // When there are items, the search bar shows and the zero-state image and text hide;
        // otherwise the reverse.
        if (!adapter.adapterItems.isEmpty()) {
            searchInput.visibility = View.VISIBLE
            searchDiv.visibility = View.VISIBLE
            zeroImg.visibility = View.GONE
            zeroText.visibility = View.GONE
        } else if (adapter.adapterItems == null || adapter.adapterItems.isEmpty()) {
            searchInput.visibility = View.GONE
            searchDiv.visibility = View.GONE
            zeroImg.visibility = View.VISIBLE
            zeroText.visibility = View.VISIBLE

        }
    }

    companion object {
        /**
         * This extra key is shared by the launch intent, the result intent and both helper methods
         * below.
         */
        private const val INVITES = "invites"

        @JvmStatic
        fun startWithResult(context: Activity, invites: HashMap<String, PBInvite>, result: Int) {
            val intent = Intent(context, ClaimPotluckItemActivity::class.java)
                .putExtra(INVITES, invites)
            context.startActivityForResult(intent, result)
        }

        @JvmStatic
        fun getChosenInviteFromResult(intent: Intent): PBInvite {
            return intent.getSerializableExtra(INVITES) as PBInvite
        }
    }
}
