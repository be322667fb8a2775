/*
 * Copies an existing event. The screen shows the event's title in an editable field, its card
 * image, and toggle buttons for keeping the design, copying the guest list and keeping the
 * potluck. Tapping copy hands these choices to CopyEventPresenter. Each toggle flips a Boolean
 * field and the button's selected state together, so the two stay in step. When the presenter
 * reports success, the screen restarts the root activity on either design selection or event
 * details for the new event.
 */
package com.gartetro.app.copyevent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.model.PBEvent
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.squareup.picasso.Picasso

class CopyEventActivity : BasePresenterActivity(), CopyEventPresenter.View {

    companion object {

        private val EVENT_ID = "com.gartetro.event"
        /**
         * Held in the companion object, so one presenter reference is shared by every instance of
         * this screen, and it is replaced each time onCreate runs.
         */
        private var mCopyEventPresenter: CopyEventPresenter? = null

        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val i = Intent(context, CopyEventActivity::class.java)
            i.putExtra(EVENT_ID, event)
            context.startActivity(i)
        }
    }

    /**
     * Set from the intent in onCreate; the later non-null assertions rely on start having supplied
     * the event under EVENT_ID.
     */
    private var mEvent: PBEvent? = null

    private var mEditTextTitle: EditText? = null
    private var mCopyButton: Button? = null

    /**
     * Initial choices: design and guest list start on, while the potluck flag is overwritten in
     * onCreate from the event's potluckID.
     */
    private var useSameDesign = true
    private var copyGuestList = true
    private var useSamePotluck = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_copy_event)

        val toolbar = findViewById<Toolbar>(R.id.default_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Copy Event"

        mEvent = intent.getSerializableExtra(EVENT_ID) as PBEvent

        mEditTextTitle = findViewById<EditText>(R.id.editText_copy_event)
        mEditTextTitle?.setText(mEvent!!.title)

        val sameDesignButton = findViewById<ImageButton>(R.id.button_copy_event_same_design)
        // The field defaults to true, so the button starts selected unless that default is
        // changed.
        if (useSameDesign) {
            sameDesignButton.isSelected = true
        } else {
            sameDesignButton.isSelected = false
        }

        sameDesignButton.setOnClickListener {
            if (useSameDesign) {
                useSameDesign = false
                sameDesignButton.isSelected = false
            } else {
                useSameDesign = true
                sameDesignButton.isSelected = true
            }
        }

        val copyGuestListButton = findViewById<ImageButton>(R.id.button_copy_event_copy_guest_list)
        if (copyGuestList) {
            copyGuestListButton.isSelected = true
        } else {
            copyGuestListButton.isSelected = false
        }

        copyGuestListButton.setOnClickListener {
            if (copyGuestList) {
                copyGuestList = false
                copyGuestListButton.isSelected = false
            } else {
                copyGuestList = true
                copyGuestListButton.isSelected = true
            }
        }

        val imageUrl = mEvent?.cardImageUrl
        val imageView = findViewById<ImageView>(R.id.imageView_copy_event)
        // Picasso shows the placeholder drawable until the card image has loaded into the view.
        Picasso.with(applicationContext).load(imageUrl).placeholder(R.drawable.invite_placeholder_container).into(imageView)


        val useSamePotluckText = findViewById<EditText>(R.id.copy_event_same_potluck)
        val useSamePotluckButton = findViewById<ImageButton>(R.id.button_copy_event_same_potluck)

        useSamePotluckButton.setOnClickListener {
            if (useSamePotluck) {
                useSamePotluck = false
                useSamePotluckButton.isSelected = false
            } else {
                useSamePotluck = true
                useSamePotluckButton.isSelected = true
            }
        }

        // The potluck option is offered only for a positive potluckID. For example, 12 shows the
        // toggle selected and sets useSamePotluck to true, while 0 hides the text and button and
        // forces the flag to false, so the presenter is told not to copy a potluck. INVISIBLE
        // keeps their space in the layout.
        if (mEvent!!.potluckID > 0) {
            useSamePotluck = true
            useSamePotluckButton.isSelected = true
            useSamePotluckText.visibility = View.VISIBLE
            useSamePotluckButton.visibility = View.VISIBLE
        } else {
            useSamePotluck = false
            useSamePotluckButton.isSelected = false
            useSamePotluckText.visibility = View.INVISIBLE
            useSamePotluckButton.visibility = View.INVISIBLE
        }


        mCopyButton = findViewById<Button>(R.id.button_copy_event_copy)

        // The title text and the three flags are read at tap time. The presenter used here is
        // assigned just below, and onCreate finishes before any tap can be handled.
        mCopyButton?.setOnClickListener {
            mCopyEventPresenter!!.onCopyEventClicked(mEvent!!, mEditTextTitle!!.text.toString(), useSameDesign, copyGuestList, useSamePotluck)
        }

        // initWithView receives this screen, the View implementation whose copySucceeded the
        // presenter calls on success.
        mCopyEventPresenter = CopyEventPresenter()
        mCopyEventPresenter!!.initWithView(this)
    }

    override fun getPresenter(): BasePresenter<*>? {
        return mCopyEventPresenter
    }

    // CopyEventPresenter.View

    override fun copySucceeded(newEvent: PBEvent) {

        // A copy with no design content sends the user to browse for a design first; a copy that
        // has one opens the new event's details.
        if (newEvent.designContent == null) {
            RootActivity.restartAndShowBrowseForDesignSelection(this, newEvent)
        } else {
           RootActivity.restartAndShowEventDetails(this, newEvent)
        }


    }

}
