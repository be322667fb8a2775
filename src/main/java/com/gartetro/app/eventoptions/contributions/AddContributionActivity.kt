/*
 * Collects a payment account email, a description, a suggested donation, a goal and two visibility
 * switches, then creates or updates an event fund through ContributionSettingsPresenter. start
 * packs the event, its settings and an optional fund into intent extras, and onCreate reads them
 * back, builds the presenter and prefills the form when a fund was passed. handleSave checks the
 * text fields, then either changes the passed fund and calls updateFund, or builds a new fund and
 * calls createFund. The presenter's callbacks hide the loading indicator, then finish on success
 * or show a toast on failure.
 */
package com.gartetro.app.eventoptions.contributions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventFund
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

class AddContributionActivity : BasePresenterActivity(), ContributionSettingsPresenter.View {
    private var mPresenter: ContributionSettingsPresenter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var switchAmount: androidx.appcompat.widget.SwitchCompat
    private lateinit var switchTotal: androidx.appcompat.widget.SwitchCompat
    private lateinit var edtPaypalEmail: EditText
    private lateinit var edtDesc: EditText
    private lateinit var edtSuggested: EditText
    private lateinit var edtGoal: EditText
    private lateinit var btnSave: Button
    private lateinit var headerDesc: TextView
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings
    /**
     * Null means handleSave can only take the create path; a non-null fund leads to the edit path
     * unless its id rules that out.
     */
    private var eventFund: PBEventFund? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_contributions)


        toolbar = findViewById(R.id.default_toolbar)
        switchAmount = findViewById(R.id.activity_add_contribution_goal_switch)
        switchTotal = findViewById(R.id.activity_add_contribution_total_switch)
        edtPaypalEmail = findViewById(R.id.activity_add_contributions_email)
        edtDesc = findViewById(R.id.activity_add_contributions_desc)
        edtSuggested = findViewById(R.id.activity_add_contributions_suggest)
        edtGoal = findViewById(R.id.activity_add_contributions_goal)
        btnSave = findViewById(R.id.activity_add_contribution_save)
        headerDesc = findViewById(R.id.activity_add_contribution_desc_header)

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Contribution Details"

        // The casts to non-null types throw if the event or settings extra is missing, so callers
        // must always supply both, as start does.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings
        // The nullable cast lets a missing or null fund extra through as null.
        eventFund = intent.getSerializableExtra(EVENT_FUND_KEY) as PBEventFund?

        if (mPresenter == null) {
            val manager = AppController.getInstance().eventManager
            val api = PBAPI.getInstance()
            mPresenter = ContributionSettingsPresenter(manager, api, event, eventSettings)
        }
        mPresenter!!.initWithView(this)

        btnSave.setOnClickListener { handleSave() }
        // When editing, fields and switches start from the fund; otherwise both switches start
        // checked, so showGoal and showTotal default to true.
        val fund = eventFund
        if (fund != null) {
            edtPaypalEmail.setText(fund.account)
            edtDesc.setText(fund.description)
            edtSuggested.setText(fund.suggestedDonation?.toString())
            edtGoal.setText(fund.goal?.toString())
            // Comparing with true turns a null flag into an unchecked switch.
            switchAmount.isChecked = fund.showGoal == true
            switchTotal.isChecked = fund.showTotal == true
        } else {
            switchAmount.isChecked = true
            switchTotal.isChecked = true
        }
    }

    override fun getPresenter(): ContributionSettingsPresenter? {
        return mPresenter
    }

    /**
     * On success the activity closes and returns to the screen that started it.
     */
    override fun fundCreatedSuccess(fund: PBEventFund) {
        hideLoadingIndicator()
        finish()
    }

    override fun fundCreatedFailure() {
        hideLoadingIndicator()
        Toast.makeText(this, "Issue creating fund for event.", Toast.LENGTH_LONG).show()
    }

    override fun updateEventFundSuccess(fund: PBEventFund) {
        hideLoadingIndicator()
        finish()
    }

    override fun updateEventFundFailed() {
        hideLoadingIndicator()
        Toast.makeText(this, "Issue creating fund for event.", Toast.LENGTH_LONG).show()
    }

    override fun getEventFundSuccess(fund: PBEventFund) {
    }

    override fun getEventFundFailure() {
    }

    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
    }

    override fun updateSettingsFailed() {
    }

    private fun handleSave() {
        // if we don't have an email, bail
        if (edtPaypalEmail.text.isEmpty()) {
            showBadDescAlert()
        } else if (edtDesc.text.isEmpty()) {
            // similar for the description
            showBadDescAlert()
        } else if (eventFund != null && (eventFund!!.id == null || eventFund!!.id!! > 0)) {
            // Edit outstanding fund
            eventFund!!.account = edtPaypalEmail.text.toString()
            eventFund!!.description = edtDesc.text.toString()
            // Blank or non-integer text is stored as 0 here, so "12.50" saves a suggested donation
            // of 0.
            eventFund!!.suggestedDonation = stringToNumber(edtSuggested.text.toString())
            eventFund!!.goal = stringToNumber(edtGoal.text.toString())
            eventFund!!.showGoal = switchAmount.isChecked
            eventFund!!.showTotal = switchTotal.isChecked
            // Every edit saves the fund as active, even if it was inactive before.
            eventFund!!.active = true
            // The loading indicator appears only after validation passes, so a rejected fund never
            // leaves a spinner showing.
            if (mPresenter!!.validateInput(eventFund!!)) {
                showLoadingIndicator()
                mPresenter!!.updateFund(eventFund!!)
            }
        } else {
            // Else create new fund
            val newFund = PBEventFund(
                    true,
                    edtPaypalEmail.text.toString(),
                    edtDesc.text.toString(),
                    stringToNumber(edtSuggested.text.toString()),
                    stringToNumber(edtGoal.text.toString()),
                    switchAmount.isChecked,
                    switchTotal.isChecked)
            if (mPresenter!!.validateInput(newFund)) {
                // hasActiveFund is set before the create request returns, and fundCreatedFailure
                // does not set it back.
                eventSettings.hasActiveFund = true
                showLoadingIndicator()
                mPresenter!!.createFund(newFund)
            }
        }
    }

    override fun showBadEmailAlert() {
        this.showAlertDialog(R.string.sorry_alert_title, R.string.activity_add_contribution_bad_email, R.string.ok) { dialog, which -> dialog.dismiss() }
    }

    override fun showBadDescAlert() {
        this.showAlertDialog(R.string.sorry_alert_title, R.string.activity_add_contribution_no_account_desc, R.string.ok) { dialog, which -> dialog.dismiss() }
    }

    /**
     * Parses with toInt and falls back to 0 on any NumberFormatException: "25" gives 25, while "",
     * "abc" and "3000000000" (beyond Int range) all give 0.
     */
    private fun stringToNumber(tmp: String): Int {
        var value = 0
        try {
            value = tmp.toInt()
        } catch (e: NumberFormatException) {
            // Do nothing
        }
        return value
    }

    companion object {
        /**
         * These keys must match between start and onCreate; they are private, so start is the only
         * way to fill them.
         */
        private val EVENT_KEY = "EVENT"
        private val EVENT_FUND_KEY = "EVENT_FUND"
        private val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        /**
         * JvmStatic lets Java callers use AddContributionActivity.start directly; passing a null
         * eventFund opens the screen in create mode.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings, eventFund: PBEventFund?) {
            val intent = Intent(context, AddContributionActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            intent.putExtra(EVENT_FUND_KEY, eventFund)
            context.startActivity(intent)
        }
    }
}
