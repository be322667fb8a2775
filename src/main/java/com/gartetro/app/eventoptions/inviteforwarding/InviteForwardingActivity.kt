/*
 * Lets the user turn invitation forwarding for one event on or off. `start` packs the event and
 * its settings into the Intent, and `onCreate` reads them back, creates or reuses the presenter
 * and sets the switch. Each toggle writes the new value into the same `eventSettings` object,
 * shows a full-screen loading indicator and asks the presenter to save it. The presenter then
 * calls back: on failure the indicator hides and a toast appears, and on success the indicator
 * hides and the screen closes.
 */
package com.gartetro.app.eventoptions.inviteforwarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class InviteForwardingActivity : BasePresenterActivity(), InviteForwardingPresenter.View {

    private lateinit var toolbar: Toolbar
    private lateinit var switchEnable: SwitchCompat

    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forward_invite)

        toolbar = findViewById(R.id.default_toolbar)
        switchEnable = findViewById(R.id.activity_forward_invite_switch)

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Invitation Forwarding"

        // Both extras must be present, because a missing or wrongly typed extra makes these
        // non-null casts throw.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        // A new presenter is built only when none is set yet, so an existing one is kept.
        if (mPresenter == null) {
            mPresenter = InviteForwardingPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
        }

        mPresenter!!.initWithView(this)

        // The switch is set before the listener is attached, so setting its initial state sends no
        // update.
        switchEnable.isChecked = eventSettings.allowGuestsToForward

        // Any change, including turning it back, sends a fresh update with the whole settings
        // object.
        switchEnable.setOnCheckedChangeListener { _, b ->
            eventSettings.allowGuestsToForward = b

            showFullScreenLoadingIndicator();
            mPresenter!!.updatePBEventSettings(eventSettings, event)
        }
    }

    private var mPresenter: InviteForwardingPresenter? = null
    override fun getPresenter(): InviteForwardingPresenter? {
        return mPresenter
    }

    override fun updateSettingsFailed() {
        hideFullScreenLoadingIndicator()
        Toast.makeText(this, "Issue updating settings", Toast.LENGTH_SHORT).show()
    }

    /**
     * The settings returned here are not used; the screen simply closes.
     */
    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
        hideFullScreenLoadingIndicator()
        finish()
    }

    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, InviteForwardingActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(intent)
        }
    }
}
