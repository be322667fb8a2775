/*
 * Parses timestamps with the shared FULL_DAY_UNIVERSAL format and turns them into a same-day check
 * or display strings for messages. Each method catches ParseException, logs it, and returns its
 * default: false or an empty string.
 */
package com.gartetro.utils

import android.util.Log
import com.gartetro.utils.gson.DateFormats
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class TimeFormatUtils  {
    companion object{
        @JvmStatic
        fun compareTime(curTime: String, prevTime: String): Boolean {
            val timeFormat = DateFormats.FULL_DAY_UNIVERSAL
            var isSameDay = false
            try {
                val curDate = timeFormat.parse(curTime)
                val prevDate = timeFormat.parse(prevTime)
                val curCalen = Calendar.getInstance()
                val prevCalen = Calendar.getInstance()
                curCalen.time = curDate
                prevCalen.time = prevDate
                // Both calendars use the default time zone, and the year is checked as well as the
                // day of year. So December 31 of two different non-leap years, both day 365, do
                // not match.
                if (curCalen[Calendar.DAY_OF_YEAR] == prevCalen[Calendar.DAY_OF_YEAR] && curCalen[Calendar.YEAR] == prevCalen[Calendar.YEAR]) {
                    isSameDay = true
                }
            } catch (e: ParseException) {
                Log.d("compareTime", e.toString())
            }
            return isSameDay
        }

        @JvmStatic
        fun formatForMessaging(timeString: String) : String {
            // Used only for timestamps at least one day old.
            val dayFormat = SimpleDateFormat("MM/dd/yyyy",
                Locale.getDefault())
            val timeFormat = DateFormats.FULL_DAY_UNIVERSAL
            var displayDate = ""
            try {
                val date = timeFormat.parse(timeString)
                val oneDayInMillis = TimeUnit.DAYS.toMillis(1)
                val now = System.currentTimeMillis()
                val diff = now - date!!.time
                // Traced: 45 minutes gives hourDiff 0 and "45 minutes ago", 90 minutes gives 1 and
                // "1 hour ago", 5 hours gives "5 hours ago", and 25 hours falls through to the
                // date format.
                if (diff < oneDayInMillis) { //less than 1 day
                    val hourDiff = TimeUnit.MILLISECONDS.toHours(diff)
                    displayDate = if(hourDiff < 1){
                        TimeUnit.MILLISECONDS.toMinutes(diff).toString() + " minutes ago"
                    }else if(hourDiff == 1L){
                        "$hourDiff hour ago"
                    }else{
                        "$hourDiff hours ago"
                    }

                }else{
                    displayDate = dayFormat.format(date)
                }

            } catch (e: ParseException) {
                Log.d("formatTimeForMonthDay", e.toString())
            }
            return displayDate
        }
        @JvmStatic
        fun formatTimeForMonthDay(timeString: String): String {
            val fullDayFormat = DateFormats.FULL_DAY_UNIVERSAL
            // Full weekday and month names in the device locale, for example "Monday, March 4" in
            // English.
            val simpleDateFormat = SimpleDateFormat("EEEE, MMMM d",
                Locale.getDefault())
            var finalDate = ""
            try {
                val date = fullDayFormat.parse(timeString)
                finalDate = simpleDateFormat.format(date!!)
            } catch (e: ParseException) {
                Log.d("formatTimeForMonthDay", e.toString())
            }
            return finalDate
        }
    }
}
