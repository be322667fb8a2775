/*
 * Screen where the user enters an email address to add a co-host to an event. start() packs the
 * event and its settings as serializable extras. onCreate reads them back, builds a
 * CohostPresenter once, sets up the shared text-entry layout for email input, then attaches itself
 * as the view. A valid address goes to addCohost with a loading indicator shown. The presenter
 * then calls createCohostSuccess, which closes the screen, or createCohostFailure, which shows an
 * alert.
 */
package com.gartetro.app.eventoptions.cohosts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBCoHost
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventCoHosts
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.StringUtil

class AddCohostActivity : BasePresenterActivity(), CohostPresenter.View {
    /**
     * Nullable so onCreate builds the presenter only when none exists. getPresenter returns null
     * until then.
     */
    private var mPresenter: CohostPresenter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var btnAdd: Button
    private lateinit var edtUrl: EditText
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings

    override fun getPresenter(): CohostPresenter? {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_option_with_text)

        toolbar = this.findViewById(R.id.default_toolbar)
        this.btnAdd = this.findViewById(R.id.activity_options_basic_create_btn)
        this.edtUrl = this.findViewById(R.id.activity_add_registry_url)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Add Host"

        // Both extras must be present, as start() provides them. A missing or wrong-typed extra
        // makes the cast throw.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        if (mPresenter == null) {
            mPresenter = CohostPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
        }

        this.btnAdd.text = this.getString(R.string.activity_create_cohost_add)
        this.edtUrl.hint = "Email Address"
        this.edtUrl.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        this.btnAdd.setOnClickListener {
            // The empty check short-circuits first, so "" goes straight to the alert. Only text
            // that StringUtil.isValidEmail accepts reaches the presenter.
            if (edtUrl.text.isNotEmpty() && StringUtil.isValidEmail(edtUrl.text.toString())) {
                // The indicator stays up until createCohostSuccess or createCohostFailure hides
                // it.
                showLoadingIndicator()
                mPresenter!!.addCohost(edtUrl.text.toString())
            } else {
                showAlertDialog(R.string.edit_invite_invalid_email_alert_title, R.string.edit_invite_invalid_email_alert_message, R.string.ok, { dialog, _ ->
                    dialog.dismiss()
                })
            }
        }

        // Attaches this activity so the presenter's results reach the callbacks below.
        mPresenter!!.initWithView(this)
    }

    /**
     * The new cohost is not used; finishing returns to the previous screen.
     */
    override fun createCohostSuccess(cohost: PBCoHost) {
        hideLoadingIndicator()
        finish()
    }

    /**
     * Shows the bad-email message for any creation failure, whatever caused it.
     */
    override fun createCohostFailure() {
        hideLoadingIndicator()
        showAlertDialog(R.string.error_alert_title, R.string.activity_add_contribution_bad_email, R.string.ok, { dialog, _ ->
            dialog.dismiss()
        })
    }

    /**
     * This screen only adds co-hosts, so the delete, fetch and settings callbacks below have empty
     * bodies.
     */
    override fun deleteCohostFailure() {
    }

    override fun deleteCohostSuccess(cohost: PBCoHost) {
    }

    override fun getCohostSuccess(eventHosts: PBEventCoHosts) {
    }

    override fun getCohostFailure() {
    }

    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
    }

    override fun updateSettingsFailed() {
    }

    override fun deleteAllCohostSuccess() {
    }

    override fun deleteAllCohostFailure() {
    }

    companion object {
        /**
         * The same keys are written in start() and read in onCreate, so both sides must use these
         * constants.
         */
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val starter = Intent(context, AddCohostActivity::class.java)
            starter.putExtra(EVENT_KEY, event)
            starter.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(starter)
        }
    }
}
