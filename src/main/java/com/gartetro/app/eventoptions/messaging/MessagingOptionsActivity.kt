/*
 * Lets the user turn messaging on or off for one event and save the choice through the presenter.
 * Callers open it with start(), which puts the event and its settings into intent extras; onCreate
 * reads them back, builds the presenter, binds this activity as its view and wires the switch and
 * save button. Saving shows a loading indicator that stays up until the presenter calls
 * errorUpdating, which shows a toast, or handleBack, which closes the screen.
 */
package com.gartetro.app.eventoptions.messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class MessagingOptionsActivity : BasePresenterActivity(), MessagingOptionsPresenter.View {

    private lateinit var switchEnable: SwitchCompat
    private lateinit var btnSave: Button

    /**
     * Null until onCreate builds it; getPresenter hands this same instance to the base class.
     */
    private var mPresenter: MessagingOptionsPresenter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings

    override fun getPresenter(): MessagingOptionsPresenter? {
        return mPresenter
    }

    override fun errorUpdating() {
        hideLoadingIndicator()
        Toast.makeText(this, "Issue updating message board options.", Toast.LENGTH_LONG).show()
    }

    override fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings) {
        hideLoadingIndicator()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_board_options)
        toolbar = this.findViewById<Toolbar>(R.id.default_toolbar)
        switchEnable = this.findViewById<SwitchCompat>(R.id.activity_message_board_options_switch)
        btnSave = this.findViewById<Button>(R.id.activity_message_board_options_save_btn)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle("Messaging")
        // Both extras must be present with these types, as start() puts them; a missing or
        // different extra makes the cast throw here.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings
        if (mPresenter == null) {
            mPresenter = MessagingOptionsPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
        }
        // The view is bound before setupListeners so the save button can call the presenter.
        mPresenter!!.initWithView(this)
        setupListeners()
    }

    private fun setupListeners() {
        // The switch starts from the stored value, and a save writes it back into this same
        // settings object before the server answers, so a failed update still leaves the local
        // flag changed.
        switchEnable.isChecked = eventSettings.allowMessaging
        btnSave.setOnClickListener {
            eventSettings.allowMessaging = switchEnable.isChecked
            // Only errorUpdating or handleBack hides this indicator.
            showLoadingIndicator()
            mPresenter!!.updatePBEventSettings(eventSettings,event)
        }
    }

    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        /**
         * Lets Java callers invoke start without going through the Companion object.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val starter = Intent(context, MessagingOptionsActivity::class.java)
            starter.putExtra(EVENT_KEY, event)
            starter.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(starter)
        }
    }
}
