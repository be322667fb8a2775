/*
 * Turns dashboard entries in JSON into PBDashboardItem objects and answers simple questions about
 * each one. fromJSONArray hands each array element to fromJSONObject, which copies named keys into
 * the public fields through JSONObjectUtil. The flags isHost, isGuest, isDraft and isInPast are
 * computed from those fields, so they mean something only after parsing has filled them.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import com.gartetro.utils.gson.DateFormats
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBDashboardItem {
    @JvmField
    var kind: String? = null

    @JvmField
    var eventKey: String? = null

    @JvmField
    var previewImageUrl: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var eventDate: Date? = null

    @JvmField
    var timeDesc: String? = null

    @JvmField
    var statusText: String? = null

    @JvmField
    var inviteKey: String? = null

    @JvmField
    var state: String? = null

    @JvmField
    var sentInvitesCount: Int? = null

    @JvmField
    var targetUrl: String? = null

    val isHost: Boolean?
        get() = kind == "host"

    val isGuest: Boolean?
        get() = kind == "guest"

    val isDraft: Boolean?
        get() = state == "draft"

    /**
     * True when eventDate is at or before midnight at the start of yesterday, local time, and
     * false when there is no date. Checked on Wednesday at 15:00, the cutoff is Tuesday
     * 00:00:00.000, so an event at Tuesday 00:00 counts as past and one at Tuesday 09:00 does not.
     */
    val isInPast: Boolean?
        get() {
            if (this.eventDate == null) {
                return false
            }
            val now = Calendar.getInstance()
            // Clearing the time fields before going back one day fixes the cutoff at midnight
            // instead of exactly 24 hours before now.
            now.set(Calendar.HOUR_OF_DAY, 0)
            now.set(Calendar.MINUTE, 0)
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)
            now.add(Calendar.DATE, -1)
            val yesterday = now.time
            return !this.eventDate!!.after(yesterday)
        }

    companion object {
        @JvmStatic
        fun fromJSONArray(objArray: JSONArray) : ArrayList<PBDashboardItem>  {
            val invites = ArrayList<PBDashboardItem>()

            try {
                // An empty array gives the range 0..-1, so the list comes back empty. A
                // JSONException stops the loop but keeps the items already added, so a bad third
                // element yields two items.
                for (i in 0..(objArray.length() - 1)) {
                    val obj = objArray.getJSONObject(i)
                    val invite = fromJSONObject(obj)

                    invites.add(invite)
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }

            return invites
        }

        @JvmStatic
        fun fromJSONObject(obj : JSONObject) : PBDashboardItem {
            val item = PBDashboardItem()

            item.kind = JSONObjectUtil.getString("kind", obj)
            item.eventKey = JSONObjectUtil.getString("event_key", obj)
            item.previewImageUrl = JSONObjectUtil.getString("preview_image_url", obj)
            item.title = JSONObjectUtil.getString("title", obj)

            val dateStr = JSONObjectUtil.getString("event_date", obj)
            // If parsing fails, eventDate stays null while the other fields are still filled, and
            // isInPast then reports false.
            try {
                item.eventDate = DateFormats.YEAR_FIRST_DASHES.parse(dateStr)
            } catch (ex: ParseException) {
                item.eventDate = null
            }

            item.timeDesc = JSONObjectUtil.getString("time_desc", obj)
            item.statusText = JSONObjectUtil.getString("status_text", obj)

            item.inviteKey = JSONObjectUtil.getString("invite_key", obj)

            item.state = JSONObjectUtil.getString("state", obj)
            item.sentInvitesCount = JSONObjectUtil.getInt("sent_invites_count", obj)
            item.targetUrl = JSONObjectUtil.getString("target_url", obj)

            return item
        }
    }
}
