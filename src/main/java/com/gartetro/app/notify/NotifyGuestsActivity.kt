/*
 * Screen for writing a message to an event's guests and choosing who receives it. onCreate reads
 * the PBEvent that start placed in the intent and wires up the message field, two recipient
 * buttons and a send button. The two recipient buttons work as a single switch over
 * mSendRespondedYes: responded-yes is selected when the flag is true and all-guests when it is
 * false. Sending passes the event, the text and the flag to the presenter kept in the companion
 * object. After a successful send the presenter calls messageSent, which closes the screen.
 */
package com.gartetro.app.notify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.model.PBEvent
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity

class NotifyGuestsActivity : BasePresenterActivity(), NotifyGuestsPresenter.View {
    private var mEvent: PBEvent? = null

    private var mTextViewMessage: TextView? = null
    private var mSendButton: Button? = null
    private var mAllGuestsButton: ImageButton? = null
    private var mRespondedYesButton: ImageButton? = null

    private val sendToAllGuests = true
    /**
     * The flag starts false, so the all-guests button is the one shown selected when the screen
     * opens.
     */
    private var mSendRespondedYes: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_guests)

        val toolbar = findViewById<View>(R.id.default_toolbar) as Toolbar
        setSupportActionBar(toolbar)

        val actionbar = supportActionBar
        actionbar?.title = "Notify Guests"

        // The non-null cast throws if the extra is absent. start always puts the event under
        // EVENT_ID.
        mEvent = intent.getSerializableExtra(EVENT_ID) as PBEvent

        mTextViewMessage = findViewById<View>(R.id.editText_notify_guests_message) as TextView
        mAllGuestsButton = findViewById<View>(R.id.button_notify_guests_all_guests) as ImageButton
        if (mSendRespondedYes != null && mAllGuestsButton != null) {
            mAllGuestsButton!!.isSelected = !mSendRespondedYes!!
        }
        mRespondedYesButton = findViewById<View>(R.id.button_notify_guests_responded_yes) as ImageButton
        if (mRespondedYesButton != null) {
            mRespondedYesButton!!.isSelected = mSendRespondedYes!!
        }

        if (mAllGuestsButton != null) {
            mAllGuestsButton!!.setOnClickListener { toggleOptions() }
        }

        if (mRespondedYesButton != null) {
            mRespondedYesButton!!.setOnClickListener { toggleOptions() }
        }

        mSendButton = findViewById<View>(R.id.button_notify_guests_send_email) as Button
        if (mSendButton != null) {
            // The presenter and the message text are read when the button is clicked. By then the
            // end of onCreate has already assigned the presenter.
            mSendButton!!.setOnClickListener { mNotifyGuestsPresenter!!.onSendMessageClicked(mEvent, mTextViewMessage!!.text.toString(), mSendRespondedYes) }
        }

        // The presenter lives in the companion object, so an existing one outlives this activity
        // instance. Only when none exists is a new one created; it is bound to this view either way.
        if (mNotifyGuestsPresenter == null) {
            mNotifyGuestsPresenter = NotifyGuestsPresenter()
        }
        mNotifyGuestsPresenter!!.initWithView(this)
    }

    /**
     * Either button flips the flag, even if that button is already selected. For example, going
     * from false to true selects responded-yes and deselects all-guests.
     */
    fun toggleOptions() {
        if (mSendRespondedYes!!) {
            mSendRespondedYes = false
        } else {
            mSendRespondedYes = true
        }
        if (mRespondedYesButton != null) {
            mRespondedYesButton!!.isSelected = mSendRespondedYes!!
        }
        if (mSendRespondedYes != null && mAllGuestsButton != null) {
            mAllGuestsButton!!.isSelected = !mSendRespondedYes!!
        }
    }

    /**
     * Returns the shared companion presenter, which is null until the first onCreate creates it.
     */
    override fun getPresenter(): BasePresenter<*>? {
        return mNotifyGuestsPresenter
    }

    /**
     * The presenter calls this after the user taps OK on the success dialog.
     */
    override fun messageSent() {
        finish()
    }

    companion object {
        /**
         * The same key is used by start to write the event and by onCreate to read it back.
         */
        private val EVENT_ID = "com.gartetro.event"
        private var mNotifyGuestsPresenter: NotifyGuestsPresenter? = null

        @JvmStatic
        fun start(context: Context, event: PBEvent) {
            val intent = Intent(context, NotifyGuestsActivity::class.java)
            intent.putExtra(EVENT_ID, event)
            context.startActivity(intent)
        }
    }
}
