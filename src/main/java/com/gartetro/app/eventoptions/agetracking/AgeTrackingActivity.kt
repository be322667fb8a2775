/*
 * Shows one switch that turns age groups on or off for an event, and saves each change through the
 * presenter. Flipping the switch writes the new value into the settings object from the intent,
 * shows a full-screen loading overlay and asks the presenter to send the settings. The presenter
 * answers through one of two callbacks. On failure the overlay is hidden and a toast is shown. On
 * success the overlay is hidden and the screen closes. start() puts the event and settings into
 * the intent under the keys that onCreate reads back.
 */
package com.gartetro.app.eventoptions.agetracking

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

class AgeTrackingActivity : BasePresenterActivity(), AgeTrackingPresenter.View {


    private var mPresenter : AgeTrackingPresenter? = null
    override fun getPresenter(): AgeTrackingPresenter? {
        return mPresenter
    }
    private lateinit var toolbar: Toolbar
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings
    private lateinit var switchEnable: SwitchCompat


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_age_tracking)

        toolbar = findViewById(R.id.default_toolbar)
        switchEnable = findViewById(R.id.activity_track_age_switch)

        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle("Age Tracking")

        // Both extras must be present and of these types, or the casts throw; the keys must match
        // those used in start().
        event = intent.getSerializableExtra("EVENT") as PBEvent
        eventSettings = intent.getSerializableExtra("EVENT_SETTINGS") as PBEventSettings

        if (mPresenter == null) {
            mPresenter = AgeTrackingPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
        }
        mPresenter!!.initWithView(this)

        // The switch is set before the listener is attached, so showing the saved value does not
        // send an update.
        switchEnable.isChecked = eventSettings.ageGroupsEnabled

        switchEnable.setOnCheckedChangeListener { buttonView, isChecked ->
            eventSettings.ageGroupsEnabled = isChecked
            showFullScreenLoadingIndicator()
            // The request runs asynchronously, and the overlay stays up until one of the two
            // callbacks below hides it.
            mPresenter!!.updatePBEventSettings(eventSettings,event)
        }

    }

    /**
     * The switch keeps the value the user chose even though saving failed.
     */
    override fun updateSettingsFailed() {
        hideFullScreenLoadingIndicator()
        Toast.makeText(this,"Issue updating settings",Toast.LENGTH_SHORT).show()
    }

    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
        hideFullScreenLoadingIndicator()
        // The settings returned by the presenter are not used here; success only closes the
        // screen.
        finish()
    }


    companion object {

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {

            val ageRestrictions = Intent(context, AgeTrackingActivity::class.java)
            ageRestrictions.putExtra("EVENT", event)
            ageRestrictions.putExtra("EVENT_SETTINGS",eventSettings)


            context.startActivity(ageRestrictions)
        }
    }

}
