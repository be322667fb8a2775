/*
 * Screen that either writes a new announcement for one RSVP group or shows an existing one with a
 * delete action, depending on whether start was given an announcement. It builds an
 * AnnouncementsPresenter from the event extra, or keeps one it already has, attaches itself as the
 * view, and sends send and delete taps through confirmation dialogs to the presenter. Results come
 * back through the View callbacks, which hide the loading indicator and usually close the screen.
 */
package com.gartetro.app.announcements

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBAnnouncement
import com.gartetro.api.model.PBEvent
import com.gartetro.app.AppController
import com.gartetro.app.announcements.adapters.DetailAnnouncementAdapter
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.view.PBExpandableTextEntry

class CreateViewAnnouncementActivity : BasePresenterActivity(),
        AnnouncementsPresenter.View {

    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val ANNOUNCE_TYPE = "A_TYPE"
        private const val ANNOUNCEMENT_KEY = "ANNOUNCEMENT"

        /**
         * The extras written here are read back in onCreate with getSerializableExtra under the
         * same keys, so the key constants must stay in step.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, type: PBAnnouncement.RSVPGROUP, announcement: PBAnnouncement?) {
            val intent = Intent(context, CreateViewAnnouncementActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(ANNOUNCE_TYPE, type)
            // A null announcement makes onCreate's safe cast yield null, which leaves the screen
            // in compose mode.
            intent.putExtra(ANNOUNCEMENT_KEY, announcement)
            context.startActivity(intent)
        }
    }

    /**
     * Built only while null, so a presenter that is already set is kept.
     */
    private var mPresenter: AnnouncementsPresenter? = null
    private lateinit var infoText: TextView
    private lateinit var inputText: PBExpandableTextEntry
    private lateinit var recycler: RecyclerView
    private lateinit var deleteIcn: ImageView
    private lateinit var type: PBAnnouncement.RSVPGROUP
    private var announcement: PBAnnouncement? = null
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_view_announcement)
        toolbar = findViewById<View>(R.id.default_toolbar) as Toolbar
        infoText = findViewById<View>(R.id.activity_create_view_announcement_recipient_text) as TextView
        inputText = findViewById<View>(R.id.activity_create_view_send_text) as PBExpandableTextEntry
        recycler = findViewById<View>(R.id.activity_create_view_announcement_recycler) as RecyclerView
        deleteIcn = toolbar.findViewById<View>(R.id.default_toolbar_icn_end) as ImageView

        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle("Create Announcement")

        // Plain cast, so a start without a group extra fails here.
        type = intent.getSerializableExtra(ANNOUNCE_TYPE) as PBAnnouncement.RSVPGROUP
        announcement = intent.getSerializableExtra(ANNOUNCEMENT_KEY) as? PBAnnouncement

        // Every "All" in the display name is removed and the rest trimmed, so a name such as "All
        // Going" would show as "Going".
        infoText.text = getString(R.string.activity_create_view_announcement_recipient_type, type.displayName.replace("All", "").trim())

        if (mPresenter == null)
            mPresenter = AnnouncementsPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), intent.getSerializableExtra(EVENT_KEY) as PBEvent)

        mPresenter!!.initWithView(this)

        inputText.setSendOnClick {
            // Empty input does nothing; only the length is checked, so text made only of spaces
            // still goes through.
            if (inputText.getTextFromEdit().length > 0) {
                val listener = DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The text is read when the user confirms; the loading indicator shown
                        // next is hidden in the createAnnouncement callback.
                        mPresenter!!.createAnnouncement(inputText.getTextFromEdit(), type)
                        showLoadingIndicator()
                        dialog.dismiss()
                    } else {
                        dialog.dismiss()
                    }
                }
                showConfirmationDialog(R.string.activity_create_view_announcement_send_alert_message, 0,
                        R.string.button_continue, R.string.menu_cancel, listener, type.displayName)
            }
        }

        // View mode shows the single announcement through the detail adapter, hides the input and
        // shows the delete icon in the toolbar.
        if (announcement != null) {
            val list = ArrayList<PBAnnouncement>()
            list.add(announcement!!)
            recycler.adapter = DetailAnnouncementAdapter(list, this)
            inputText.visibility = View.GONE
            deleteIcn.visibility = View.VISIBLE
            // The presenter asks for confirmation before it sends the delete request.
            deleteIcn.setOnClickListener { mPresenter!!.deleteAnnouncement(announcement!!.id) }
        }
    }

    override fun getPresenter(): AnnouncementsPresenter? {
        return mPresenter
    }

    /**
     * Empty body, so fetch results are not shown on this screen.
     */
    override fun getAnnouncements(success: Boolean, announcements: List<PBAnnouncement>?) {

    }

    override fun showAnnouncementCreate() {

    }

    override fun showAnnouncementView() {

    }

    /**
     * On failure the screen stays open with the input kept; only success closes it.
     */
    override fun createAnnouncement(success: Boolean, announcement: PBAnnouncement?) {
        hideLoadingIndicator()
        if (success) {
            finish()
            deleteIcn.visibility = View.GONE
        }
    }

    /**
     * Closes the screen whether or not the delete succeeded.
     */
    override fun deleteAnnouncement(success: Boolean, announcement: PBAnnouncement?) {
        hideLoadingIndicator()
        finish()
    }

}
