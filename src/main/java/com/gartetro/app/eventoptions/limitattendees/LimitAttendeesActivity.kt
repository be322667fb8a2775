/*
 * Lets the user set or clear a guest-list cap on an event's settings and save it through a
 * presenter. The activity reads the event and its settings from intent extras, builds the
 * presenter and attaches itself as the presenter's view. A switch and a number field are kept in
 * step both ways: typing a positive number turns the switch on, and turning the switch off while
 * the field is unfocused clears the cap. Saving copies the parsed count into the settings, shows a
 * loading indicator and asks the presenter to update. The presenter's success or failure callback
 * then hides the indicator and either closes the screen or shows a toast.
 */
package com.gartetro.app.eventoptions.limitattendees

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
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

class LimitAttendeesActivity : BasePresenterActivity(), LimitAttendeesPresenter.View {

    private lateinit var toolbar: Toolbar
    private lateinit var switchEnable: SwitchCompat
    private lateinit var edtLimitCount: EditText
    private lateinit var btnSave: Button
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings
    private var mPresenter: LimitAttendeesPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_limit_attendees)
        toolbar = findViewById(R.id.default_toolbar)
        switchEnable = findViewById(R.id.activity_limit_attendees_switch)
        edtLimitCount = findViewById(R.id.activity_limit_attendees_text_box)
        btnSave = findViewById(R.id.activity_limit_attendees_btn_save)

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Limit Attendees"

        // start puts both extras under these keys; a missing extra or one of another type makes
        // these casts throw.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        if (mPresenter == null) {
            mPresenter = LimitAttendeesPresenter(AppController.getInstance().eventManager, PBAPI.getInstance(), event, eventSettings)
        }
        mPresenter!!.initWithView(this)

        // This runs before either listener is attached, so setting the text and switch here does
        // not call handleSwitch or the text watcher. A cap of null or 0 shows "0" and leaves the
        // switch off.
        if (eventSettings.guestListCap != null && eventSettings.guestListCap!! > 0) {
            edtLimitCount.setText(eventSettings.guestListCap.toString())
            switchEnable.isChecked = true
        } else {
            edtLimitCount.setText("0")
        }
        edtLimitCount.clearFocus()

        switchEnable.setOnCheckedChangeListener { p0, p1 -> handleSwitch(p1) }

        edtLimitCount.addTextChangedListener(object : TextWatcher {
            // Empty or non-numeric text unchecks the switch with the live listener in place, so
            // handleSwitch runs. A value such as 12 checks it. 0 unchecks it with the listener
            // swapped out. Negative values leave the switch unchanged.
            override fun afterTextChanged(text: Editable?) {
                try {
                    text.toString().toInt()
                } catch (nfe: NumberFormatException) {
                    switchEnable.isChecked = false
                    return
                }
                if (text.toString().toInt() > 0) {
                    switchEnable.isChecked = true
                } else if (text.toString().toInt() == 0) {
                    // Uncheck without triggering handleSwitch, then restore the listener
                    switchEnable.setOnCheckedChangeListener {_, isChecked -> }
                    switchEnable.isChecked = false
                    switchEnable.setOnCheckedChangeListener { p0, p1 -> handleSwitch(p1) }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // For example, "25" stores a cap of 25, while "0", "-3" or an empty field stores null. The
        // settings object is changed in place before it is sent.
        btnSave.setOnClickListener {
            try {
                if (edtLimitCount.text.toString().toInt() > 0) {
                    eventSettings.guestListCap = edtLimitCount.text.toString().toInt()
                } else {
                    eventSettings.guestListCap = null
                }
            } catch (nfe: NumberFormatException) {
                // Unparsable input, such as a cleared field, clears the cap to null.
                eventSettings.guestListCap = null
            }
            showLoadingIndicator()
            mPresenter!!.updatePBEventSettings(eventSettings, event)
        }
    }

    override fun getPresenter(): LimitAttendeesPresenter? {
        return mPresenter
    }

    override fun updateSettingsFailed() {
        hideLoadingIndicator()
        Toast.makeText(this, "Issue updating settings", Toast.LENGTH_SHORT).show()
    }

    /**
     * The returned settings are not applied here; the screen just closes.
     */
    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
        hideLoadingIndicator()
        finish()
    }

    private fun showKeyboardAndRequestFocus() {
        edtLimitCount.requestFocus(View.FOCUS_RIGHT)
        edtLimitCount.setSelection(edtLimitCount.text.length)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edtLimitCount, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only the local settings object and the field change here; nothing is sent until Save is
     * pressed. Turning the switch off while the field has focus, for example from the watcher's
     * catch branch while typing, takes the else branch and keeps the keyboard up.
     */
    private fun handleSwitch(isChecked: Boolean) {
        if (!isChecked && !edtLimitCount.hasFocus()) {
            eventSettings.guestListCap = null
            edtLimitCount.setText("0")
            edtLimitCount.clearFocus()
        } else {
            showKeyboardAndRequestFocus()
        }
    }

    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        /**
         * Packs the event and settings under the keys that onCreate reads back.
         */
        @JvmStatic fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, LimitAttendeesActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(intent)
        }

    }


}
