/*
 * Shows an event's announcements and lets the host pick a recipient group to start a new one.
 * `onCreate` reads the serialized `PBEvent` from the intent, creates the presenter if there is
 * none and attaches this view to it. `onResume` asks the presenter for announcements, and the
 * presenter answers through `getAnnouncements`, which picks either the list or the zero state. The
 * `mode` field records which of three screens is showing, and both the create button and the back
 * press branch on it. A slide-out menu is toggled from the toolbar icon, and a back press closes
 * it before anything else.
 */
package com.gartetro.app.announcements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBAnnouncement
import com.gartetro.api.model.PBEvent
import com.gartetro.app.AppController
import com.gartetro.app.announcements.adapters.AnnouncementAdapter
import com.gartetro.app.announcements.adapters.SelectRecipientsAdapter
import com.gartetro.app.announcements.models.SelectRecipientCell
import com.gartetro.app.manage.PBManageSlideOut
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

/**
 * AnnouncementsActivity deals with managing the creation of Announcements  .
 */
class AnnouncementsActivity : BasePresenterActivity(), AnnouncementsPresenter.View, PBManageSlideOut.ViewContract {
    /**
     * Starts as VIEWING until the first `getAnnouncements` answer sets the real state;
     * `showAnnouncementCreate`, `showAnnouncementView` and the zero-state path each reassign it.
     */
    private var mode: AnnouncementMode = AnnouncementMode.VIEWING

    private lateinit var btnCreate: Button
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubText: TextView
    private lateinit var toolbarMenuIcn: ImageView
    private lateinit var recycler : RecyclerView
    private lateinit var zeroImg: ImageView // static elements
    private lateinit var zeroText: TextView

    private lateinit var dividerItemDecoration: DividerItemDecoration

    private lateinit var toolbar: Toolbar
    private lateinit var slideOut: PBManageSlideOut

    private var mPresenter: AnnouncementsPresenter? = null
    private lateinit var event: PBEvent

    enum class AnnouncementMode {
         VIEWING, CREATING, ZERO_STATE
    }

    override fun getPresenter(): AnnouncementsPresenter? {
        return this.mPresenter
    }

    companion object {
        /**
         * `start` stores the event under the same string literal, so this key and that literal
         * must match for `onCreate` to find the event.
         */
        private const val EVENT_KEY = "EVENT"

        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val intent = Intent(context, AnnouncementsActivity::class.java)
            intent.putExtra("EVENT", event)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, for example after coming back from
        // `CreateViewAnnouncementActivity`; `onCreate` always runs before `onResume`, so the
        // presenter exists here.
        presenter!!.getAnnouncements()
        showLoadingIndicator()
    }

    override fun onDestroy() {
        super.onDestroy()
        slideOut.remove()
    }

    override fun onBackPressed() {
        // The order matters: an open slide-out is hidden first, then leaving the recipient picker
        // returns to the list, and only the list or zero state closes the activity.
        when {
            slideOut.visibility == View.VISIBLE -> slideOut.hide()
            mode == AnnouncementMode.CREATING -> showAnnouncementView()
            mode == AnnouncementMode.VIEWING || mode == AnnouncementMode.ZERO_STATE -> finish()
            else -> super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_new_messaging)

        // View Setup
        toolbar = findViewById(R.id.messaging_toolbar)
        toolbarTitle = findViewById(R.id.messaging_toolbar_title)
        toolbarSubText = findViewById(R.id.messaging_toolbar_rsvp_group)
        toolbarMenuIcn = findViewById(R.id.messaging_toolbar_menu)

        recycler = findViewById(R.id.activity_create_new_recycler)
        btnCreate = findViewById(R.id.activity_create_new_button)
        zeroImg = findViewById(R.id.activity_create_new_messaging_zero_image)
        zeroText = findViewById(R.id.activity_create_new_messaging_zero_text)
        slideOut = findViewById(R.id.activity_announcement_slideout)

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        toolbarTitle.text = "Announcements"
        toolbarSubText.visibility = View.GONE

        // The cast throws if the activity was started without a `PBEvent` under this key.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent

        // Presenter Setup
        if (mPresenter == null) {
            mPresenter = AnnouncementsPresenter(
                AppController.getInstance().eventManager,
                PBAPI.getInstance(),
                intent.getSerializableExtra(EVENT_KEY) as PBEvent
            )
        }
        // The view is attached before loading starts, so the presenter's later callbacks reach
        // this activity.
        mPresenter!!.initWithView(this)
        showLoadingIndicator()

        // View Setup 2
        dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // `showAnnouncementView` removes this divider, so the list screen shows no dividers and
        // the recipient picker does.
        recycler.addItemDecoration(dividerItemDecoration)

        btnCreate.setOnClickListener {
            when(mode) {
                AnnouncementMode.CREATING -> {
                    // Continue does nothing until a recipient row is selected; selectable rows
                    // from `getSelectionCells` always carry a non-null `rsvpgroup`, and only the
                    // header row has none.
                    val selectedItem: SelectRecipientCell? = (recycler.adapter as SelectRecipientsAdapter).selectedItem
                    if (selectedItem != null) {
                        CreateViewAnnouncementActivity.start(this,
                            mPresenter!!.event, (recycler.adapter as SelectRecipientsAdapter).selectedItem!!.rsvpgroup!!, null)
                    }
                }
                // From the list or the zero state, the same button switches to the recipient
                // picker.
                AnnouncementMode.VIEWING, AnnouncementMode.ZERO_STATE -> {
                    showAnnouncementCreate()
                    hideZeroState()
                }
            }
        }

        // This activity is passed for both remaining parameters, so the slide-out calls back into
        // `finishActivity` and `onBack` below.
        slideOut.setup(event, this, this)

        toolbarMenuIcn.setOnClickListener {
            if (slideOut.visibility == View.VISIBLE) {
                slideOut.hide()
            } else {
                slideOut.show()
            }
        }
    }

    override fun createAnnouncement(success: Boolean, announcement: PBAnnouncement?) {
    }


    /**
     * The recipient cells are rebuilt on each entry, so a previous selection is not kept.
     */
    override fun  showAnnouncementCreate() {
        mode = AnnouncementMode.CREATING
        btnCreate.text = getString(R.string.button_continue)
        supportActionBar!!.title = getString(R.string.activity_announcements_new)

        recycler.addItemDecoration(dividerItemDecoration)

        val cells = getSelectionCells()

        val adapter = SelectRecipientsAdapter(cells,this, mPresenter!!)
        recycler.adapter = adapter
        recycler.visibility = View.VISIBLE
        mode = AnnouncementMode.CREATING
    }

    override fun showAnnouncementView() {
        recycler.removeItemDecoration(dividerItemDecoration)
        btnCreate.text = getString(R.string.activity_announcements_new)
        supportActionBar!!.title = "Announcements"
        mode = AnnouncementMode.VIEWING

        // The list is built from the presenter's local copy, not from the list passed to
        // `getAnnouncements`; when that copy is empty, the zero state is shown instead.
        if (presenter!!.localAnnouncementsCopy != null && presenter!!.localAnnouncementsCopy!!.isNotEmpty()) {
            recycler.removeItemDecoration(dividerItemDecoration)
            recycler.visibility = View.VISIBLE
            recycler.adapter = AnnouncementAdapter(presenter!!.localAnnouncementsCopy!!, this, event, mPresenter!!)
        } else if (presenter!!.localAnnouncementsCopy!!.isEmpty()) {
            showZeroState()
            recycler.visibility = View.GONE
            // In ZERO_STATE, a back press finishes the activity and the button opens the recipient
            // picker.
            mode = AnnouncementMode.ZERO_STATE
        }
    }

    /**
     * Hides the indicator shown by `onCreate` or `onResume`; a null or empty result goes to the
     * zero state, and anything else goes to `showAnnouncementView`. The `success` flag is not
     * read.
     */
    override fun getAnnouncements(success: Boolean, announcements: List<PBAnnouncement>?) {
        hideLoadingIndicator()

        if (announcements == null || announcements.isEmpty()) {
            btnCreate.text = getString(R.string.activity_announcements_new)
            supportActionBar!!.title = "Announcements"
            showZeroState()
            recycler.visibility = View.GONE
            mode = AnnouncementMode.ZERO_STATE
        } else {
            hideZeroState()
            showAnnouncementView()
        }
    }

    /**
     * Runs only on success; `notifyDataSetChanged` makes the adapter re-read its data, and an item
     * count of 0 afterwards brings back the zero state.
     */
    override fun deleteAnnouncement(success: Boolean, announcement: PBAnnouncement?) {
        if (success) {
            recycler.adapter!!.notifyDataSetChanged()
            if (recycler.adapter!!.itemCount == 0) {
                showZeroState()
            } else {
                hideZeroState()
            }
        }
    }

    /**
     * Builds the header row plus All Guests, and adds the three RSVP groups only when the event is
     * not a save-the-date: a save-the-date event yields 2 cells, any other event yields 5.
     */
    private fun getSelectionCells(): ArrayList<SelectRecipientCell> {
        val cells = ArrayList<SelectRecipientCell>()

        cells.add(SelectRecipientCell("Select Recipients", SelectRecipientCell.CellType.HEADER, null, null))
        cells.add(SelectRecipientCell("All Guests", SelectRecipientCell.CellType.SELECTION, R.drawable.icn_all_guests, PBAnnouncement.RSVPGROUP.ALL))

        // RSVP-group options only for events that are not save-the-dates
        if (!event.saveTheDate) {
            cells.add(SelectRecipientCell("Yes RSVPs", SelectRecipientCell.CellType.SELECTION, R.drawable.icn_yes_rsv_ps, PBAnnouncement.RSVPGROUP.YES))
            cells.add(SelectRecipientCell("No RSVPs", SelectRecipientCell.CellType.SELECTION, R.drawable.icn_no_rsv_ps, PBAnnouncement.RSVPGROUP.NO))
            cells.add(SelectRecipientCell("Undecided", SelectRecipientCell.CellType.SELECTION, R.drawable.icn_undecided, PBAnnouncement.RSVPGROUP.UNDECIDED))
        }
        return cells
    }


    private fun showZeroState() {
        zeroImg.visibility = View.VISIBLE
        zeroText.visibility = View.VISIBLE
    }

    private fun hideZeroState() {
        zeroImg.visibility = View.GONE
        zeroText.visibility = View.GONE
    }

    /**
     * Lets the presenter show and hide the shared loading indicator.
     */
    override fun showLoading() {
        showLoadingIndicator()
    }

    override fun hideLoading() {
        hideLoadingIndicator()
    }

    /**
     * Called by the slide-out to close this screen.
     */
    override fun finishActivity() {
        finish()
    }

    /**
     * Sends a back request through `onBackPressed`, so the same order of slide-out, picker and
     * finish applies.
     */
    override fun onBack() {
        onBackPressed()
    }
}
