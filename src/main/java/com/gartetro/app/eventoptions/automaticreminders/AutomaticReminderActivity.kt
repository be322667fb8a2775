/*
 * Lets the user edit one event's automatic reminder settings: whether reminders are on, how many
 * days before the event they go out (up to 10), and whether they go to guests who answered yes,
 * guests who have not responded, or both. The event and its settings arrive as serializable Intent
 * extras written by start. onCreate reads them and builds the presenter. setupListeners first
 * fills the widgets from the settings, then wires listeners that all change the same eventSettings
 * object in place. Save hands that object to the presenter, and the View callbacks errorUpdating
 * and handleBack end the save.
 */
package com.gartetro.app.eventoptions.automaticreminders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class AutomaticReminderActivity : BasePresenterActivity(), AutomaticReminderPresenter.View {
    /**
     * Created at most once in onCreate. getPresenter exposes it to BasePresenterActivity.
     */
    private var mPresenter: AutomaticReminderPresenter? = null
    private lateinit var toolbar: Toolbar
    private lateinit var switchEnableAuto: SwitchCompat
    private lateinit var btnAddDay: ImageView
    private lateinit var btnSubDay: ImageView
    private lateinit var btnRespondYes: ImageView
    private lateinit var btnRespondNot: ImageView
    private lateinit var btnSave: Button
    private lateinit var yesContainer: RelativeLayout
    private lateinit var notContainer: RelativeLayout
    private lateinit var daysBeforeEventTxt: TextView
    private lateinit var event: PBEvent
    /**
     * Shared mutable state: every listener writes into this object, and save sends it as it
     * stands.
     */
    private lateinit var eventSettings: PBEventSettings

    override fun getPresenter(): AutomaticReminderPresenter? {
        return mPresenter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_automatic_reminders)
        toolbar = findViewById(R.id.default_toolbar)
        daysBeforeEventTxt = findViewById(R.id.activity_auto_reminder_num_text)
        switchEnableAuto = findViewById(R.id.activity_auto_reminder_switch)
        btnAddDay = findViewById(R.id.activity_auto_reminder_add_day)
        btnSubDay = findViewById(R.id.activity_auto_reminder_remove_day)
        btnRespondYes = findViewById(R.id.activity_automatic_reminders_who_yes_picker)
        btnRespondNot = findViewById(R.id.activity_automatic_reminders_who_not_yet_picker)
        yesContainer = findViewById(R.id.activity_automatic_reminder_yes_container)
        notContainer = findViewById(R.id.activity_automatic_reminder_not_container)
        btnSave = findViewById(R.id.activity_automatic_reminders_btn_save)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Automatic Reminders"
        // A missing or wrongly typed extra makes these non-null casts throw, so the activity must
        // be launched through start.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings
        if (mPresenter == null) {
            mPresenter = AutomaticReminderPresenter(
                AppController.getInstance().eventManager,
                PBAPI.getInstance(),
                event,
                eventSettings
            )
        }
        // Attaches this activity as the presenter's view before any listener can call into the
        // presenter.
        mPresenter!!.initWithView(this)
        setupListeners()
    }

    override fun errorUpdating() {
        hideLoadingIndicator()
        Toast.makeText(this, "Issue updating event settings.", Toast.LENGTH_SHORT).show()
    }

    /**
     * Both arguments are ignored; on this path the screen just closes.
     */
    override fun handleBack(mEvent: PBEvent, eventSettings: PBEventSettings) {
        hideLoadingIndicator()
        finish( )
    }

    private fun setupListeners() {
        // With all three flags off, the settings are treated as new: 3 days is shown and stored,
        // and the switch stays off. Setting isChecked here fires no listener, because none is
        // registered until below.
        if (!eventSettings.automaticReminderEnabled && !eventSettings.automaticReminderSendForYes && !eventSettings.automaticReminderSendForNoResponse) {
            setNumText(3)
            eventSettings.automaticReminderDaysBeforeEvent = 3
            switchEnableAuto.isChecked = false
        } else {
            switchEnableAuto.isChecked = true
            btnRespondYes.isSelected = eventSettings.automaticReminderSendForYes
            btnRespondNot.isSelected = eventSettings.automaticReminderSendForNoResponse
            // If the day count is null, the text keeps its layout default. Every listener below
            // also does nothing then, because each one is wrapped in the same let.
            eventSettings.automaticReminderDaysBeforeEvent?.let { setNumText(it) }
        }

        // This listener also fires when other listeners set isChecked in code, as long as the
        // state actually changes. Example: turning the switch on with 0 days stored enables
        // reminders, stores 3 days and checks the yes mark.
        switchEnableAuto.setOnCheckedChangeListener { _, isChecked ->
            eventSettings.automaticReminderDaysBeforeEvent?.let {
                if (isChecked && (eventSettings.automaticReminderDaysBeforeEvent!! <= 0 || !eventSettings.automaticReminderEnabled)) {
                    eventSettings.automaticReminderEnabled = true
                    eventSettings.automaticReminderDaysBeforeEvent = 3
                    btnRespondYes.isSelected = true
                } else if (!isChecked && eventSettings.automaticReminderDaysBeforeEvent!! >= 0) {
                    eventSettings.automaticReminderEnabled = false
                    eventSettings.automaticReminderDaysBeforeEvent = 0
                    btnRespondYes.isSelected = false
                    btnRespondNot.isSelected = false
                }
                setNumText(eventSettings.automaticReminderDaysBeforeEvent!!)
            }
        }

        btnAddDay.setOnClickListener {
            // add one day, max 10
            eventSettings.automaticReminderDaysBeforeEvent?.let {
                eventSettings.automaticReminderDaysBeforeEvent =
                    eventSettings.automaticReminderDaysBeforeEvent!! + 1
                // Example at 10 days: the count goes to 11, which is over 10, so it wraps to 0,
                // the switch turns off and both recipient flags are cleared. The switch listener
                // then stores 0 again.
                if (eventSettings.automaticReminderDaysBeforeEvent!! > 10) {
                    eventSettings.automaticReminderDaysBeforeEvent = 0
                    switchEnableAuto.isChecked = false
                    btnRespondYes.isSelected = false
                    btnRespondNot.isSelected = false
                    eventSettings.automaticReminderSendForYes = false
                    eventSettings.automaticReminderSendForNoResponse = false
                } else {
                    // If the switch was off, turning it on here runs the switch listener. That
                    // listener sees reminders disabled and overwrites the count with 3. For
                    // example, 0 plus 1 is shown as 3.
                    switchEnableAuto.isChecked = true
                    btnRespondYes.isSelected = true
                    eventSettings.automaticReminderSendForYes = true
                }
                setNumText(eventSettings.automaticReminderDaysBeforeEvent!!)
            }
        }

        btnSubDay.setOnClickListener {
            // subtract one day
            eventSettings.automaticReminderDaysBeforeEvent?.let {
                eventSettings.automaticReminderDaysBeforeEvent =
                    eventSettings.automaticReminderDaysBeforeEvent!! - 1
                // Example: at 1 day, the count drops to 0, which is below 1, so reminders turn off
                // and both recipient flags are cleared, as when adding past 10.
                if (eventSettings.automaticReminderDaysBeforeEvent!! < 1) {
                    eventSettings.automaticReminderDaysBeforeEvent = 0
                    switchEnableAuto.isChecked = false
                    btnRespondYes.isSelected = false
                    btnRespondNot.isSelected = false
                    eventSettings.automaticReminderSendForYes = false
                    eventSettings.automaticReminderSendForNoResponse = false
                } else {
                    switchEnableAuto.isChecked = true
                    btnRespondYes.isSelected = true
                    eventSettings.automaticReminderSendForYes = true
                }
                setNumText(eventSettings.automaticReminderDaysBeforeEvent!!)
            }
        }

        // save changes
        btnSave.setOnClickListener {
            // With the switch off, both recipient flags are cleared, while
            // automaticReminderEnabled and the day count keep whatever the listeners left.
            if (!switchEnableAuto.isChecked) {
                eventSettings.automaticReminderSendForNoResponse = false
                eventSettings.automaticReminderSendForYes = false
            }
            showLoadingIndicator()
            // The loading indicator stays up until handleBack or errorUpdating hides it.
            mPresenter!!.updatePBEventSettings(eventSettings, event)
        }

        // check mark logic for who to send to

        //RESPOND YES
        btnRespondYes.setOnClickListener { view ->
            view!!.isSelected = !view.isSelected
            // Checking "yes" turns the whole reminder on. Unchecking it while "not yet" is also
            // unchecked turns reminders and the switch off, and the switch listener then sets the
            // day count to 0.
            if (view.isSelected) {
                eventSettings.automaticReminderEnabled = true
                eventSettings.automaticReminderSendForYes = true
                switchEnableAuto.isChecked = true
            } else if (!view.isSelected && !eventSettings.automaticReminderSendForNoResponse) {
                eventSettings.automaticReminderEnabled = false
                switchEnableAuto.isChecked = false
            } else {
                if (!view.isSelected) {
                    eventSettings.automaticReminderSendForYes = false
                }
            }
        }

        // RESPOND NO
        btnRespondNot.setOnClickListener { view: View? ->
            view!!.isSelected = !view.isSelected
            // This mirrors the "yes" logic with the roles of the two recipient flags swapped.
            if (view.isSelected) {
                eventSettings.automaticReminderEnabled = true
                eventSettings.automaticReminderSendForNoResponse = true
                switchEnableAuto.isChecked = true
            } else if (!view.isSelected && !eventSettings.automaticReminderSendForYes) {
                eventSettings.automaticReminderEnabled = false
                switchEnableAuto.isChecked = false
            } else {
                if (!view.isSelected) {
                    eventSettings.automaticReminderSendForNoResponse = false
                }
            }
        }

        //YES CONTAINER
        yesContainer.setOnClickListener {
            // Tapping the row behaves exactly like tapping the "yes" check mark: it toggles that
            // mark's selection and applies the same flag rules.
            btnRespondYes.isSelected = !btnRespondYes.isSelected
            if (btnRespondYes.isSelected) {
                eventSettings.automaticReminderEnabled = true
                eventSettings.automaticReminderSendForYes = true
                switchEnableAuto.isChecked = true
            } else if (!btnRespondYes.isSelected && !eventSettings.automaticReminderSendForNoResponse) {
                eventSettings.automaticReminderEnabled = false
                switchEnableAuto.isChecked = false
            } else {
                if (!btnRespondYes.isSelected) {
                    eventSettings.automaticReminderSendForYes = false
                }
            }
        }

        //NO CONTAINER
        notContainer.setOnClickListener {
            // Tapping the row behaves exactly like tapping the "not yet" check mark.
            btnRespondNot.isSelected = !btnRespondNot.isSelected
            if (btnRespondNot.isSelected) {
                eventSettings.automaticReminderEnabled = true
                eventSettings.automaticReminderSendForNoResponse = true
                switchEnableAuto.isChecked = true
            } else if (!btnRespondNot.isSelected && !eventSettings.automaticReminderSendForYes) {
                eventSettings.automaticReminderEnabled = false
                switchEnableAuto.isChecked = false
            } else {
                if (!btnRespondNot.isSelected) {
                    eventSettings.automaticReminderSendForNoResponse = false
                }
            }
        }
    }

    /**
     * The number is passed as the format argument of a string resource, so the wording around it
     * comes from resources.
     */
    private fun setNumText(num: Int) {
        val text = getString(R.string.activity_automatic_reminders_days_before, num)
        daysBeforeEventTxt.text = text
    }

    companion object {
        /**
         * These keys are used both by start when writing the extras and by onCreate when reading
         * them.
         */
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"
        /**
         * JvmStatic lets Java callers call AutomaticReminderActivity.start without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, AutomaticReminderActivity::class.java).apply {
                putExtra(EVENT_KEY, event)
                putExtra(EVENT_SETTINGS_KEY, eventSettings)
            }
            context.startActivity(intent)
        }
    }
}
