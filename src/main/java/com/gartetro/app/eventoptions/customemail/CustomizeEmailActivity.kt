/*
 * Lets the user edit the subject and body of an event's email and saves them through
 * CustomizeEmailPresenter. onCreate reads the event and its settings from the intent, builds the
 * presenter and attaches itself as its view, and then setupListeners wires up the widgets. While
 * either field changes, the text watchers keep the switch checked when the text differs from the
 * defaults. Unchecking the switch restores the defaults, and Save sends the settings. The
 * presenter later calls errorUpdating or handleBack when the update result arrives.
 */
package com.gartetro.app.eventoptions.customemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class CustomizeEmailActivity : BasePresenterActivity(), CustomizeEmailPresenter.View {

    /**
     * Built in onCreate; every listener dereferences it with !!, so none of them may run before
     * onCreate has set it.
     */
    private var mPresenter: CustomizeEmailPresenter? = null
    private lateinit var event: PBEvent
    /**
     * Edited in place by the listeners and reassigned to the presenter's default-filled result;
     * this is the object sent on save.
     */
    private lateinit var eventSettings: PBEventSettings
    private lateinit var toolbar: Toolbar
    private lateinit var switchEnable: SwitchCompat
    private lateinit var edtEmailSubject: EditText
    private lateinit var edtEmailMsg: EditText
    private lateinit var btnSave: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customize_email)
        toolbar = findViewById(R.id.default_toolbar)
        switchEnable = findViewById(R.id.activity_auto_reminder_switch)
        edtEmailSubject = findViewById(R.id.activity_customize_email_subject_text)
        edtEmailMsg = findViewById(R.id.activity_customize_email_message_text)
        btnSave = findViewById(R.id.activity_customize_email_btn_save)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle("Customize Email")
        // Both extras must be present with these types, as start puts them; a missing extra makes
        // the cast throw.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        if (mPresenter == null) {
            val eventManager = AppController.getInstance().eventManager
            val pbapi = PBAPI.getInstance()
            mPresenter = CustomizeEmailPresenter(eventManager, pbapi, event, eventSettings)
        }
        // Attaching this activity lets the presenter's update notifications reach errorUpdating
        // and handleBack.
        mPresenter!!.initWithView(this)
        setupListeners()
    }

    override fun getPresenter(): CustomizeEmailPresenter? {
        return mPresenter
    }

    override fun errorUpdating() {
        hideLoadingIndicator()
        Toast.makeText(this, "Issue updating custom email", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called by the presenter after a successful update; the arguments are unused and the screen
     * just closes.
     */
    override fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings) {
        hideLoadingIndicator()
        finish()
    }

    private fun setupListeners() {
        btnSave.setOnClickListener{
            // The field text is copied into the settings before the check, so the presenter judges
            // exactly what will be saved.
            eventSettings.emailBody = edtEmailMsg.text.toString()
            eventSettings.emailSubject = edtEmailSubject.text.toString()
            // When the trimmed text matches a default pair, it is replaced by the exact default
            // strings, so a default body typed with trailing spaces is saved without them.
            if(!mPresenter!!.isCustomEmailEnabled(eventSettings, event)){
                eventSettings = mPresenter!!.getDefaultEmailMessage(event , eventSettings)
            }
            mPresenter!!.updatePBEventSettings(eventSettings, event)
            // The indicator stays up until the presenter reports success or failure.
            showLoadingIndicator()
        }

        edtEmailMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The typed body is compared with the subject currently in the subject field.
                // With no stored subject, the switch is left as is.
                if (eventSettings.emailSubject != null)
                    switchEnable.isChecked = mPresenter!!.isCustomEmailEnabled(event,
                            s.toString() , edtEmailSubject.text.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        edtEmailSubject.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Same rule as the body watcher with the roles swapped: the stored body must be
                // non-null, and the typed subject is compared with the current body field.
                if (eventSettings.emailBody != null)
                    switchEnable.isChecked = mPresenter!!.isCustomEmailEnabled(event,
                            edtEmailMsg.text.toString() , s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Only unchecking acts; checking the switch changes no text. The setText calls below fire
        // both text watchers, which then recompute the switch from the restored defaults.
        switchEnable.setOnCheckedChangeListener { _, isChecked ->
            if(!isChecked){
                eventSettings = mPresenter!!.getDefaultEmailMessage(event , eventSettings)
                edtEmailSubject.setText(eventSettings.emailSubject)
                edtEmailMsg.setText(eventSettings.emailBody)
            }
        }

        // The fields are filled after the watchers are attached, so when the stored subject and
        // body are non-null these calls also set the switch's starting state.
        edtEmailSubject.setText(eventSettings.emailSubject)
        edtEmailMsg.setText(eventSettings.emailBody )
    }

    // Starts this screen for the given event and its settings
    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            // Both objects travel as Serializable extras, and onCreate reads them back under the
            // same keys.
            val intent = Intent(context, CustomizeEmailActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(intent)
        }
    }

}
