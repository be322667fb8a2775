/*
 * Builds the rows of an event options list and routes a tap on a row to the screen that edits that
 * option. getView binds each EventOptionsListItem's description, a header or regular look and an
 * On/Off label, then attaches a click listener that calls handleItemClick. handleItemClick picks
 * the activity to start from the row's option, choosing between a detail screen and a create
 * screen from flags in the PBEventSettings given at construction. For AddHost and AddPoll it first
 * asks the presenter to show the membership dialog unless the current user is PREMIUM or PLATINUM.
 */
package com.gartetro.app.eventoptions

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBMembershipLevel
import com.gartetro.app.eventoptions.EventOptionsActivity.Options
import com.gartetro.app.eventoptions.addgift.CreateGiftActivity
import com.gartetro.app.eventoptions.addgift.RegistryDetailActivity
import com.gartetro.app.eventoptions.addpoll.CreatePollActivity
import com.gartetro.app.eventoptions.addpoll.PollDetailActivity
import com.gartetro.app.eventoptions.agetracking.AgeTrackingActivity
import com.gartetro.app.eventoptions.allowguestsothers.AllowGuestsOthersActivity
import com.gartetro.app.eventoptions.automaticreminders.AutomaticReminderActivity
import com.gartetro.app.eventoptions.cohosts.CohostDetailActivity
import com.gartetro.app.eventoptions.cohosts.CreateCohostsActivity
import com.gartetro.app.eventoptions.contributions.ContributionSettingsActivity
import com.gartetro.app.eventoptions.contributions.ManageFundActivity
import com.gartetro.app.eventoptions.customemail.CustomizeEmailActivity
import com.gartetro.app.eventoptions.inviteforwarding.InviteForwardingActivity
import com.gartetro.app.eventoptions.limitattendees.LimitAttendeesActivity
import com.gartetro.app.eventoptions.messaging.MessagingOptionsActivity
import com.gartetro.app.eventoptions.potluckoptions.CreatePotluckActivity
import com.gartetro.app.eventoptions.showguestlist.ShowGuestListActivity
import com.gartetro.mobile.R

/**
 * The event may be null, but each branch of handleItemClick that starts an activity unwraps it
 * with !!, so it must be set before such a row is tapped.
 */
class EventOptionsAdapter(private val context: Context,
                          private val eventOptions: ArrayList<EventOptionsListItem>,
                          private val event: PBEvent?,
                          private val eventSettings: PBEventSettings,
                          private val mPresenter: EventOptionsPresenter) : BaseAdapter() {

    /**
     * Looked up once from the context and used by getView to inflate new rows.
     */
    private var inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = eventOptions[position]
        // A recycled convertView may last have shown a header or a regular row, so every property
        // below is set in both branches and nothing carries over between uses.
        val view: View = convertView ?: inflater.inflate(R.layout.list_item_event_setting_options, parent, false)
        val name = view.findViewById<View>(R.id.list_item_event_settings_options_desc) as TextView
        val state = view.findViewById<View>(R.id.list_item_event_settings_options_state) as TextView
        val arrow = view.findViewById<View>(R.id.list_item_event_settings_options_arrow) as ImageView
        name.text = item.item.description

        if (item.isHeader) {
            state.visibility = View.GONE
            arrow.visibility = View.GONE
            // The two gravity flags sit in separate bits, so their sum equals their bitwise or and
            // centers the text both ways.
            name.gravity = Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhiteThree))
        } else {
            state.visibility = View.VISIBLE
            arrow.visibility = View.VISIBLE
            name.gravity = Gravity.START
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPBWhite))
        }

        // The On/Off text is set for header rows too, where it stays hidden because the label is
        // GONE.
        if (item.isEnabled) {
            state.text = "On"
            state.setTextColor(ContextCompat.getColor(context, R.color.colorPBAlgae))
        } else {
            state.text = "Off"
            state.setTextColor(ContextCompat.getColor(context, R.color.colorPBGreyish))
        }

        // A new listener replaces the old one on each bind, so a reused view always acts on the
        // item now at this position.
        view.setOnClickListener {
            handleItemClick(item)
        }

        return view
    }

    override fun getItem(position: Int): Any {
        return eventOptions[position]
    }

    /**
     * The position doubles as the id, so ids are only stable while the list is unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return eventOptions.size
    }

    private fun handleItemClick(listItem: EventOptionsListItem) {
        val item = listItem.item
        when (item) {
            Options.ShowGuestList -> ShowGuestListActivity.start(context, event!!, eventSettings)
            Options.AllowGuests -> AllowGuestsOthersActivity.start(context, event!!, eventSettings)
            Options.SendReminder -> AutomaticReminderActivity.start(context, event!!, eventSettings)
            Options.CustomizeEmail -> CustomizeEmailActivity.start(context, event!!, eventSettings)
            Options.IncludeMessaging -> MessagingOptionsActivity.start(context, event!!, eventSettings)
            // The cast needs the context to be an EventOptionsActivity. finish() only asks for the
            // activity to close, so the start call after it still runs with the same context.
            Options.Potluck -> {
                (context as EventOptionsActivity).finish()
                CreatePotluckActivity.start(context, event!!, eventSettings)
            }
            Options.InvitationForwarding -> InviteForwardingActivity.start(context, event!!, eventSettings)
            Options.Tracking -> AgeTrackingActivity.start(context, event!!, eventSettings)
            Options.LimitAttendees -> LimitAttendeesActivity.start(context, event!!, eventSettings)
            // An existing registry opens its detail screen, and otherwise the create screen opens.
            Options.GiftRegistry -> if (eventSettings.hasGiftRegistries) {
                RegistryDetailActivity.start(context, event!!, eventSettings)
            } else {
                CreateGiftActivity.start(context, event!!, eventSettings)
            }
            // An active fund opens the fund management screen, and otherwise the contribution
            // settings open.
            Options.Contributions -> if (eventSettings.hasActiveFund) {
                ManageFundActivity.start(context, event!!, eventSettings)
            } else {
                ContributionSettingsActivity.start(context, event!!, eventSettings)
            }
            // Any membership level other than PREMIUM or PLATINUM shows the dialog, and no screen
            // is started.
            Options.AddHost -> if (PBAPI.getInstance().currentUser.membershipLevel != PBMembershipLevel.PREMIUM &&
                    PBAPI.getInstance().currentUser.membershipLevel != PBMembershipLevel.PLATINUM) {
                mPresenter.showMembershipNeededDialog()
            } else {
                if (eventSettings.hasCoHosts) {
                    CohostDetailActivity.start(context, event!!, eventSettings)
                } else {
                    CreateCohostsActivity.start(context, event!!, eventSettings)
                }
            }
            // Uses the same membership check as AddHost, then opens the poll detail screen if
            // polling is on and the create screen if not.
            Options.AddPoll -> if (PBAPI.getInstance().currentUser.membershipLevel != PBMembershipLevel.PREMIUM &&
                    PBAPI.getInstance().currentUser.membershipLevel != PBMembershipLevel.PLATINUM) {
                mPresenter.showMembershipNeededDialog()
            } else {
                if (eventSettings.pollingEnabled) {
                    PollDetailActivity.start(context, event!!, eventSettings)
                } else {
                    CreatePollActivity.start(context, event!!, eventSettings)
                }
            }
            else -> {
            }
        }
    }
}
