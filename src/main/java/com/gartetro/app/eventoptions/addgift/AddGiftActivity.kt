/*
 * Collects a gift registry URL for one event and submits it through AddGiftPresenter. `start`
 * packs the event and its settings as serializable extras, and `onCreate` reads them back, builds
 * the presenter and wires the add button. A non-empty URL shows the loading indicator and calls
 * `addGiftRegistry`. The presenter later answers through `createGiftSuccess`, which closes the
 * screen, or `createGiftFailed`, which shows a toast.
 */
package com.gartetro.app.eventoptions.addgift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventRegistry
import com.gartetro.api.model.PBEventSettings
import com.gartetro.api.model.PBGiftRegistry
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

import kotlin.jvm.JvmStatic

class AddGiftActivity : BasePresenterActivity(), AddGiftPresenter.View {

    private var mPresenter: AddGiftPresenter? = null

    private var btnAdd: Button? = null
    private var toolbar: Toolbar? = null

    private var edtUrl: EditText? = null
    private var event: PBEvent? = null
    private var eventSettings: PBEventSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_option_with_text)

        toolbar = findViewById (R.id.default_toolbar) as Toolbar
        btnAdd = findViewById (R.id.activity_options_basic_create_btn) as Button
        edtUrl = findViewById (R.id.activity_add_registry_url) as EditText

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Gift Registry"

        // These casts throw if an extra is missing or of another type, so the screen depends on
        // being opened through `start`.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        // A presenter is built only when none exists yet, and the view is attached to it in either
        // case.
        if (mPresenter == null) {
            mPresenter = AddGiftPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event!!, eventSettings!!)
        }
        mPresenter!!.initWithView(this)

        btnAdd!!.setOnClickListener {
            // Only emptiness is checked, so a URL made only of spaces is still sent.
            if (edtUrl!!.text.length > 0){
            showFullScreenLoadingIndicator()
                mPresenter!!.addGiftRegistry(edtUrl!!.text.toString())
            }else{
                // For empty input, an alert is shown whose OK button only dismisses it, leaving
                // the user on the form.
                showAlertDialog(R.string.event_details_message_length_title, R.string.activity_add_gift_nonform_url, R.string.ok
                ) { dialog, which -> dialog.dismiss() }
            }
        }

    }

    override fun getPresenter(): AddGiftPresenter? {
        return mPresenter
    }

    /**
     * This hides the indicator shown by the add click, then closes the screen.
     */
    override fun createGiftSuccess() {
        hideFullScreenLoadingIndicator()
        this!!.finish()
    }

    /**
     * On failure the screen stays open with the entered URL, so the user can retry.
     */
    override fun createGiftFailed() {
        hideFullScreenLoadingIndicator()
        Toast.makeText(this, "Issue adding gift registry.", Toast.LENGTH_LONG).show()
    }

    /**
     * This and the callbacks below are required by AddGiftPresenter.View, and this screen does
     * nothing with them.
     */
    override fun getGiftRegistrySuccess(eventRegistry: PBEventRegistry) {

    }

    override fun getGiftRegistryFailed() {
    }

    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
    }

    override fun updateSettingsFailed() {
    }

    override fun destroyGiftSuccess(item: PBGiftRegistry) {
    }

    override fun destroyGiftFailure() {
    }

    override fun destroyAllRegistriesSuccess() {
    }

    override fun destroyAllRegistriesFailure() {
    }

    companion object {
        /**
         * The same keys are used to write the extras in `start` and to read them in `onCreate`.
         */
        private val EVENT_KEY = "EVENT"
        private val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val mIntent = Intent(context, AddGiftActivity::class.java)
            mIntent.putExtra(EVENT_KEY, event)
            mIntent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(mIntent)
        }
    }



}
