/*
 * Shows a form for entering or editing an event's title, date, time, host, phone, location,
 * address and message, and hands the entries to an EventDetailsPresenter. The template, event,
 * design package and managing flag arrive as intent extras, which onCreate reads before building
 * the presenter and binding itself as its view. The presenter calls back through
 * displayEventDetails to fill the form, setReturnEvent to set the activity result, and
 * moveToEditDesign to open the edit design screen. Date and time entry are chained: finishing the
 * title opens the date picker, a picked date opens the time picker, and a picked time moves focus
 * to the host field with the keyboard shown. An event returned by the edit design screen is passed
 * back to the presenter in onActivityResult.
 */
package com.gartetro.app.eventdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.gartetro.api.PBAPI
import com.gartetro.api.model.PBEvent
import com.gartetro.api.model.PBInviteDesignPackage
import com.gartetro.api.model.PBTemplate
import com.gartetro.app.editdesign.EditDesignActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.KeyboardUtil
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.DateFormats
import com.gartetro.utils.pickers.DatePickerFragment
import com.gartetro.utils.pickers.TimePickerFragment
import java.io.Serializable
import java.util.Calendar
import java.util.Date

/**
 * Besides acting as the presenter's view, it implements both picker listener interfaces, so picked
 * values arrive through onDateSelected and onTimeSelected.
 */
class EventDetailsActivity : BasePresenterActivity(), EventDetailsPresenter.View, TimePickerFragment.OnTimeSelectedListener, DatePickerFragment.OnDateSelectedListener {

    /**
     * The EditText fields stay null until onCreate binds them from the layout, which is why most
     * uses go through safe calls.
     */
    private var mEditTextTitle: EditText? = null
    private var mEditTextDate: EditText? = null
    private var mEditTextTime: EditText? = null
    private var mEditTextHost: EditText? = null
    private var mEditTextPhoneNumber: EditText? = null
    private var mEditTextLocationName: EditText? = null
    private var mEditTextAddress: EditText? = null
    private var mEditTextCity: EditText? = null
    private var mEditTextState: EditText? = null
    private var mEditTextZip: EditText? = null
    private var mEditTextMessage: EditText? = null

    /**
     * Built in onCreate from the intent extras and returned by getPresenter.
     */
    private var mEventDetailsPresenter: EventDetailsPresenter? = null

    /**
     * The presenter is told first because super.onBackPressed by default finishes the activity, so
     * the presenter acts while the screen is still open.
     */
    public override fun onBackPressed() {
        if (mEventDetailsPresenter != null) mEventDetailsPresenter!!.backPressed()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_details)

        val toolbar = findViewById<View>(R.id.default_toolbar) as Toolbar
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setTitle("Event Details")

        val intent = intent
        val extras = intent?.extras
        mEditTextTitle = findViewById<View>(R.id.editText_event_details_title) as EditText
        // An editor action on the title opens the date picker by triggering the date field's click
        // listener. The listener always returns true, which consumes the action. The date field is
        // assigned on a later line, but it is set before any editor action can fire.
        mEditTextTitle?.setOnEditorActionListener { v, actionId, keyEvent -> mEditTextDate?.callOnClick() ?: false; true }
        mEditTextDate = findViewById<View>(R.id.editText_event_details_date) as EditText
        mEditTextDate?.setOnClickListener{
            view -> showDatePickerDialog(view)
        }
        mEditTextTime = findViewById<View>(R.id.editText_event_details_time) as EditText
        mEditTextTime?.setOnClickListener{
            view -> showTimePickerDialog(view)
        }
        mEditTextHost = findViewById<View>(R.id.editText_event_details_host) as EditText
        mEditTextPhoneNumber = findViewById<View>(R.id.editText_event_details_phone_num) as EditText
        mEditTextLocationName = findViewById<View>(R.id.editText_event_details_location_name) as EditText
        mEditTextAddress = findViewById<View>(R.id.editText_event_details_address) as EditText
        mEditTextCity = findViewById<View>(R.id.editText_event_details_city) as EditText
        mEditTextState = findViewById<View>(R.id.editText_event_details_state) as EditText
        mEditTextZip = findViewById<View>(R.id.editText_event_details_zip) as EditText
        mEditTextMessage = findViewById<View>(R.id.editText_event_details_message) as EditText

        // Keep the parent from intercepting touches while the message field is being scrolled
        mEditTextMessage?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK strips the pointer index bits from the action. On ACTION_UP the parent
            // may intercept touches again, and returning false leaves the EditText to handle the
            // touch itself.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        // The template and design package can be null, since the three-argument start passes null
        // for both.
        val selectedTemplate = extras?.getSerializable(TEMPLATE_ID) as PBTemplate?
        val event = extras?.getSerializable(EVENT_ID) as PBEvent?
        val designPackage = extras?.getSerializable(DESIGN_PACKAGE_ID) as PBInviteDesignPackage?
        val isManaging = extras?.getSerializable(IS_MANAGING_ID) as Boolean
        // The presenter is created only when none exists yet, and is then bound to this activity
        // as its view.
        if (mEventDetailsPresenter == null)
            mEventDetailsPresenter = EventDetailsPresenter(PBAPI.getInstance(), selectedTemplate, event, designPackage, isManaging)
        mEventDetailsPresenter?.initWithView(this)


        val continueButton = findViewById<View>(R.id.button_event_details_continue) as Button
        // All eleven field texts go to the presenter in the order of its parameters, from title to
        // message.
        continueButton.setOnClickListener { mEventDetailsPresenter?.createOrUpdateEvent(mEditTextTitle!!.getText().toString(), mEditTextDate?.getText().toString(), mEditTextTime?.getText().toString(), mEditTextHost?.getText().toString(), mEditTextPhoneNumber?.getText().toString(), mEditTextLocationName?.getText().toString(), mEditTextAddress?.getText().toString(), mEditTextCity?.getText().toString(), mEditTextState?.getText().toString(), mEditTextZip?.getText().toString(), mEditTextMessage?.getText().toString()) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the edit design request is handled. The presenter is told only when the result
        // intent carries an event.
        when(requestCode) {
            EDIT_DESIGN_REQUEST_CODE -> {
                val returnEvent = EditDesignActivity.getEventFromResult(data)
                if (returnEvent != null)
                    mEventDetailsPresenter?.onReturnedFromEditDesignScreen(returnEvent)
            }
        }
    }

    /**
     * The soft keyboard is hidden first so it does not sit over the dialog.
     */
    fun showDatePickerDialog(v: View ) {
        KeyboardUtil.hideSoftKeyboard(this, currentFocus)
        val newFragment = DatePickerFragment()
        val args = Bundle()
        // Dates in the past can't be picked
        args.putBoolean("blockPastDates", true)
        newFragment.arguments = args
        newFragment.show(supportFragmentManager, "datePicker")
    }

    fun showTimePickerDialog(v: View ) {
        KeyboardUtil.hideSoftKeyboard(this, currentFocus)
        val newFragment = TimePickerFragment()
        newFragment.show(supportFragmentManager, "timePicker")
    }

    /**
     * A value is written only when it is present and non-empty, so blank values leave the field as
     * it was. A title equal to "Your Event" is not copied in.
     */
    override fun displayEventDetails(event: PBEvent?) {
        event?.let {
            if (!StringUtil.isNullOrEmpty(event.title) && (event.title != "Your Event")) mEditTextTitle?.setText(event.title)
            // This is the same MONTH_FIRST format that onDateSelected uses, so loaded dates and
            // picked dates look alike.
            val month_first = DateFormats.MONTH_FIRST
            event.eventDate?.let { mEditTextDate?.setText(month_first.format(it)) }
            if (!StringUtil.isNullOrEmpty(event.timeDesc)) mEditTextTime?.setText(event.timeDesc)
            if (!StringUtil.isNullOrEmpty(event.hostedBy)) mEditTextHost?.setText(event.hostedBy)
            if (!StringUtil.isNullOrEmpty(event.phone)) mEditTextPhoneNumber?.setText(event.phone)
            if (!StringUtil.isNullOrEmpty(event.locationName)) mEditTextLocationName?.setText(event.locationName)
            if (!StringUtil.isNullOrEmpty(event.streetAddress)) mEditTextAddress?.setText(event.streetAddress)
            if (!StringUtil.isNullOrEmpty(event.city)) mEditTextCity?.setText(event.city)
            if (!StringUtil.isNullOrEmpty(event.state)) mEditTextState?.setText(event.state)
            if (!StringUtil.isNullOrEmpty(event.zipcode)) mEditTextZip?.setText(event.zipcode)
            // The description is parsed as HTML and reduced to plain text before it is shown.
            if (!StringUtil.isNullOrEmpty(event.desc)) mEditTextMessage?.setText(Html.fromHtml(event.desc).toString())
        }
    }

    /**
     * A null event leaves the activity result as it was. Otherwise RESULT_OK is set with the event
     * stored under EVENT_ID, which getEventFromResult reads back.
     */
    override fun setReturnEvent(event: PBEvent?) {
        event?.let {
            val returnIntent = Intent()
            returnIntent.putExtra(EVENT_ID, it as Serializable)
            setResult(Activity.RESULT_OK, returnIntent)
        }
    }

    override fun moveToEditDesign(template: PBTemplate?, event: PBEvent, designPackage: PBInviteDesignPackage?, isManaging: Boolean) {
       // The request code passed here is the one that onActivityResult matches.
       EditDesignActivity.startForResult(this, template, event, designPackage, isManaging, EDIT_DESIGN_REQUEST_CODE)
    }

    /**
     * The date is formatted as MONTH_FIRST, and the time picker then opens by triggering the time
     * field's click listener, which continues the chain.
     */
    override fun onDateSelected(fragment: DatePickerFragment, selectedDate: Date) {
        val dateString = DateFormats.MONTH_FIRST.format(selectedDate)
        mEditTextDate?.setText(dateString)
        mEditTextTime?.callOnClick()
    }

    override fun onTimeSelected(fragment: TimePickerFragment, hourOfDay: Int, minute: Int) {
        // The Calendar starts at the current date and time, and only the hour and minute are
        // replaced before formatting with HOUR_MINUTES. For example, a pick of 18 and 30 gives
        // today's date at 18:30 with the current seconds, which the format then renders.
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        cal.set(Calendar.MINUTE, minute)
        val timeString = DateFormats.HOUR_MINUTES.format(cal.time)
        mEditTextTime?.setText(timeString)
        // Focus moves to the host field and the soft keyboard is shown for it, so typing continues
        // from the next field.
        mEditTextHost?.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        imm.showSoftInput(mEditTextHost, 0)
    }

    override fun getPresenter(): BasePresenter<*>? = mEventDetailsPresenter

    companion object {

        /**
         * These keys are shared by the start methods, onCreate and the result intent, so all of
         * them must use the same strings.
         */
        private val EVENT_ID = "com.gartetro.event"
        private val TEMPLATE_ID = "com.gartetro.template"
        private val DESIGN_PACKAGE_ID = "com.gartetro.designpackage"
        private val IS_MANAGING_ID = "isManaging"
        private val EDIT_DESIGN_REQUEST_CODE = 1

        /**
         * Reads the event stored under EVENT_ID by setReturnEvent, and gives null when there is no
         * intent.
         */
        @JvmStatic fun getEventFromResult(intent: Intent?): PBEvent? = if (intent != null) intent.getSerializableExtra(EVENT_ID) as PBEvent else null

        @JvmStatic fun start(context: Context, event: PBEvent, isManaging: Boolean) {
            // Delegates to the full start method with no template and no design package.
            start(context, null, event, null, isManaging)
        }

        /**
         * Puts the four extras that onCreate reads and starts the screen without expecting a
         * result.
         */
        @JvmStatic fun start(context: Context, selectedTemplate: PBTemplate?, event: PBEvent, designPackage: PBInviteDesignPackage?, isManaging: Boolean) {
            val eventDetailsIntent = Intent(context, EventDetailsActivity::class.java)
            eventDetailsIntent.putExtra(EVENT_ID, event as Serializable)
            eventDetailsIntent.putExtra(TEMPLATE_ID, selectedTemplate as Serializable?)
            eventDetailsIntent.putExtra(DESIGN_PACKAGE_ID, designPackage as Serializable?)
            eventDetailsIntent.putExtra(IS_MANAGING_ID, isManaging)
            context.startActivity(eventDetailsIntent)
        }

        /**
         * Puts the same extras as start, but launches with startActivityForResult so the caller
         * receives the result set through setReturnEvent.
         */
        @JvmStatic fun startForResult(activity: Activity, selectedTemplate: PBTemplate?, event: PBEvent, designPackage: PBInviteDesignPackage?, isManaging: Boolean, requestCode: Int) {
            val intent = Intent(activity, EventDetailsActivity::class.java)
            intent.putExtra(EVENT_ID, event as Serializable)
            intent.putExtra(TEMPLATE_ID, selectedTemplate as Serializable?)
            intent.putExtra(DESIGN_PACKAGE_ID, designPackage as Serializable?)
            intent.putExtra(IS_MANAGING_ID, isManaging)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
