/*
 * Lets the user pick a delivery date, time and time zone for a card, then hands the result to the
 * presenter for scheduling. Picking a date opens the time picker right away, and picking a time
 * opens the time-zone picker. Each step stores its choice in a field and fills its text box. On
 * save, the boxes are checked and the choices are packed into a PBCardScheduleDeliveryInfo for the
 * presenter's precheck. The presenter answers through the View callbacks: a toast on failure, or a
 * confirmation dialog offering a store rating on success.
 */
package com.gartetro.app.cards.reviewandsend

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.gartetro.api.PBTimeZone
import com.gartetro.api.model.PBCard
import com.gartetro.api.model.PBCardDeliveryInfo
import com.gartetro.api.model.PBCardScheduleDeliveryInfo
import com.gartetro.api.responses.PBAPICardScheduleResponse
import com.gartetro.app.root.RootActivity
import com.gartetro.mobile.R
import com.gartetro.utils.BasePresenter
import com.gartetro.utils.BasePresenterActivity
import com.gartetro.utils.KeyboardUtil
import com.gartetro.utils.ViewUtil
import com.gartetro.utils.gson.DateFormats
import com.gartetro.utils.pickers.CustomTimePickerDialog
import com.gartetro.utils.pickers.DatePickerFragment
import com.gartetro.utils.pickers.ItemPickerDialogFragment

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class ScheduleCardDeliveryActivity : BasePresenterActivity(), ScheduleCardDeliveryPresenter.View, DatePickerFragment.OnDateSelectedListener, ItemPickerDialogFragment.OnItemSelectedListener {

    private lateinit var card: PBCard
    private lateinit var deliveryInfo: PBCardDeliveryInfo
    private lateinit var mPresenter: ScheduleCardDeliveryPresenter
    private lateinit var mEditTextDate: EditText
    private lateinit var mEditTextTime: EditText
    private lateinit var mEditTextTimezone: EditText
    private lateinit var btnSave: Button
    private lateinit var toolbar: Toolbar
    /**
     * Set only by the picker callbacks below, at the same moment as their text boxes, so each
     * stays null until its picker has returned once.
     */
    private var chosenDate: Date? = null
    private var chosenTime: Date? = null
    private var chosenTimeZone: ItemPickerDialogFragment.Item? = null
    /**
     * Rebuilt on every save press that passes validation and resolves a time zone.
     */
    private var scheduleInfo: PBCardScheduleDeliveryInfo? = null

    companion object {
        /**
         * Request code that start passes to startActivityForResult when it launches this screen.
         */
        private const val REQUEST_EDIT_EMAIL_SUBJECT = 5
        private const val CARD_KEY = "card"
        private const val DELIVERY_INFO = "delivery_info"
        /**
         * Request code handed to the store rating intent from the success dialog.
         */
        private const val PLAY_STORE_REQUEST_CODE = 8

        @JvmStatic
        fun start(activity: Activity, cardData: PBCard, deliveryInfo: PBCardDeliveryInfo) {
            val intent = Intent(activity, ScheduleCardDeliveryActivity::class.java)
            intent.putExtra(CARD_KEY, cardData)
            intent.putExtra(DELIVERY_INFO, deliveryInfo)
            activity.startActivityForResult(intent, REQUEST_EDIT_EMAIL_SUBJECT)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_card_delivery)
        mEditTextDate = findViewById(R.id.editText_card_delivery_date)
        mEditTextTime = findViewById(R.id.editText_card_delivery_time)
        mEditTextTimezone = findViewById(R.id.editText_card_delivery_timezone)
        btnSave = findViewById(R.id.activity_schedule_card_save)
        toolbar = findViewById(R.id.default_toolbar)
        toolbar.title = "Schedule Delivery"
        setSupportActionBar(toolbar)

        // start always puts both extras; launching this activity without them makes these casts
        // throw.
        card = intent.getSerializableExtra(CARD_KEY) as PBCard
        deliveryInfo = intent.getSerializableExtra(DELIVERY_INFO) as PBCardDeliveryInfo

        mPresenter = ScheduleCardDeliveryPresenter(card)
        mPresenter.initWithView(this)

        // Tapping the date box starts the whole chain, because each picker's callback clicks the
        // next box in code.
        mEditTextDate.setOnClickListener {
            showDatePickerDialog(it)
        }
        mEditTextTime.setOnClickListener {
            showTimePickerDialog(it)
        }
        mEditTextTimezone.setOnClickListener {
            showTimeZonePickerDialog()
        }
        btnSave.setOnClickListener {
            // Empty boxes stop here with an alert. A null chosenTimeZone, or a title that
            // IndexForTimeZoneName cannot resolve, ends the press silently.
            if (checkValidFields()) {
                if (chosenTimeZone != null) {
                    // The time-zone list leaves out zones with no display name, so the picked
                    // item's position is not a timeZones index; the index is looked up again from
                    // the title.
                    val timeZoneIndex = PBTimeZone.IndexForTimeZoneName(chosenTimeZone!!.title)
                    if (timeZoneIndex != null) {
                        // The date goes as the presenter's year-first string and the time as
                        // minutes after midnight (14:30 gives 870). The zone goes as its
                        // timeZoneName rather than the display text shown to the user.
                        scheduleInfo = PBCardScheduleDeliveryInfo(deliveryInfo,
                                mPresenter.formatDateForCard(chosenDate),
                                mPresenter.getTimeOffset(chosenTime),
                                PBTimeZone.timeZones[timeZoneIndex].timeZoneName)
                        scheduleInfo?.let { mPresenter.doCardPreCheck(it) }
                    }
                }
            }
        }
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter
    }

    override fun schedulePrecheckFailed() {
        Toast.makeText(this, "Unable to schedule..", Toast.LENGTH_SHORT).show()
    }

    /**
     * The zone is resolved from the title again, as on save, to add its display name after the
     * scheduled time the server returned. If it cannot be resolved, no dialog appears.
     */
    override fun scheduleCreateSuccess(response: PBAPICardScheduleResponse) {
        if (chosenTimeZone != null) {
            val timeZoneIndex = PBTimeZone.IndexForTimeZoneName(chosenTimeZone!!.title)
            if (timeZoneIndex != null) {
                val timeZone = PBTimeZone.timeZones[timeZoneIndex]
                val message: String = response.scheduledTime + " " + timeZone.displayName +
                        "   \n " + getString(R.string.activity_review_and_send_rate_after_card)
                showConfirmationDialog(R.string.success_alert_title, R.string.activity_schedule_card_success_message,
                        R.string.review_and_send_rate_confirm, R.string.review_and_send_rate_skip, DialogInterface.OnClickListener { _: DialogInterface, which: Int ->
                    // Rating goes to the store; the other button, or no store app, returns to
                    // manage the card.
                    if (which != DialogInterface.BUTTON_POSITIVE || !ViewUtil.openAppStoreRatingIntent(this, PLAY_STORE_REQUEST_CODE)) {
                        RootActivity.restartAndShowManageCard(this, card.key)
                    }
                }, message)
            }
        }
    }

    override fun scheduleCreateFailure() {
        Toast.makeText(this, "Unable to schedule..", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the three text boxes are tested, not the chosen fields behind them; any blank box shows
     * a single alert and blocks the save.
     */
    private fun checkValidFields(): Boolean {
        if ((mEditTextDate.text.isNullOrBlank()) || (mEditTextTime.text.isNullOrBlank()) || (mEditTextTimezone.text.isNullOrBlank())) {
            showAlertDialog(0, R.string.activity_schedule_card_empty_field_alert,  R.string.ok, DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
            }, null)
            return false
        }
        return true
    }

    private fun showDatePickerDialog(v: View?) {
        KeyboardUtil.hideSoftKeyboard(this, this@ScheduleCardDeliveryActivity.currentFocus)
        val bundle = Bundle()
        bundle.putBoolean("blockPastDates", true)
        val newFragment = DatePickerFragment()
        newFragment.arguments = bundle
        newFragment.show(supportFragmentManager, "datePicker")
    }

    private fun showTimePickerDialog(v: View?) {
        KeyboardUtil.hideSoftKeyboard(this, this@ScheduleCardDeliveryActivity.currentFocus)
        // The picked hour and minute go to onTimeSelected, which then opens the time-zone picker.
        val timePickerDialog = CustomTimePickerDialog(this, TimePickerDialog.OnTimeSetListener { _: TimePicker, hour: Int, minute: Int -> onTimeSelected(hour, minute) }, 12, 0, false)
        timePickerDialog.show()
    }

    private fun showTimeZonePickerDialog() {
        val libItems = ArrayList<ItemPickerDialogFragment.Item>()
        // Each item stores its timeZones index as a string value, but save ignores that value and
        // matches on the title instead.
        for ((index, timeZone) in PBTimeZone.timeZones.withIndex()) {
            if (timeZone.displayName != null) {
                libItems.add(ItemPickerDialogFragment.Item(timeZone.displayName, index.toString()))
            }
        }
        val dialog = ItemPickerDialogFragment.newInstance("Time Zone", libItems, -1)
        dialog.show(fragmentManager, "ItemPicker")
    }

    /**
     * Called by DatePickerFragment. The date is rounded before it is stored and shown, then the
     * time box is clicked in code to open the time picker at once.
     */
    override fun onDateSelected(fragment: DatePickerFragment, selectedDate: Date) {
        val formatter = DateFormats.MONTH_FIRST
        val roundedTime = roundTimeToNearestHalfHour(selectedDate)
        val output = formatter.format(roundedTime)
        chosenDate = roundedTime
        mEditTextDate.setText(output)
        mEditTextTime.callOnClick()
    }

    private fun onTimeSelected(hour: Int, minute: Int) {
        // Only hour and minute come from the picker; the calendar keeps today's date and current
        // seconds, but getTimeOffset reads only hour and minute.
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        val date = cal.time
        val output = DateFormats.HOUR_MINUTES.format(date)
        chosenTime = date
        mEditTextTime.setText(output)
        mEditTextTimezone.callOnClick()
    }

    /**
     * A null item or null title keeps the previous choice and text unchanged.
     */
    override fun onItemSelected(dialogFragment: ItemPickerDialogFragment?, item: ItemPickerDialogFragment.Item?, selectedIndex: Int) {
        if (item != null) {
            if (item.title != null) {
                chosenTimeZone = item
                mEditTextTimezone.setText(item.title)
            }
        }
    }

    // Minutes 0-29 go to the start of the hour, 30-45 to half past, later ones to the next full hour.
    private fun roundTimeToNearestHalfHour(timeDate: Date): Date {
        // Seconds and milliseconds are left as they were. For example, 10:52 falls in the last
        // branch, so an hour is added and the minutes set to 0, giving 11:00. 23:50 rolls over to
        // 00:00 on the next day.
        val minutesToFullHour: Int
        val minute: Int
        val calendar = Calendar.getInstance()
        calendar.time = timeDate
        minute = calendar[Calendar.MINUTE]
        minutesToFullHour = if (minute in 0..29) {
            0
        } else if (minute in 30..45) {
            30
        } else {
            calendar.add(Calendar.HOUR, 1)
            0
        }
        calendar[Calendar.MINUTE] = minutesToFullHour
        return calendar.time
    }
}
