/*
 * Edits the potluck attached to one event, which start passes in as a serialized extra. onCreate
 * binds the views, reads the event and creates the presenter. The presenter calls back through
 * showPotluckSuccess and updatePotluckSuccess to fill the message field, the guest switch and the
 * item list. Saving the message or toggling the switch sends both current values to the presenter.
 * moveToEditPotluckItem opens EditPotluckItemActivity for a result, and onActivityResult hands the
 * returned item back to the presenter.
 */
package com.gartetro.app.eventoptions.potluckoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBPotluck
import com.gartetro.api.model.PBPotluckItem
import com.gartetro.app.manage.PBManageSlideOut
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

class EditPotluckActivity : BasePresenterActivity(), PBManageSlideOut.ViewContract, EditPotluckPresenter.View {

    private lateinit var mPresenterCreate: EditPotluckPresenter

    private lateinit var event: PBEvent

    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubText: TextView
    private lateinit var toolbarMenuIcn: ImageView
    private lateinit var slideOut: PBManageSlideOut
    private lateinit var recycler: RecyclerView
    private lateinit var edtPotluckMessage: TextInputEditText
    private lateinit var btnSavePotluckMsg: Button
    private lateinit var switchAllowGuestsToAdd: SwitchCompat

    /**
     * The returned item is forwarded only when the request code is EDIT_ITEM_RESULT and the data
     * intent is non-null. The result code is not looked at.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_ITEM_RESULT) {
            val presenter = mPresenterCreate
            if (null != data) {
                val item = EditPotluckItemActivity.getItemFromResult(data)
                presenter.onEditItemResult(item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_potluck)
        toolbar = findViewById<View>(R.id.messaging_toolbar) as Toolbar
        toolbarTitle = findViewById<View>(R.id.messaging_toolbar_title) as TextView
        toolbarSubText = findViewById<View>(R.id.messaging_toolbar_rsvp_group) as TextView
        toolbarMenuIcn = findViewById<View>(R.id.messaging_toolbar_menu) as ImageView
        slideOut = findViewById<View>(R.id.activity_edit_potluck_slideout) as PBManageSlideOut
        recycler = findViewById<View>(R.id.activity_edit_potluck_recycler) as RecyclerView
        edtPotluckMessage = findViewById<View>(R.id.activity_edit_potluck_message_text) as TextInputEditText
        btnSavePotluckMsg = findViewById<View>(R.id.activity_edit_potluck_btn_save_message) as Button
        switchAllowGuestsToAdd = findViewById<View>(R.id.activity_edit_potluck_switch) as SwitchCompat
        setSupportActionBar(toolbar)
        toolbarTitle.text = "Potluck"
        // The cast throws if the activity is launched without this extra, so start is the entry
        // point that supplies it.
        event = intent.getSerializableExtra(EVENT_KEY) as PBEvent

        // With no sent invites the slide-out is never set up and the menu icon is hidden. The
        // toggle listener below then has no visible trigger.
        if (event.sentInvites().size > 0) {
            slideOut.setup(event, this, this)
        } else {
            toolbarMenuIcn.visibility = View.GONE
        }
        // This must come after event is assigned, because the presenter is built from it.
        mPresenterCreate = EditPotluckPresenter(event, this)
        mPresenterCreate.initWithView(this)
        toolbarMenuIcn.setOnClickListener {
            if (slideOut.visibility == View.VISIBLE) {
                slideOut.hide()
            } else {
                slideOut.show()
            }
        }
        btnSavePotluckMsg.setOnClickListener { updatePotluck() }
        // This fires whenever the checked state changes. That includes changes made in code by
        // showPotluckSuccess and updatePotluckSuccess, so loading a potluck whose flag differs
        // from the switch also calls updatePotluck.
        switchAllowGuestsToAdd.setOnCheckedChangeListener { _, _ ->
            updatePotluck()
        }

        // The recycler stops handling nested scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(recycler, false)
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenterCreate
    }

    /**
     * The message and the switch are overwritten only for non-null values, so earlier contents
     * stay otherwise. The loading indicator is hidden in every case, but the adapter is installed
     * only when potluck is non-null.
     */
    override fun showPotluckSuccess(adaptedList: List<Any>, potluck: PBPotluck?) {
        if (potluck?.message != null) {
            edtPotluckMessage.setText(potluck.message)
        }
        if (potluck?.guestCanAddItems != null) {
            switchAllowGuestsToAdd.isChecked = potluck.guestCanAddItems
        }
        hideLoadingIndicator()
        if (null != potluck) {
            recycler.adapter = EditPotluckAdapter(adaptedList, this, mPresenterCreate, potluck)
        }
    }

    override fun updatePotluckSuccess(potluck: PBPotluck?) {
        if (potluck?.message != null) {
            edtPotluckMessage.setText(potluck.message)
        }
        if (potluck?.guestCanAddItems != null) {
            switchAllowGuestsToAdd.isChecked = potluck.guestCanAddItems
        }
    }

    override fun moveToEditPotluckItem(item: PBPotluckItem) {
        // Passes the presenter's cached potluck and invites map along with the item. The edited
        // item comes back through onActivityResult under EDIT_ITEM_RESULT.
        val potluckToUse = mPresenterCreate.getCachedPotluck()
        EditPotluckItemActivity.startWithItem(this, event, potluckToUse, item, mPresenterCreate.getInvitesMap(), EDIT_ITEM_RESULT)
    }

    override fun showLoading() {
        showLoadingIndicator()
    }

    override fun hideLoading() {
        hideLoadingIndicator()
    }

    override fun finishActivity() {
        finish()
    }

    /**
     * Back first closes an open slide-out and only otherwise performs the normal back action.
     */
    override fun onBack() {
        if (slideOut.visibility == View.VISIBLE) {
            slideOut.hide()
        } else {
            onBackPressed()
        }
    }

    /**
     * The message text and the switch state are always sent together, so each save updates both
     * fields. Nothing is sent if the editable text is null.
     */
    private fun updatePotluck() {

        edtPotluckMessage.text?.let {
            mPresenterCreate.updatePotluck(it.toString(), switchAllowGuestsToAdd.isChecked)
        }
    }


    companion object {

        /**
         * Request code that onActivityResult matches to recognise the item editor's result.
         */
        private const val EDIT_ITEM_RESULT = 5

        /**
         * Extra key shared by start, which writes the event, and onCreate, which reads it.
         */
        private const val EVENT_KEY = "EVENT"

        /**
         * @param context - Context of where this is started
         * @param event   - PBEvent object
         */
        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val intent = Intent(context, EditPotluckActivity::class.java)
            intent.putExtra(EVENT_KEY, event)
            context.startActivity(intent)
        }
    }
}
