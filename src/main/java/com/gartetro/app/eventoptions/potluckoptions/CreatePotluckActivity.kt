/*
 * Runs the screen where a potluck is turned on or off for one event, working with
 * CreatePotluckPresenter. The event and its settings arrive as intent extras from start. The
 * screen builds the presenter once and binds itself as its view. The switch and the button call
 * the presenter's createPotluck or removePotluck. Results come back through the View callbacks,
 * which update the shared eventSettings.potluckEnabled flag, the button label and the switch row.
 * Every time the code sets the switch itself, it first detaches checkedListener, so the change
 * does not fire another create or remove.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.app.eventoptions.EventOptionsActivity
import com.gartetro.mobile.R
import com.gartetro.models.EventManager
import com.gartetro.utils.BasePresenterActivity

import kotlin.jvm.JvmStatic

class CreatePotluckActivity : BasePresenterActivity(), CreatePotluckPresenter.View {

    /**
     * Nullable so that onCreate builds a presenter only when none exists yet.
     */
    private var mPresenterCreate: CreatePotluckPresenter? = null
    private lateinit var event: PBEvent
    private lateinit var eventSettings: PBEventSettings
    private lateinit var toolbar: Toolbar
    private lateinit var switchEnable: SwitchCompat
    private lateinit var switchContainer: RelativeLayout
    private lateinit var btnCreateEdit: Button
    /**
     * Kept in a field so the callbacks can detach it and reattach the same instance around changes
     * the code makes to the switch.
     */
    private lateinit var checkedListener: CompoundButton.OnCheckedChangeListener

    /**
     * Closes this screen through super, then opens the event options for the same event.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        EventOptionsActivity.start(this, event)
        event.sentInvites()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_potluck)

        toolbar = findViewById(R.id.default_toolbar)
        switchEnable = findViewById(R.id.activity_create_potluck_switch)
        switchContainer = findViewById(R.id.activity_create_potluck_switch_container)
        btnCreateEdit = findViewById(R.id.activity_create_potluck_btn)

        toolbar = findViewById(R.id.default_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "POTLUCK"

        // Both extras are required, and these non-null casts fail if the activity was started
        // without them.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        if (mPresenterCreate == null) {
            val eventManager: EventManager = AppController.getInstance().eventManager
            val instance = PBAPI.getInstance()
            mPresenterCreate = CreatePotluckPresenter(eventManager, instance, event, eventSettings)
        }

        mPresenterCreate!!.initWithView(this)

        // The switch is set before its listener is attached, so showing the saved state does not
        // trigger a create or remove.
        switchEnable.isChecked = eventSettings.potluckEnabled
        // Turning the switch on shows the loader and creates the potluck at once. Turning it off
        // only opens a confirmation, and removal happens only if the user confirms.
        checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                showFullScreenLoadingIndicator()
                presenter?.createPotluck()
            } else {
                showDeleteConfirmationDialog()
            }
        }
        switchEnable.setOnCheckedChangeListener(checkedListener)

        // While no potluck exists, the switch row is hidden, so the first creation goes through
        // the button.
        if (eventSettings.potluckEnabled) {
            btnCreateEdit.text = getString(R.string.activity_create_potluck_edit)
        } else {
            switchContainer.visibility = View.GONE
        }

        // The flag is read at click time, so after a successful create the same button opens the
        // editor.
        btnCreateEdit.setOnClickListener {
            if (eventSettings.potluckEnabled) {
                EditPotluckActivity.start(this, event)
            } else {
                mPresenterCreate?.createPotluck()
            }
        }
    }

    override fun updateSettingsFailed() {
        Toast.makeText(this, "Issue updating event settings", Toast.LENGTH_SHORT).show()
    }

    /**
     * A settings update that leaves the potluck disabled closes the screen. The click handler
     * bound below checks the eventSettings passed into this callback rather than the field.
     */
    override fun updateSettingsSuccess(mEvent: PBEvent, eventSettings: PBEventSettings) {
        if (!eventSettings.potluckEnabled) {
            this@CreatePotluckActivity.finish()
        } else {
            btnCreateEdit.text = getString(R.string.activity_create_potluck_edit)
        }

        btnCreateEdit.setOnClickListener {
            if (eventSettings.potluckEnabled) {
                EditPotluckActivity.start(this, event)
            } else {
                mPresenterCreate?.createPotluck()
            }
        }
    }

    /**
     * Marks the field enabled, shows the switch row as on and opens the potluck editor for this
     * event.
     */
    override fun createPotLuckSuccess() {
        hideFullScreenLoadingIndicator()
        eventSettings.potluckEnabled = true
        btnCreateEdit.text = getString(R.string.activity_create_potluck_edit)
        // Update the switch without firing the listener
        switchEnable.setOnCheckedChangeListener(null)
        switchEnable.isChecked = true
        switchEnable.setOnCheckedChangeListener(checkedListener)
        switchContainer.visibility = View.VISIBLE

        EditPotluckActivity.start(this, event)

    }

    override fun createPotluckFailed() {
        hideFullScreenLoadingIndicator()
        Toast.makeText(this, "Issue creating potluck", Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns the screen to its create state: button label reset, switch hidden and unchecked,
     * with the listener detached so that unchecking does not reopen the confirmation.
     */
    override fun removePotluckSuccess() {
        hideFullScreenLoadingIndicator()
        eventSettings.potluckEnabled = false
        btnCreateEdit.text = getString(R.string.activity_create_potluck)
        switchEnable.setOnCheckedChangeListener(null)
        switchContainer.visibility = View.GONE
        switchEnable.isChecked = false
        switchEnable.setOnCheckedChangeListener(checkedListener)
    }

    /**
     * The user had already turned the switch off to ask for removal, so on failure it is put back
     * on.
     */
    override fun removePotluckFailed() {
        hideFullScreenLoadingIndicator()
        Toast.makeText(this, "Issue removing potluck", Toast.LENGTH_SHORT).show()
        switchEnable.setOnCheckedChangeListener(null)
        switchEnable.isChecked = true
        switchEnable.setOnCheckedChangeListener(checkedListener)
    }

    override fun getPresenter(): CreatePotluckPresenter? {
        return mPresenterCreate
    }

    /**
     * A positive answer removes the potluck. Any other answer turns the switch back on and leaves
     * the potluck as it is.
     */
    private fun showDeleteConfirmationDialog() {
        showThreeOptionDialog(R.string.activity_create_potluck_remove_title, R.string.activity_create_potluck_remove_msg
                , R.string.yes, R.string.menu_cancel, 0, DialogInterface.OnClickListener { dialog, which ->
            run {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    showFullScreenLoadingIndicator()
                    presenter?.removePotluck()
                } else {
                    // Cancelled: turn the switch back on without firing the listener
                    switchEnable.setOnCheckedChangeListener(null)
                    switchEnable.isChecked = true
                    switchEnable.setOnCheckedChangeListener(checkedListener)
                    dialog.dismiss()
                }
            }
        })
    }


    companion object {

        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        /**
         * Puts the event and its settings under the keys that onCreate reads back. Both must be
         * Serializable for putExtra.
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings) {
            val intent = Intent(context, CreatePotluckActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            intent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(intent)
        }
    }
}
