/*
 * Screen where the user picks which guest-list groups are shown, then saves that choice through a
 * presenter. The event and its settings arrive as serialized intent extras from start. onCreate
 * reads them, builds the presenter once, and seeds four selectable image buttons and a master
 * switch from the settings. Tapping a button or its container toggles that button and keeps the
 * switch in step, and flipping the switch sets all four buttons at once. Save copies the selection
 * into the settings, asks the presenter to update, and shows a loading indicator until the
 * presenter calls handleBack or errorUpdating.
 */
package com.gartetro.app.eventoptions.showguestlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBEventSettings
import com.gartetro.app.AppController
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenterActivity

class ShowGuestListActivity() : BasePresenterActivity(), ShowGuestListPresenter.View {

    companion object {
        private const val EVENT_KEY = "EVENT"
        private const val EVENT_SETTINGS_KEY = "EVENT_SETTINGS"

        @JvmStatic
        fun start(context: Context, event: PBEvent, eventSettings: PBEventSettings){
            val startIntent = Intent(context, ShowGuestListActivity::class.java)
            startIntent.putExtra(EVENT_KEY, event)
            startIntent.putExtra(EVENT_SETTINGS_KEY, eventSettings)
            context.startActivity(startIntent)
        }
    }

    /**
     * Nullable so onCreate creates the presenter only when none exists yet; getPresenter hands
     * this same instance to the base class.
     */
    private var mPresenter : ShowGuestListPresenter? = null
    private lateinit var toolbar : Toolbar

    private lateinit var event : PBEvent
    private lateinit var eventSettings : PBEventSettings

    private lateinit var btnGuestYes : ImageView
    private lateinit var btnGuestNo : ImageView
    private lateinit var btnGuestNotResponded : ImageView
    private lateinit var btnWhosInvited : ImageView
    private lateinit var guestYesContainer: RelativeLayout
    private lateinit var guestNoContainer: RelativeLayout
    private lateinit var guestNotContainer: RelativeLayout
    private lateinit var guestWhoContainer: RelativeLayout
    private lateinit var btnSave : Button
    private lateinit var switch_ : SwitchCompat

    /**
     * Called by the presenter once the update is done; it first hides the indicator that
     * onSavePressed showed, then leaves the screen.
     */
    override fun handleBack(event: PBEvent?, eventSettings: PBEventSettings) {
        hideFullScreenLoadingIndicator()
        onBackPressed()
        finish()
    }

    /**
     * The screen stays open with the user's current selections, so Save can be pressed again.
     */
    override fun errorUpdating() {
        hideFullScreenLoadingIndicator()
        Toast.makeText(this, "Issue updating guest list settings.", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_guest_list)

        // views
        toolbar = findViewById(R.id.default_toolbar)
        btnGuestYes = findViewById(R.id.activity_show_guest_yes_picker)
        btnGuestNo = findViewById(R.id.activity_show_guest_no_picker)
        btnGuestNotResponded = findViewById(R.id.activity_show_guest_not_picker)
        btnWhosInvited = findViewById(R.id.activity_show_guest_whos_invited_picker)
        guestYesContainer = findViewById(R.id.activity_show_guest_yes_container)
        guestNoContainer = findViewById(R.id.activity_show_guest_no_container)
        guestNotContainer = findViewById(R.id.activity_show_guest_not_container)
        guestWhoContainer = findViewById(R.id.activity_show_guest_who_container)
        btnSave = findViewById(R.id.activity_show_guest_save_btn)
        switch_ = findViewById(R.id.activity_show_guest_list_switch)

        // setup toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Guest List"

        // grab objects
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent
        eventSettings = intent.getSerializableExtra(EVENT_SETTINGS_KEY) as PBEventSettings

        // setup presenter
        if (mPresenter == null){
            mPresenter = ShowGuestListPresenter(AppController.getInstance().eventManager,
                    PBAPI.getInstance(), event, eventSettings)
        }
        // The view is attached only after the presenter exists, because onSavePressed later
        // dereferences it with !!.
        mPresenter!!.initWithView(this)

        // The container and its image both toggle the same button, so a tap anywhere on a row
        // counts once.
        guestYesContainer.setOnClickListener {
            handleSelectableBtnClick(btnGuestYes)
        }
        guestNoContainer.setOnClickListener {
            handleSelectableBtnClick(btnGuestNo)
        }
        guestNotContainer.setOnClickListener {
            handleSelectableBtnClick(btnGuestNotResponded)
        }
        guestWhoContainer.setOnClickListener {
            handleSelectableBtnClick(btnWhosInvited)
        }
        btnGuestYes.setOnClickListener {
            handleSelectableBtnClick(btnGuestYes)
        }
        btnGuestNo.setOnClickListener {
            handleSelectableBtnClick(btnGuestNo)
        }
        btnGuestNotResponded.setOnClickListener {
            handleSelectableBtnClick(btnGuestNotResponded)
        }
        btnWhosInvited.setOnClickListener {
            handleSelectableBtnClick(btnWhosInvited)
        }
        btnSave.setOnClickListener {
            onSavePressed()
        }
        // Seeding runs before the switch listener is attached below. Otherwise setting isChecked
        // while seeding would call updateAllBtns(true) and select every button whenever any single
        // flag was saved as true.
        setupViewForCurrentEventSettings()

        switch_.setOnCheckedChangeListener { _, b ->
            updateAllBtns(b)
        }
    }

    override fun getPresenter(): ShowGuestListPresenter? {
        return mPresenter
    }

    // utilities

    private fun handleSelectableBtnClick(btn : ImageView){
        // The toggle happens first so that the any-selected check below sees the new state.
        btn.isSelected = !btn.isSelected

        // pause the checked change listener while syncing the switch
        switch_.setOnCheckedChangeListener{ _, _ -> }

        // if any btns are now selected
        // check stateful switch
        // if none are selected
        // remove stateful

        if (btnGuestYes.isSelected || btnGuestNo.isSelected ||
                btnGuestNotResponded.isSelected || btnWhosInvited.isSelected){
            // Example: with all four off, tapping Yes turns the switch on; with the listener still
            // live, updateAllBtns(true) would also select No, Not responded and Who's invited.
            switch_.isChecked = true
        } else {
            switch_.isChecked = false
        }

        // resume
        switch_.setOnCheckedChangeListener { _, b ->
            updateAllBtns(b)
        }
    }

    /**
     * The settings object is changed in place before the request, so it keeps the new values even
     * if the update fails.
     */
    private fun onSavePressed(){
        eventSettings.guestListShowYes = btnGuestYes.isSelected
        eventSettings.guestListShowNo = btnGuestNo.isSelected
        eventSettings.guestListShowUndecided = btnGuestNotResponded.isSelected
        eventSettings.guestListShowWhosInvited = btnWhosInvited.isSelected
        mPresenter!!.updatePBEventSettings(eventSettings, event)
        // The indicator is hidden again only by handleBack or errorUpdating.
        showFullScreenLoadingIndicator()
    }

    private fun setupViewForCurrentEventSettings(){
        // The switch ends up on only if at least one flag is true. Example: only guestListShowNo
        // is true, so only No is selected and the switch is on.
        switch_.isChecked = false

        if (eventSettings.guestListShowYes){
            btnGuestYes.isSelected = true
            switch_.isChecked = true
        }
        if (eventSettings.guestListShowNo){
            btnGuestNo.isSelected = true
            switch_.isChecked = true
        }
        if (eventSettings.guestListShowUndecided){
            btnGuestNotResponded.isSelected = true
            switch_.isChecked = true
        }
        if (eventSettings.guestListShowWhosInvited){
            btnWhosInvited.isSelected = true
            switch_.isChecked = true
        }
    }

    /**
     * Reached only from the switch listener. Turning it on selects all four buttons and turning it
     * off clears them; nothing is saved until Save is pressed.
     */
    private fun updateAllBtns(state : Boolean){
        btnGuestYes.isSelected = state
        btnGuestNo.isSelected = state
        btnGuestNotResponded.isSelected = state
        btnWhosInvited.isSelected = state
    }
}
