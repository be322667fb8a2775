/*
 * Shows an event's poll questions in a list, lets the user add a question, and turns polling off
 * by deleting every poll. The event and its settings arrive as serializable intent extras set by
 * start. onCreate reads them, creates the presenter if absent, binds the views and asks for polls.
 * Presenter callbacks update the cached eventPolls and rebuild the adapter from a copy of its
 * question list.
 */
package com.gartetro.app.eventoptions.addpoll

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventPolls
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBPollQuestion
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class PollDetailActivity : BasePresenterActivity(), AddPollPresenter.View {

    private lateinit var toolbar: Toolbar
    private lateinit var btnAdd: Button
    private lateinit var switchEnable: SwitchCompat
    private lateinit var txtSwitchLabel: TextView
    private lateinit var txtDivHeader: TextView
    private lateinit var recyclerView: RecyclerView

    /**
     * Latest poll response. It stays null until getPollsResponse receives non-null data, and
     * removePoll dereferences it without a check.
     */
    private var eventPolls: PBEventPolls? = null

    private var mPresenter: AddPollPresenter? = null

    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings

    companion object {
        private val EVENT_KEY = "EVENT"
        private val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, PollDetailActivity::class.java)
            intent.putExtra(PollDetailActivity.EVENT_KEY, event);
            intent.putExtra(PollDetailActivity.EVENT_SETTINGS_KEY, eventSettings);
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads polls on every resume, so a question added in AddPollActivity shows on return.
        // On first launch this repeats the request made in onCreate.
        mPresenter!!.getPolls()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registry_detail)

        toolbar = findViewById(R.id.default_toolbar)
        switchEnable = findViewById(R.id.activity_registry_detail_switch)
        btnAdd = findViewById(R.id.activity_registry_detail_add)
        txtSwitchLabel = findViewById(R.id.activity_registry_detail_toggle_text)
        txtDivHeader = findViewById(R.id.activity_registry_div_header)
        recyclerView = findViewById(R.id.activity_registry_detail_recycler)

        setSupportActionBar(toolbar);
        supportActionBar!!.setTitle("Polling")

        val activity: PollDetailActivity = this

        // These casts throw if the activity was started without the extras that start puts in.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        // The view is attached with initWithView before polls are requested.
        if (mPresenter == null) {
            val eventManager = AppController.getInstance().getEventManager()
            val pbapi = PBAPI.getInstance()
            mPresenter = AddPollPresenter(eventManager, pbapi, event, eventSettings)
        }

        mPresenter!!.initWithView(activity)
        mPresenter!!.getPolls()
        showLoadingIndicator()


        btnAdd.text = getString(R.string.activity_poll_detail_add_btn)
        txtSwitchLabel.text = getString(R.string.activity_poll_detail_switch_label)
        txtDivHeader.text = getString(R.string.activity_poll_detail_div_label)

        // Set before the checked-change listener is registered, so applying the saved setting does
        // not open the removal dialog.
        switchEnable.isChecked = eventSettings.pollingEnabled
        recyclerView.layoutManager = LinearLayoutManager(activity)

        btnAdd.setOnClickListener {
            if (eventPolls != null) {
                // Caps polls at three. With three loaded, an alert is shown and AddPollActivity is
                // not started. Before the first response arrives, eventPolls is null and the check
                // is skipped.
                if (eventPolls!!.pollQuestions.size == 3) {
                    activity.showAlertDialog(
                        R.string.sorry_alert_title,
                        R.string.activity_poll_detail_add_alert,
                        R.string.ok) { dialogInterface: DialogInterface, which: Int ->
                        dialogInterface.dismiss()
                    }
                    return@setOnClickListener
                }
            }

            AddPollActivity.start(activity, event, eventSettings)
        }

        // show pop up to confirm if you want to remove polling for event
        switchEnable.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (!isChecked) {
                // Only switching off asks for confirmation. Switching on does nothing in this
                // listener.
                activity.showConfirmationDialog(
                    R.string.activity_poll_detail_remove_all_alert_title,
                    R.string.activity_poll_detail_remove_all_alert_msg,
                    R.string.yes, R.string.no, { whichAction: DialogInterface, which: Int ->
                    when(which) {
                        // "No" turns the switch back on. That fires the listener again with
                        // isChecked true, which it ignores.
                        DialogInterface.BUTTON_NEGATIVE -> {
                            whichAction.dismiss()
                            activity.switchEnable.setChecked(true)
                        }
                        // "Yes" asks the presenter to delete every poll and covers the screen
                        // until removeAllPolls reports back.
                        DialogInterface.BUTTON_POSITIVE -> {
                            activity.mPresenter!!.removeAllPolls()
                            showFullScreenLoadingIndicator()
                        }
                    }
                })
            }
        }
    }

    override fun getPresenter(): AddPollPresenter? {
        return mPresenter
    }

    override fun getPollsResponse(success: Boolean, questions: PBEventPolls?) {
        hideLoadingIndicator()
        // A null result only hides the spinner, and the previous list and eventPolls are kept.
        if (questions == null) return
        this.eventPolls = questions

        // The adapter gets a copy, so later removals change eventPolls and then rebuild the
        // adapter from it.
        val pollList: ArrayList<PBPollQuestion> = ArrayList(questions.pollQuestions)
        recyclerView.adapter = AdapterPollQA(pollList, this, mPresenter!!)
    }

    override fun createPoll(
        success: Boolean,
        poll: PBPollQuestion?
    ) {


    }

    override fun removePoll(success: Boolean, poll: PBPollQuestion?) {
        hideFullScreenLoadingIndicator()

        // Removes the returned question from the cache and rebuilds the list from a fresh copy, so
        // the screen and the three-question limit use the same count.
        eventPolls!!.pollQuestions.remove(poll)

        val pollList: ArrayList<PBPollQuestion> = ArrayList(eventPolls!!.pollQuestions)
        recyclerView.adapter = AdapterPollQA(pollList, this, mPresenter!!)
    }

    /**
     * On success the screen closes. On failure the switch is turned back on, which the listener
     * ignores, and a toast is shown.
     */
    override fun removeAllPolls(success: Boolean) {
        if (success) {
            hideFullScreenLoadingIndicator()
            finish()
        } else {
            hideFullScreenLoadingIndicator()
            switchEnable.setChecked(true)
            Toast.makeText(this, "Issue removing all polls", Toast.LENGTH_LONG).show()
        }
    }
}
