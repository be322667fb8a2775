/*
 * Shows the co-hosts of one event, opens the add screen, and lets the user turn co-hosting off,
 * which removes every co-host after a confirmation. Each action calls a CohostPresenter method
 * that sends a PBAPI request. The result arrives later through one of the View callbacks below,
 * which hide the loading indicator and update the list or the switch. The last fetched
 * PBEventCoHosts is kept in eventCohosts, so a single deletion can be applied locally without
 * fetching the list again.
 */
package com.gartetro.app.eventoptions.cohosts

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBCoHost
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventCoHosts
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity
import java.io.Serializable

class CohostDetailActivity : BasePresenterActivity(), CohostPresenter.View {

    private lateinit var toolbar: Toolbar
    private lateinit var switchEnable: SwitchCompat
    private lateinit var btnAdd: Button
    private lateinit var txtSwitchLabel: TextView
    private lateinit var txtDivHeader: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings

    private var mPresenter: CohostPresenter? = null
    /**
     * Null until the first successful fetch; deleteCohostSuccess dereferences it with !!, so a
     * delete result has to follow a successful fetch.
     */
    private var eventCohosts: PBEventCoHosts? = null

    /**
     * Fetches again every time the screen returns, for example from AddCohostActivity, so
     * getCohostSuccess rebuilds the list from the server's answer.
     */
    override fun onResume() {
        super.onResume()
        mPresenter!!.getCohosts()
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

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Add a Host"
        // Casting a missing extra to a non-null type throws, so this activity must be launched
        // through start(), which puts both extras.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        if (mPresenter == null) {
            mPresenter = CohostPresenter(
                eventManager = AppController.getInstance().eventManager,
                mPBAPI = PBAPI.getInstance(),
                mEvent = event,
                mPBEventSettings = eventSettings
            )
        }

        btnAdd.text = getString(R.string.activity_cohost_detail_add_button)
        txtSwitchLabel.text = getString(R.string.activity_cohost_detail_switch_lable)
        txtDivHeader.text = getString(R.string.activity_cohost_details_div_header)

        // Set before the change listener is attached below, so this starting value does not open
        // the confirmation dialog.
        switchEnable.isChecked = eventSettings.hasCoHosts

        recyclerView.layoutManager = LinearLayoutManager(this)

        mPresenter!!.initWithView(this)

        btnAdd.setOnClickListener {
            AddCohostActivity.start(this, event, eventSettings)
        }

        // Only the switch to off is handled; switching on does nothing here, which is also why the
        // code below can set isChecked back to true without opening the dialog again.
        switchEnable.setOnCheckedChangeListener { _, isChecked ->
            // Turning co-hosts off asks before removing all of them
            if (!isChecked) {
                super.showConfirmationDialog(R.string.activity_cohost_warning_title, R.string.activity_cohost_warning_msg,
                    R.string.yes,
                    R.string.no,
                    DialogInterface.OnClickListener { dialog, which ->
                        when (which) {
                            // Declining restores the switch; that fires this listener again with
                            // isChecked true, which it ignores.
                            DialogInterface.BUTTON_NEGATIVE -> {
                                dialog.dismiss()
                                switchEnable.isChecked = true
                            }
                            // Confirming sends one request for all co-hosts; the indicator stays
                            // up until deleteAllCohostSuccess or deleteAllCohostFailure hides it.
                            DialogInterface.BUTTON_POSITIVE -> {
                                mPresenter!!.deleteAllCoHosts()
                                super.showFullScreenLoadingIndicator()
                            }
                        }

                    })
            }

        }

        mPresenter!!.getCohosts()
        super.showFullScreenLoadingIndicator()
    }

    override fun getPresenter(): CohostPresenter? {
        return mPresenter
    }

    /**
     * Copies the returned list into a new ArrayList and replaces the adapter on each result, so
     * the adapter never holds the same list object as eventCohosts.
     */
    override fun getCohostSuccess(eventHosts: PBEventCoHosts) {
        super.hideFullScreenLoadingIndicator()
        eventCohosts = eventHosts
        val cohosts = ArrayList(eventCohosts!!.coHosts)
        recyclerView.adapter = AdapterCoHosts(cohosts, this, mPresenter!!)
    }

    override fun getCohostFailure() {
        super.hideFullScreenLoadingIndicator()
        Toast.makeText(this, "Issue retrieving co-hosts for this event", Toast.LENGTH_SHORT).show()
    }

    override fun deleteCohostSuccess(cohost: PBCoHost) {
        super.hideLoadingIndicator()
        // remove finds the entry by PBCoHost equality; if nothing matches, the list stays as it
        // was and is simply drawn again.
        eventCohosts!!.coHosts.remove(cohost)
        val cohosts = ArrayList(eventCohosts!!.coHosts)
        recyclerView.adapter = AdapterCoHosts(cohosts, this, mPresenter!!)
    }

    override fun deleteCohostFailure() {
        super.hideLoadingIndicator()
        Toast.makeText(this, "Issue removing co-host", Toast.LENGTH_SHORT).show()
    }

    /**
     * Settings and create results are not used on this screen, so these callbacks do nothing.
     */
    override fun updateSettingsFailed() {
    }

    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
    }

    override fun createCohostFailure() {
    }

    override fun createCohostSuccess(cohost: PBCoHost) {
    }

    /**
     * Once all co-hosts are gone, the screen closes itself.
     */
    override fun deleteAllCohostSuccess() {
        super.hideFullScreenLoadingIndicator()
        onBackPressed()
    }

    /**
     * The user's confirmation left the switch off, so it is turned back on to match the co-hosts
     * that still exist.
     */
    override fun deleteAllCohostFailure() {
        super.hideFullScreenLoadingIndicator()
        switchEnable.isChecked = true
        Toast.makeText(this, "Issue removing all co-hosts", Toast.LENGTH_SHORT).show()
    }

    companion object {

        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, CohostDetailActivity::class.java)
            // The casts pick the Serializable overload of putExtra, which matches
            // getSerializableExtra in onCreate.
            intent.putExtra(EVENT_KEY, event as Serializable)
            intent.putExtra(EVENT_SETTINGS_KEY, eventSettings as Serializable)
            context.startActivity(intent)
        }
    }
}
