package com.gartetro.app.eventoptions.potluckoptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInvite
import com.gartetro.api.model.PBPotluck
import com.gartetro.api.model.PBPotluckClaims
import com.gartetro.api.model.PBPotluckItem
import com.gartetro.app.eventoptions.potluckoptions.model.PBPotluckExtra
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

import java.io.Serializable

/**
 * Activity that lets the user edit a single potluck item: its name, requested quantity, note
 * and the claims made on it.
 *
 * startWithItem is the creation method; it passes the event, the potluck, the potluck item and
 * the invites on to this activity. mPresenter handles most of the logic.
 *
 * edtItemName is the item name text field.
 * edtQuantity is the quantity requested for the potluck item.
 * edtNote is a general note for this potluck item.
 * recycler shows the claims on the item.
 * btnSave sends the changes made to the potluck item to the presenter.
 *
 * CLAIM_REQUEST is the request code used when choosing an invite to claim the item.
 * ITEM_QUANTITY_CAP is the maximum potluck item quantity that may be requested.
 * EVENT_KEY, INVITES, POTLUCK_KEY and ITEM_KEY are the intent extra keys.
 */
class EditPotluckItemActivity : BasePresenterActivity(), EditPotluckItemPresenter.View {
    override fun getPresenter(): BasePresenter<*> = mPresenter

    // Components
    private lateinit var toolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarSubText: TextView
    private lateinit var toolbarMenuIcn: ImageView
    private lateinit var edtItemName: EditText
    private lateinit var edtQuantity: EditText
    private lateinit var edtNote: TextInputEditText
    private lateinit var recycler: RecyclerView
    private lateinit var btnSave: Button

    // Presenters
    private lateinit var mPresenter: EditPotluckItemPresenter

    companion object {
        /**
         * Identifies the claim screen's result in onActivityResult.
         */
        private const val CLAIM_REQUEST = 4
        private const val POTLUCK_KEY = "potluck"
        private const val EVENT_KEY = "event"
        private const val ITEM_KEY = "potluck_item"
        private const val INVITES = "invites"
        private const val ITEM_QUANTITY_CAP = 100

        @JvmStatic
        fun startWithItem(activity: Activity, event: PBEvent, potluck: PBPotluck?,
                          potluckItem: PBPotluckItem, inviteMap: HashMap<String, PBInvite>?, result: Int) {
            val intent = Intent(activity, EditPotluckItemActivity::class.java)
            // The Serializable casts select the putExtra overload that stores these objects as
            // Serializable extras. The nullable casts allow a null potluck or invite map.
            intent.putExtra(ITEM_KEY, potluckItem as Serializable)
            intent.putExtra(EVENT_KEY, event as Serializable)
            intent.putExtra(INVITES, inviteMap as Serializable?)
            intent.putExtra(POTLUCK_KEY, potluck as Serializable?)
            activity.startActivityForResult(intent, result)
        }

        @JvmStatic
        fun getItemFromResult(intent: Intent): PBPotluckItem {
            // Reads the key that updateItemSuccess writes into the result intent.
            return intent.getSerializableExtra(ITEM_KEY) as PBPotluckItem
        }
    }



    /**
     * Override to handle going back up
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_potluck_item)

        toolbar = findViewById(R.id.messaging_toolbar)
        toolbarTitle = findViewById(R.id.messaging_toolbar_title)
        toolbarSubText = findViewById(R.id.messaging_toolbar_rsvp_group)
        toolbarMenuIcn = findViewById(R.id.messaging_toolbar_menu)
        edtItemName = findViewById(R.id.activity_edit_potluck_item_name_text)
        edtQuantity = findViewById(R.id.activity_edit_potluck_item_quantity_text)
        edtNote = findViewById(R.id.activity_edit_potluck_message_text)
        recycler = findViewById(R.id.activity_edit_potluck_item_recycler)
        btnSave = findViewById(R.id.activity_edit_potluck_item_btn_save)

        toolbarTitle.text = getString(R.string.activity_edit_potluck_item_toolbar_title)
        toolbarMenuIcn.visibility = View.GONE
        setSupportActionBar(toolbar)

        val curPotluck = intent.getSerializableExtra(POTLUCK_KEY) as PBPotluck?
        var curPotluckItem = intent.getSerializableExtra(ITEM_KEY) as PBPotluckItem
        var invitesList = intent.getSerializableExtra(INVITES) as HashMap<String, PBInvite>? ?: HashMap()
        val event = intent.getSerializableExtra(EVENT_KEY) as PBEvent

        // Setup presenter first - handle most logic with the presenter
        mPresenter = EditPotluckItemPresenter(this, curPotluck, curPotluckItem, event, invitesList)
        mPresenter.initWithView(this)

        // Registered after mPresenter exists, since each text change writes into
        // mPresenter.curItem. The setText call below also runs through this watcher.
        edtQuantity.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                try {
                    // Only numeric text within ITEM_QUANTITY_CAP is written to curItem. Empty,
                    // non-numeric or over-cap text leaves the last accepted value, so typing "150"
                    // keeps 15 from the previous keystroke.
                    if (edtQuantity.text.toString().toInt() <= ITEM_QUANTITY_CAP) {
                        mPresenter.curItem.quantityRequested = edtQuantity.text.toString().toInt()
                    }
                } catch ( _: NumberFormatException) {

                }


            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // initialize UI (i.e. set text fields with the data passed in)
        if (curPotluckItem.title != null) {
            edtItemName.setText(curPotluckItem.title)
        }

        if (curPotluckItem.quantityRequested != null) {
            edtQuantity.setText(curPotluckItem.quantityRequested.toString())
        }

        if (curPotluckItem.note != null) {
            edtNote.setText(curPotluckItem.note)
        }

        // initialize the item list adapter

        var rvList = ArrayList<Any>()


        // The list always ends with one PBPotluckExtra entry carrying the item id. Any claims come
        // before it, even when there are none.
        if (curPotluckItem.claims != null) {
            rvList.addAll(curPotluckItem.claims)
            rvList.add(PBPotluckExtra(curPotluckItem.id))
        } else {
            rvList.add(PBPotluckExtra(curPotluckItem.id))
        }


        recycler.adapter = EditPotluckItemAdapter(rvList, this, mPresenter, curPotluck)

        // save button submits the values given together with the claims in the list

        btnSave.setOnClickListener {

            // read the updated fields and pass them on to the presenter

            val note = edtNote.text.toString()
            val itemName = edtItemName.text.toString()
            var quantity: Int?
            try {
                quantity = edtQuantity.text.toString().toInt()
            } catch (e: NumberFormatException) {
                quantity = null
            }

            // Unlike the watcher, saving writes null when the text does not parse, so a blank
            // field clears the requested quantity.
            mPresenter.curItem.quantityRequested = quantity

                // Checks run in order: claims versus quantity, then name, then cap. A null
                // quantity skips the claims check. For example, 3 claims with quantity 2 shows the
                // dialog.
                if (mPresenter.curItem.quantityRequested != null && mPresenter.numOfClaimsForItem > mPresenter.curItem.quantityRequested!!) {
                    //  show dialog that can't make quantity < # of claims
                    mPresenter.showTooManyClaimsDialog()
                } else {
                    if (edtItemName.text.isNullOrBlank()) {
                        mPresenter.showNoItemNameDialog()
                    } else {
                        // Unparseable text counts as not exceeded, so the save continues with a
                        // null quantity.
                        if (checkQuantityExceeded()) {
                            mPresenter.showQuantityExceeded()
                        } else {
                            mPresenter.updatePotluckItem(itemName, quantity, note, (recycler.adapter as EditPotluckItemAdapter).items)
                        }
                    }
                }

        }
    }

    /**
     * Passes the invite chosen for a claim on the potluck item to the presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with no data are ignored, so returning without choosing an invite adds no claim.
        if (requestCode == CLAIM_REQUEST && data != null) {
            val invite = ClaimPotluckItemActivity.getChosenInviteFromResult(data) as PBInvite
            mPresenter.itemClaimed(invite)
        }
    }

    /**
     * Returns the updated item (so events/potluck page can update)
     * @param item the new updated item
     */
    override fun updateItemSuccess(item: PBPotluckItem) {
        var returnIntent = Intent()
        // Same key that getItemFromResult reads back.
        returnIntent.putExtra(ITEM_KEY, item as Serializable)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Move to claim one of the potluck items to the user
     */
    override fun moveToSelectItemClaim() {
        // Only invites that have no claim yet are offered. The result comes back to
        // onActivityResult under CLAIM_REQUEST.
        ClaimPotluckItemActivity.startWithResult(this, mPresenter.getInvitesWithoutClaims(), CLAIM_REQUEST)
    }

    /**
     * Rebuilds the claim list from the presenter's current item.
     */
    override fun itemHasBeenRemoved() {
        // A new adapter replaces the old one rather than notifying a single removal. The list is
        // rebuilt from curItem.claims, and the extra entry is appended again.
        var rvList = ArrayList<Any>()
        rvList.addAll(mPresenter.curItem.claims)
        rvList.add(PBPotluckExtra(mPresenter.curItem.id))
        var presenterPot = mPresenter.potluck
        recycler.adapter = EditPotluckItemAdapter(rvList, this, mPresenter, presenterPot)
    }

    /**
     * If the item has been successfully claimed then figure out where in the list it'll need to be
     * added and put it in the correct location
     * @param item The claim to add to the RecyclerView
     */
    override fun itemHasBeenClaimed(item: PBPotluckClaims) {
        val adapter = (recycler.adapter as EditPotluckItemAdapter)
        val items = adapter.items
        // A lastIndex other than 0 means claims are already listed before the trailing extra
        // entry. With [c1, extra], adding at index 1 gives [c1, c2, extra], and the new claim sits
        // at lastIndex - 1.
        if (items != null && items.lastIndex != 0) {
            // insert the claim just before the trailing extra entry
            (items as ArrayList<Any>).add(items.lastIndex, item)
            adapter.notifyItemInserted(items.lastIndex - 1)
        } else if (items.lastIndex == 0) {
            (items as ArrayList<Any>).clear()
            items.add(item)
            items.add(PBPotluckExtra(item.potluckItemId))
            adapter.notifyDataSetChanged()

        }
    }

    /**
     * Returns true only for a parsed value above ITEM_QUANTITY_CAP. When it is within the cap, the
     * value is also written to curItem.
     */
    private fun checkQuantityExceeded(): Boolean {

        return try {
            if (edtQuantity.text.toString().toInt() <= ITEM_QUANTITY_CAP) {
                mPresenter.curItem.quantityRequested = edtQuantity.text.toString().toInt()
                false
            } else {
                true
            }
        } catch ( _: NumberFormatException) {
            false
        }


    }
}
