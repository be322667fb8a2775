/*
 * Lets the user view an event's existing fund and turn it off. onCreate reads the event and its
 * settings from the intent, seeds the switch from hasActiveFund, attaches itself to a
 * ContributionSettingsPresenter and requests the fund. getEventFundSuccess stores the fund in
 * fundOptions and fills in the description, suggested amount and goal. Turning the switch off
 * marks the stored fund inactive and sends it through updateFund behind a full-screen indicator.
 * Success closes the screen, while failure keeps it open and shows a toast. Turning the switch on
 * sends nothing.
 */
package com.gartetro.app.eventoptions.contributions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventFund
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class ManageFundActivity: BasePresenterActivity(), ContributionSettingsPresenter.View {
    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, ManageFundActivity::class.java).apply {
                putExtra(EVENT_KEY, event)
                putExtra(EVENT_SETTINGS_KEY, eventSettings)
            }
            context.startActivity(intent)
        }
    }

    /**
     * All views are assigned at the top of onCreate, before anything reads them.
     */
    private lateinit var toolbar: Toolbar
    private lateinit var switchEnable: SwitchCompat
    private lateinit var txtDesc: TextView
    private lateinit var txtSuggested: TextView
    private lateinit var txtGoal: TextView
    private var event: PBEvent? = null
    private var eventSettings: PBEventSettings? = null
    private var mPresenter: ContributionSettingsPresenter? = null
    /**
     * Set only by getEventFundSuccess. The switch listener refuses to deactivate while this is
     * null.
     */
    private var fundOptions: PBEventFund? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manage_fund)

        toolbar = findViewById(R.id.default_toolbar)
        switchEnable = findViewById(R.id.activity_manage_fund_switch)
        txtDesc = findViewById(R.id.activity_manage_fund_desc)
        txtSuggested = findViewById(R.id.activity_manage_suggested_amount)
        txtGoal = findViewById(R.id.activity_manage_goal_amount)

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Contribution"
        // The !! makes a missing extra throw NullPointerException before the cast is attempted.
        event = intent.getSerializableExtra(EVENT_KEY)!! as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY)!! as PBEventSettings
        if (mPresenter == null) {
            mPresenter = ContributionSettingsPresenter(
                AppController.getInstance().eventManager,
                PBAPI.getInstance(),
                event!!,
                eventSettings
            )
        }
        // The checked state is set before the listener is installed, so this initial value does
        // not trigger an update.
        switchEnable.isChecked = eventSettings!!.hasActiveFund
        mPresenter!!.initWithView(this)
        mPresenter!!.getEventFund()
        // Turning the switch off deactivates the fund on the server
        switchEnable.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                val fund = fundOptions
                if (fund == null) {
                    // The fund has not been loaded, so there is nothing to deactivate yet.
                    switchEnable.isChecked = true
                    return@setOnCheckedChangeListener
                }
                // This changes the same object held in fundOptions, so after a failed update the
                // stored fund still reads inactive.
                fund.active = false
                showFullScreenLoadingIndicator()
                mPresenter!!.updateFund(fund)
            }
        }
    }

    override fun getPresenter(): ContributionSettingsPresenter? {
        return mPresenter
    }

    /**
     * No indicator is shown for the initial fetch, so there is nothing to hide here.
     */
    override fun getEventFundSuccess(fund: PBEventFund) {
        fundOptions = fund
        txtDesc.text = fund.description
        // The amount is concatenated through its string form, so a suggestedDonation of 25 is
        // shown as "$25".
        txtSuggested.text = "$" + fund.suggestedDonation
        txtGoal.text = "$" + fund.goal
    }

    /**
     * Only a successful update closes the screen.
     */
    override fun updateEventFundSuccess(fund: PBEventFund) {
        hideFullScreenLoadingIndicator()
        finish()
    }

    /**
     * The screen stays open with the switch still off, and fundOptions keeps active set to false.
     */
    override fun updateEventFundFailed() {
        hideFullScreenLoadingIndicator()
        Toast.makeText(this, "Issue updating contribution settings", Toast.LENGTH_LONG).show()
    }

    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
    }

    override fun fundCreatedSuccess(fund: PBEventFund) {
    }

    override fun updateSettingsFailed() {
    }

    override fun showBadEmailAlert() {
    }

    override fun showBadDescAlert() {
    }

    override fun getEventFundFailure() {
    }

    override fun fundCreatedFailure() {
    }
}
