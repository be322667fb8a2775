/*
 * Shows an event's settings as a list of option rows and serves as the view side of
 * EventOptionsPresenter. onCreate reads the serialized event from the launching intent, creates
 * and binds the presenter, shows a loading indicator and sets up a slide-out panel, which is
 * removed unless the intent asked for it. Each onResume asks the presenter to retrieve the
 * options. The callbacks setupOptionState and errorGettingEventOptions both hide the indicator,
 * and the former builds the rows and a new adapter. The companion start methods fill the two
 * extras that onCreate reads.
 */
package com.gartetro.app.eventoptions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.app.manage.PBManageSlideOut
import com.gartetro.app.upgrade.UpgradeActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class EventOptionsActivity : BasePresenterActivity(), EventOptionsPresenter.View, PBManageSlideOut.ViewContract {

    private lateinit var event: PBEvent
    private lateinit var slideOut: PBManageSlideOut
    private lateinit var mEventOptionsListView: ListView
    private var eventOptionsAdapter: EventOptionsAdapter? = null
    private var mPresenter: EventOptionsPresenter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubText: TextView
    private lateinit var toolbarMenuIcn: ImageView
    /**
     * Read from the SHOW_SLIDEOUT extra in onCreate; false hides the menu icon and removes the
     * slide-out.
     */
    var shouldShowSlideOut = false
    /**
     * Request code given to UpgradeActivity.startForResult when the membership dialog's positive
     * button is tapped.
     */
    private val UPGRADE_REQUEST_CODE = 2

    override fun onResume() {
        super.onResume()
        // onResume follows onCreate, so mPresenter is already set here; options are fetched again
        // each time the screen resumes, including the first start.
        mPresenter!!.retreiveOptions()
    }

    override fun onDestroy() {
        super.onDestroy()
        slideOut.remove()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_options)

        mEventOptionsListView = findViewById(R.id.event_options_list_view)
        toolbar = findViewById(R.id.messaging_toolbar)
        toolbarTitle = findViewById(R.id.messaging_toolbar_title)
        toolbarSubText = findViewById(R.id.messaging_toolbar_rsvp_group)
        toolbarMenuIcn = findViewById(R.id.messaging_toolbar_menu)
        slideOut = findViewById(R.id.event_options_slideout)
        setSupportActionBar(toolbar)
        // Non-null because setSupportActionBar ran just above; the built-in title is hidden so the
        // custom toolbarTitle text shows instead.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbarTitle.text = "Event Options"
        toolbarSubText.visibility = View.GONE

        // The intent must carry a PBEvent under EVENT_KEY, otherwise this cast fails; both start
        // methods put one.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        if (mPresenter == null) {
            mPresenter = EventOptionsPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event)
        }

        /*
        * Initialization of *this presenter for view calls.
         */
        mPresenter!!.initWithView(this)
        // The indicator stays up until setupOptionState or errorGettingEventOptions hides it.
        showLoadingIndicator()

        shouldShowSlideOut = intent.getBooleanExtra(SHOW_SLIDEOUT, false)
        // Setup runs before the visibility check, so the panel is configured even when it is
        // removed right after.
        slideOut.setup(event, this, this)
        if (!shouldShowSlideOut) {
            toolbarMenuIcn.visibility = View.GONE
            slideOut.remove()
        }
        // Toggles the panel on each tap; when the slide-out was not requested the icon is GONE, so
        // this listener cannot fire.
        toolbarMenuIcn.setOnClickListener {
            if (slideOut.visibility == View.VISIBLE) {
                slideOut.hide()
            } else {
                slideOut.show()
            }
        }

    }

    /**
     * Rows are added in display order. A save-the-date event gets 6 rows; any other event gets 15.
     * Advanced and MemberFeatures rows take a fixed false and an extra true instead of a setting
     * value.
     */
    override fun setupOptionState(eventSettings: PBEventSettings) {
        hideLoadingIndicator()
        val listItems = ArrayList<EventOptionsListItem>()
        if (event.saveTheDate) {
            // presenter resolves to getPresenter below, which returns mPresenter set in onCreate.
            listItems.add(EventOptionsListItem(Options.CustomizeEmail, presenter!!.isCustomEmailEnabled(eventSettings, event)))
            listItems.add(EventOptionsListItem(Options.IncludeMessaging, eventSettings.allowMessaging))
            listItems.add(EventOptionsListItem(Options.Advanced, false, true))
            listItems.add(EventOptionsListItem(Options.GiftRegistry, eventSettings.hasGiftRegistries))
            listItems.add(EventOptionsListItem(Options.MemberFeatures, false, true))
            listItems.add(EventOptionsListItem(Options.AddHost, eventSettings.hasCoHosts))
        } else {
            // On if any of the four visibility flags is set; for example, only guestListShowYes
            // true still turns the row on.
            val showGuests = (eventSettings.guestListShowNo || eventSettings.guestListShowYes
                    || eventSettings.guestListShowUndecided || eventSettings.guestListShowWhosInvited)
            listItems.add(EventOptionsListItem(Options.ShowGuestList, showGuests))
            listItems.add(EventOptionsListItem(Options.AllowGuests, eventSettings.allowInviteesGuests))
            listItems.add(EventOptionsListItem(Options.SendReminder, eventSettings.automaticReminderEnabled))
            listItems.add(EventOptionsListItem(Options.CustomizeEmail, presenter!!.isCustomEmailEnabled(eventSettings, event)))
            listItems.add(EventOptionsListItem(Options.IncludeMessaging, eventSettings.allowMessaging))
            listItems.add(EventOptionsListItem(Options.Advanced, false, true))
            listItems.add(EventOptionsListItem(Options.Potluck, eventSettings.potluckEnabled))
            listItems.add(EventOptionsListItem(Options.InvitationForwarding, eventSettings.allowGuestsToForward))
            listItems.add(EventOptionsListItem(Options.Tracking, eventSettings.ageGroupsEnabled))
            // On whenever a cap is present, whatever its value; a null cap means off.
            listItems.add(EventOptionsListItem(Options.LimitAttendees, eventSettings.guestListCap != null))
            listItems.add(EventOptionsListItem(Options.GiftRegistry, eventSettings.hasGiftRegistries))
            listItems.add(EventOptionsListItem(Options.Contributions, eventSettings.hasActiveFund))
            listItems.add(EventOptionsListItem(Options.MemberFeatures, false, true))
            listItems.add(EventOptionsListItem(Options.AddHost, eventSettings.hasCoHosts))
            listItems.add(EventOptionsListItem(Options.AddPoll, eventSettings.pollingEnabled))
        }

        // Each call builds a new adapter and replaces the previous one, passing along the rows
        // plus the event, the settings and the presenter.
        eventOptionsAdapter = EventOptionsAdapter(this@EventOptionsActivity, listItems, event, eventSettings, mPresenter!!)
        mEventOptionsListView.adapter = eventOptionsAdapter
    }

    /**
     * Override of the base activity's getter; the presenter property used in setupOptionState goes
     * through here.
     */
    override fun getPresenter(): EventOptionsPresenter? {
        return mPresenter
    }

    /**
     * Hides the indicator first so it does not stay on screen behind the toast.
     */
    override fun errorGettingEventOptions() {
        hideLoadingIndicator()
        Toast.makeText(this@EventOptionsActivity, "Issue retrieving event options.", Toast.LENGTH_LONG).show()
    }

    override fun showMembershipNeededDialog() {

        // The negative button only dismisses; the positive one opens the upgrade screen for a
        // result and logs a click event.
        showConfirmationDialog(null, R.string.premium_modal_message, R.string.upsell_learn_more, R.string.modal_back_to_options,
                DialogInterface.OnClickListener { di, i ->
                    when (i) {
                        DialogInterface.BUTTON_NEGATIVE -> di.dismiss()
                        DialogInterface.BUTTON_POSITIVE -> {
                            UpgradeActivity.startForResult(this@EventOptionsActivity, UPGRADE_REQUEST_CODE)

                            PBAnalytics.getInstance().logEvent("membership_required_pop-up_click", null)
                        }
                    }
                })

        // Logged each time the dialog is shown, separately from the click logged on the positive
        // button.
        PBAnalytics.getInstance().logScreen("Membership Required Pop-Up View", null)
    }

    override fun showLoading() {
        showLoadingIndicator()
    }

    override fun hideLoading() {
        hideLoadingIndicator()
    }

    override fun finishActivity() {
        finish()
    }

    override fun onBack() {
        // Goes straight to the base activity's back handling.
        super.onBackPressed()
    }

    /**
     * Each constant carries a description text; setupOptionState picks which constants appear and
     * in what order.
     */
    enum class Options(val description: String) {
        ShowGuestList("Show guest list"),
        AllowGuests("Allow guests to bring others"),
        SendReminder("Send an automatic reminder"),
        CustomizeEmail("Customize email to guests"),
        IncludeMessaging("Allow guests to message you"),
        Advanced("ADVANCED"),
        Potluck("Add a potluck"),
        InvitationForwarding("Invitation forwarding"),
        Tracking("Track adults and children"),
        LimitAttendees("Limit attendees"),
        GiftRegistry("Add a gift registry"),
        Contributions("Request contributions"),
        MemberFeatures("MEMBER FEATURES"),
        AddHost("Add a host"),
        AddPoll("Add a poll"),
        RecurringEvent("Create a recurring event")
    }

    companion object {
        private val EVENT_KEY = "EVENT"
        private val SHOW_SLIDEOUT = "showslideout"

        /**
         * Same as the three-argument start with shouldShowSlideOut set to false.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val intent = Intent(context, EventOptionsActivity::class.java)
            intent.putExtra(SHOW_SLIDEOUT, false)
            intent.putExtra(EVENT_KEY, event)
            context.startActivity(intent)
        }

        /**
         * Puts both extras onCreate reads: the flag under SHOW_SLIDEOUT and the event under
         * EVENT_KEY.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, shouldShowSlideOut: Boolean) {
            val intent = Intent(context, EventOptionsActivity::class.java)
            intent.putExtra(SHOW_SLIDEOUT, shouldShowSlideOut)
            intent.putExtra(EVENT_KEY, event)
            context.startActivity(intent)
        }
    }
}
