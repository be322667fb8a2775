/*
 * Shows the contributions entry screen for an event. It reads the event and its settings from the
 * launching intent, builds a ContributionSettingsPresenter and asks it for the event's fund while
 * a loading indicator is on screen. The fund arrives later through getEventFundSuccess or
 * getEventFundFailure. Both hide the indicator, and only the success path keeps the fund. The
 * single button hands the event, its settings and whatever fund has been kept so far to
 * AddContributionActivity, then closes this screen.
 */
package com.gartetro.app.eventoptions.contributions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventFund
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class ContributionSettingsActivity: BasePresenterActivity(), ContributionSettingsPresenter.View {
    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        /**
         * Both models go in as Serializable extras under the keys that onCreate reads back with
         * getSerializableExtra.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, ContributionSettingsActivity::class.java).apply {
                putExtra(EVENT_KEY, event)
                putExtra(EVENT_SETTINGS_KEY, eventSettings)
            }
            context.startActivity(intent)
        }
    }

    private var toolbar: Toolbar? = null
    var btnCreate: Button? = null
    var textHeader: TextView? = null
    var textHeaderSub: TextView? = null
    var headerImage: ImageView? = null
    /**
     * Stays null until getEventFundSuccess runs. A failed fetch leaves it null.
     */
    private var eventFund: PBEventFund? = null
    private var event: PBEvent? = null
    private var eventSettings: PBEventSettings? = null
    private var mPresenter: ContributionSettingsPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_options_basic_create)
        toolbar = findViewById(R.id.default_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Contributions"
        // The casts assume start() supplied both extras. The event must be non-null because the
        // presenter constructor below dereferences it with !!.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings
        // On a freshly created activity mPresenter is always null here, so a new presenter is
        // built for every onCreate.
        if (mPresenter == null) {
            mPresenter = ContributionSettingsPresenter(
                AppController.getInstance().eventManager, PBAPI.getInstance(), event!!, eventSettings
            )
        }
        // The presenter reports results through its nullable view, so this activity is attached
        // before the fund request below is sent.
        mPresenter!!.initWithView(this)

        btnCreate = findViewById(R.id.activity_options_basic_create_btn)
        headerImage = findViewById(R.id.activity_options_basic_create_image)
        textHeader = findViewById(R.id.activity_options_basic_create_text_1)
        textHeaderSub = findViewById(R.id.activity_options_basic_create_text_2)
        headerImage!!.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icn_piggy_bank))
        btnCreate!!.text = getString(R.string.activity_contribution_add_contribution)
        textHeader!!.text = getString(R.string.activity_contribution_options_desc)
        // Only one header line is used on this screen, so the second one is collapsed rather than
        // left blank.
        textHeaderSub!!.visibility = View.GONE

        // If tapped before the fund response arrives, or after it failed, eventFund is still null
        // and AddContributionActivity receives null. Calling finish() removes this screen, so
        // going back from the next one skips it.
        btnCreate!!.setOnClickListener {
            AddContributionActivity.start(this, event!!, eventSettings!!, eventFund)
            finish()
        }
        // The indicator is shown just before the request and hidden in both fetch callbacks, so
        // either outcome clears it.
        showLoadingIndicator()
        mPresenter!!.getEventFund()
    }

    override fun getPresenter(): ContributionSettingsPresenter? {
        return mPresenter
    }

    override fun getEventFundFailure() {
        hideLoadingIndicator()
    }

    override fun getEventFundSuccess(fund: PBEventFund) {
        hideLoadingIndicator()
        this.eventFund = fund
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

    override fun updateEventFundFailed() {
    }

    override fun updateEventFundSuccess(fund: PBEventFund) {
    }

    override fun fundCreatedFailure() {
    }
}
