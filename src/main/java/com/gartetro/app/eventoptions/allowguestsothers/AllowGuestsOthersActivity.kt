/*
 * Lets the user choose whether invitees may bring guests and how many, from 0 to 10, then saves
 * that choice. The screen is opened through start with an event and its settings, which onCreate
 * reads back from the intent. The switch and the plus and minus buttons change that settings
 * object in place and keep the count label in step. Saving hands the settings to the presenter,
 * and the loading indicator stays up until the presenter calls errorUpdating or handleBack.
 */
package com.gartetro.app.eventoptions.allowguestsothers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenterActivity

class AllowGuestsOthersActivity: BasePresenterActivity(), AllowGuestsOthersPresenter.View {

    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        /**
         * Both values travel as extras under the keys above; onCreate reads them with
         * getSerializableExtra and casts them, so they must be present and of these types.
         */
        @JvmStatic fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) =
                context.startActivity(Intent(context, AllowGuestsOthersActivity::class.java)
                        .putExtra(EVENT_KEY, event)
                        .putExtra(EVENT_SETTINGS_KEY, eventSettings))
    }

    private var mPresenter: AllowGuestsOthersPresenter?= null
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings
    private lateinit var toolbar: Toolbar
    private lateinit var switchAllowGuests: SwitchCompat
    private lateinit var btnSave: Button
    private lateinit var btnSub: ImageView
    private lateinit var btnAdd: ImageView
    private lateinit var txtPeoplePerGuest: TextView

    override fun getPresenter(): AllowGuestsOthersPresenter? {
        return mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guest_allow_others)

        toolbar = findViewById(R.id.default_toolbar)
        switchAllowGuests = findViewById(R.id.activity_guest_allow_others_switch)
        btnSave = findViewById(R.id.activity_guest_allow_btn_save)
        btnAdd = findViewById(R.id.activity_guest_allow_add_guest)
        btnSub = findViewById(R.id.activity_guest_allow_remove_guest)
        txtPeoplePerGuest = findViewById(R.id.activity_guest_allow_num_text)

        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Additional Guests"

        // The listeners below change this settings object directly, and save sends this same
        // object.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        // The presenter is built once per activity instance, while initWithView runs on every
        // onCreate.
        if (mPresenter == null) {
            val eventManager: EventManager = AppController.getInstance().eventManager
            val instance: PBAPI = PBAPI.getInstance()
            mPresenter = AllowGuestsOthersPresenter(eventManager, instance, event, eventSettings)
        }
        mPresenter!!.initWithView(this)

        setupListeners()
    }

    private fun setupListeners() {

        // The initial state is set before any listener is attached, so checking the switch here
        // does not run the switch listener. When guests are not allowed, the label shows 0 but the
        // stored limit is left unchanged.
        if (eventSettings.allowInviteesGuests) {
            switchAllowGuests.isChecked = true

            if (eventSettings.inviteesGuestsLimit != null) {
                setNumText(eventSettings.inviteesGuestsLimit!!)
            }

        } else {
            setNumText(0)
        }

        //switch checked change listener
        switchAllowGuests.setOnCheckedChangeListener {_, isChecked ->
            if (eventSettings.inviteesGuestsLimit != null) {
                // Turning the switch on with a limit of 0 or less raises it to 1, and turning it
                // off clears the flag and sets the limit to 0. Turning it on with a positive limit
                // keeps that limit. The buttons below also fire this listener when they change the
                // switch state.
                if (isChecked && eventSettings.inviteesGuestsLimit!! <= 0) {
                    eventSettings.allowInviteesGuests = true
                    eventSettings.inviteesGuestsLimit = 1
                } else if (!isChecked && eventSettings.inviteesGuestsLimit!! >= 0) {
                    eventSettings.allowInviteesGuests = false
                    eventSettings.inviteesGuestsLimit = 0
                }
                setNumText(eventSettings.inviteesGuestsLimit!!)
            }
        }

        //add button click listener
        btnAdd.setOnClickListener{
            if (eventSettings.inviteesGuestsLimit != null) {
                // For example, a limit of 10 becomes 11, goes over the cap, wraps to 0 and
                // unchecks the switch, whose listener then clears allowInviteesGuests. A limit of
                // 0 becomes 1 and checks the switch. If the limit is null, the button does
                // nothing.
                eventSettings.inviteesGuestsLimit = eventSettings.inviteesGuestsLimit!! + 1
                if (eventSettings.inviteesGuestsLimit!! > 10) {
                    eventSettings.inviteesGuestsLimit = 0
                    switchAllowGuests.isChecked = false
                } else {
                    switchAllowGuests.isChecked = true
                }
                setNumText(eventSettings.inviteesGuestsLimit!!)
            }
        }

        //subtract button click listener
        btnSub.setOnClickListener {
            if (eventSettings.inviteesGuestsLimit != null) {
                // For example, a limit of 1 becomes 0 and unchecks the switch, while 0 becomes -1
                // and is set back to 0, so the count never goes below 0.
                eventSettings.inviteesGuestsLimit = eventSettings.inviteesGuestsLimit!! - 1
                if (eventSettings.inviteesGuestsLimit!! < 1) {
                    eventSettings.inviteesGuestsLimit = 0
                    switchAllowGuests.isChecked = false
                } else {
                    switchAllowGuests.isChecked = true
                }
                setNumText(eventSettings.inviteesGuestsLimit!!)
            }
        }

        //save button click listener
        btnSave.setOnClickListener {
            showLoadingIndicator()
            // The flag is taken from the switch at save time, so it is set even when the limit is
            // null and no listener has changed it.
            eventSettings.allowInviteesGuests = switchAllowGuests.isChecked
            mPresenter!!.updatePBEventSettings(eventSettings, event)
        }
    }

    override fun errorUpdating() {
        hideLoadingIndicator()
        Toast.makeText(this, "Issue updating event settings.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called by the presenter after a successful update; both arguments are ignored and the screen
     * closes.
     */
    override fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings) {
        hideLoadingIndicator()
        finish()
    }

    private fun setNumText(num: Int) {
        val string = getString(R.string.activity_allow_guests_num_people, num)
        txtPeoplePerGuest.text = string
    }
}
