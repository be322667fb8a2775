/*
 * Models one invitation event as a serializable bag of mutable fields. Gson fills them through the
 * SerializedName keys, or the companion fromJSONObject fills them by reading an org.json object
 * key by key, parsing the two dates and building the nested poll questions, design content and
 * potluck values. The instance methods only read that state: they derive a past-event flag from
 * eventDate, render and count address lines from the location fields, split and scan the invites
 * list, and format site links from key. Nothing is cached, so each call reflects the current field
 * values.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONArrayUtil
import com.gartetro.utils.JSONObjectUtil
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.DateFormats
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class PBEvent : Serializable {
        @JvmField @SerializedName("allow_guests_to_forward") var allowGuestsToForward: Boolean = false
        @JvmField @SerializedName("allow_invitees_guests") var allowInviteesGuests: Boolean = false
        @JvmField @SerializedName("converted") var converted: Boolean = false
        @JvmField @SerializedName("age_groups_enabled") var ageGroupsEnabled: Boolean = false
        @JvmField @SerializedName("automatic_reminder_days_before_event") var automaticReminderDaysBeforeEvent: Int? = null
        @JvmField @SerializedName("automatic_reminder_enabled") var automaticReminderEnabled: Boolean = false
        @JvmField @SerializedName("automatic_reminder_send_for_no_response") var automaticReminderSendForNoResponse: Boolean = false
        @JvmField @SerializedName("automatic_reminder_send_for_yes") var automaticReminderSendForYes: Boolean = false
        @JvmField @SerializedName("cancelled") var cancelled: Boolean = false
        @JvmField @SerializedName("card_image_url") var cardImageUrl: String? = null
        @JvmField @SerializedName("city") var city: String? = null
        @JvmField @SerializedName("description") var desc: String? = null
        @JvmField @SerializedName("design_content") var designContent: PBInviteDesignContent? = null
        @JvmField @SerializedName("email_body") var emailBody: String? = null
        @JvmField @SerializedName("email_subject") var emailSubject: String? = null
        /**
         * Both dates are filled by fromJSONObject with the year-first dash format; only eventDate
         * drives isPastEvent.
         */
        @JvmField @SerializedName("end_date") var endDate: Date? = null
        @JvmField @SerializedName("event_date") var eventDate: Date? = null
        @JvmField @SerializedName("gclid") var gclid: String? = null
        @JvmField @SerializedName("guest_list_cap") var guestListCap: Int? = null
        @JvmField @SerializedName("guest_list_show_no") var guestListShowNo: Boolean = false
        @JvmField @SerializedName("guest_list_show_undecided") var guestListShowUndecided: Boolean = false
        @JvmField @SerializedName("guest_list_show_whos_invited") var guestListShowWhosInvited: Boolean = false
        @JvmField @SerializedName("guest_list_show_yes") var guestListShowYes: Boolean = false
        @JvmField @SerializedName("hosted_by") var hostedBy: String? = null
        @JvmField @SerializedName("invitees_guests_limit") var inviteesGuestsLimit: Int? = null
        @JvmField @SerializedName("key") var key: String? = null
        @JvmField @SerializedName("location_name") var locationName: String? = null
        @JvmField @SerializedName("phone") var phone: String? = null
        @JvmField @SerializedName("persisted") var persisted: Boolean = false
        @JvmField @SerializedName("potluck_guests_can_add") var potluckGuestsCanAdd: Boolean = false
        /**
         * Stays 0.0 when the JSON has no potluck_attributes object, because fromJSONObject sets it
         * only inside that branch.
         */
        @JvmField @SerializedName("potluck_id") var potluckID: Double = 0.0
        @JvmField @SerializedName("potluck_message") var potluckMessage: String? = null
        @JvmField @SerializedName("rsvp_no_title") var rsvpNoTitle: String? = null
        @JvmField @SerializedName("rsvp_undecided_title") var rsvpUndecidedTitle: String? = null
        @JvmField @SerializedName("rsvp_yes_title") var rsvpYesTitle: String? = null
        @JvmField @SerializedName("save_the_date") var saveTheDate: Boolean = false
        @JvmField @SerializedName("state") var state: String? = null
        @JvmField @SerializedName("street_address") var streetAddress: String? = null
        @JvmField @SerializedName("time_desc") var timeDesc: String? = null
        @JvmField @SerializedName("title") var title: String? = null
        @JvmField @SerializedName("zipcode") var zipcode: String? = null
        @JvmField @SerializedName("show_message_board_enabled") var messageBoardEnabled: Boolean = false
        @JvmField @SerializedName("show_message_board_to_yes") var showMessageBoardToYes: Boolean = false
        @JvmField @SerializedName("show_message_board_to_no") var showMessageBoardToNo: Boolean = false
        @JvmField @SerializedName("show_message_board_to_later") var showMessageBoardToLater: Boolean = false
        /**
         * Defaults to true, unlike the other flags, for instances built by the no-argument
         * constructor; fromJSONObject overwrites it with whatever JSONObjectUtil.getBoolean
         * returns.
         */
        @JvmField @SerializedName("allow_messaging") var allowMessaging: Boolean = true
        /**
         * Null when the poll_questions_attributes array is absent; otherwise a list in the array's
         * order.
         */
        @JvmField @SerializedName("poll_questions_attributes") var pollQuestionAttributes: ArrayList<PBPollQuestion>? = null


    /**
     * Compares eventDate against midnight at the start of yesterday in the default time zone and
     * calendar. An event counts as past only when it falls at or before that instant, so anything
     * later on yesterday, today or after counts as current. A null eventDate yields false.
     */
    fun isPastEvent(): Boolean? {
        if (eventDate == null) {
            return false
        } else {
            val c = Calendar.getInstance()
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)
            // Example: run on the 10th, c becomes the 9th at 00:00:00.000. An eventDate of the 9th
            // at 00:00 is not after it, so it is past; the 9th at 09:00 is after it, so it is not
            // past.
            c.add(Calendar.DATE, -1);
            val yesterday = c.time
            return !eventDate!!.after(yesterday)
        }
    }

    /**
     * Builds up to three lines. locationName and streetAddress each end with a newline when
     * non-empty, and a final city, state zip line is added when any of those three is non-empty,
     * with null parts printed as empty text. Example: city Austin, state null and zipcode 78701
     * give "Austin,  78701" with two spaces. Only locationName set gives that name plus a trailing
     * newline, and nothing set gives an empty string.
     */
    fun combinedFullAddress(): String {
        var full_address = ""
        if (!StringUtil.isNullOrEmpty(locationName)) {
            full_address += locationName + "\n"
        }
        if (!StringUtil.isNullOrEmpty(streetAddress)) {
            full_address += streetAddress + "\n"
        }
        if (!(StringUtil.isNullOrEmpty(city) && StringUtil.isNullOrEmpty(state) && StringUtil.isNullOrEmpty(zipcode))) {
            full_address += "${city ?: ""}, ${state ?: ""} ${zipcode ?: ""}"
        }
        return full_address

    }

    /**
     * Tests the same three conditions as combinedFullAddress, so the result runs from 0 to 3 and
     * matches the lines that method adds. A change to either method's conditions must be mirrored
     * in the other.
     */
    fun numLinesForFullAddress(): Int? {
        var numLines = 0
        if (!StringUtil.isNullOrEmpty(locationName)) {
            numLines++
        }
        if (!StringUtil.isNullOrEmpty(streetAddress)) {
            numLines++
        }
        if (!(StringUtil.isNullOrEmpty(city) && StringUtil.isNullOrEmpty(state) && StringUtil.isNullOrEmpty(zipcode))) {
            numLines++
        }
        return numLines
    }

    /**
     * Not filled by fromJSONObject; it is set separately.
     */
    @JvmField
    var contacts: ArrayList<PBContact>? = null

    /**
     * Returns a new list on each call holding, in invites order, every invite whose sent flag is
     * true; a null invites list gives an empty result. Together with unsentInvites it splits
     * invites into two disjoint parts.
     */
    fun sentInvites(): ArrayList<PBInvite> {
        val sent: ArrayList<PBInvite> = ArrayList()
        invites?.forEach {
            if (it.sent) {
                sent.add(it)
            }
        }
        return sent
    }

    /**
     * Complement of sentInvites: the invites with sent false, in order, or an empty list when
     * invites is null.
     */
    fun unsentInvites(): ArrayList<PBInvite> {
        val unsent: ArrayList<PBInvite> = ArrayList()
        invites?.forEach {
            if (!it.sent) {
                unsent.add(it)
            }
        }
        return unsent
    }

    /**
     * Not filled by fromJSONObject; the sent/unsent split and hasInvitesWithErrors read it and
     * treat null as no invites.
     */
    @JvmField
    var invites: List<PBInvite>? = null

    /**
     * Each link builder formats key into a path and prefixes the same fixed site base. A null key
     * is formatted as the text null, so key must be set first. The two options links differ only
     * in the tab=member query.
     */
    fun optionsURL(): String {
        val partialUrl = String.format("/invitations/%s/options", key)
        val optionsEventUrl = String.format("%s%s", "https://www.invites.example", partialUrl)
        return optionsEventUrl
    }

    fun premiumOptionsURL(): String {
        val partialUrl = String.format("/invitations/%s/options?tab=member", key)
        val premiumOptionsUrl = String.format("%s%s", "https://www.invites.example", partialUrl)
        return premiumOptionsUrl
    }

    fun previewURL(): String {
        val partialUrl = String.format("/preview/partypage/%s", key);
        return String.format("%s%s", "https://www.invites.example", partialUrl);
    }

    fun potluckURL(): String {
        val partialUrl = String.format("/invitations/%s/potluck", key);
        return String.format("%s%s", "https://www.invites.example", partialUrl);
    }

    /**
     * Uses the /parties path, not the /invitations path the other links share.
     */
    fun sharingURL(): String {
        val partialUrl = String.format("/parties/%s", key);
        return String.format("%s%s", "https://www.invites.example", partialUrl);
    }

    /**
     * The new and edit recurring-manager links share one prefix; only the trailing /new marks the
     * creation page.
     */
    fun newRecurringEventManagerURL(): String {
        val partialUrl = String.format("/invitations/%s/recurring_event_manager/new", key);
        return String.format("%s%s", "https://www.invites.example", partialUrl);
    }

    fun editRecurringEventManagerURL(): String {
        val partialUrl = String.format("/invitations/%s/recurring_event_manager", key);
        return String.format("%s%s", "https://www.invites.example", partialUrl);
    }

    /**
     * Scans invites in order and returns true at the first invite with a non-empty errorMessage,
     * with one exception below. It returns false for a null or error-free list. Example: an invite
     * with errorMessage Invalid phone number, SMS delivery not active and a valid email is
     * skipped. The same invite with SMS active, or with an invalid email, yields true.
     */
    fun hasInvitesWithErrors(): Boolean? {
        val allInvites = invites ?: return false
        for (inv: PBInvite in allInvites) {
            if (!StringUtil.isNullOrEmpty(inv.errorMessage)) {
                // An invalid phone number is only an error when SMS delivery is active or no valid e-mail is left
                if (inv.errorMessage == "Invalid phone number") {
                    // The ?. call gives null when smsInviteDeliveryAttributes is null, and the
                    // next check treats that as not active.
                    val active = inv.smsInviteDeliveryAttributes?.active
                    // The empty branch lets control reach return true below, so the phone error
                    // counts when SMS is active.
                    if (active != null && active == true) {

                    } else if (StringUtil.isValidEmail(inv.email)) {
                        continue
                    }
                    return true
                }
                // Any other non-empty error message counts at once.
                return true
            }
        }
        return false


    }

    /**
     * Holds one event in a single read-only field named event and adds no behavior of its own.
     */
    class ServerUpdateWrapper(@JvmField val event: PBEvent)

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBEvent {
            val event = PBEvent()
            event.key = JSONObjectUtil.getString("key", obj)
            event.cardImageUrl = JSONObjectUtil.getString("card_image_url", obj)
            event.title = JSONObjectUtil.getString("title", obj)
            event.desc = JSONObjectUtil.getString("description", obj)
            event.hostedBy = JSONObjectUtil.getString("hosted_by", obj)
            event.phone = JSONObjectUtil.getString("phone", obj)
            event.converted = JSONObjectUtil.getBoolean("converted", obj)
            val eventDateString: String? = JSONObjectUtil.getString("event_date", obj)
            // A null or empty event_date string is skipped, and an unparseable one leaves
            // eventDate null, so a bad date does not abort the whole parse.
            val eventDateFormat: SimpleDateFormat = DateFormats.YEAR_FIRST_DASHES
            try {
                if (!StringUtil.isNullOrEmpty(eventDateString)) {
                    event.eventDate = eventDateFormat.parse(eventDateString!!)
                }
            } catch (e: ParseException) {
                event.eventDate = null
            }
            val endDateString: String? = JSONObjectUtil.getString("end_date", obj)
            val endDateFormat: SimpleDateFormat = DateFormats.YEAR_FIRST_DASHES
            try {
                // A null end_date string throws from the !! and is caught below, leaving endDate
                // null just as a parse failure does.
                event.endDate = endDateFormat.parse(endDateString!!)
            } catch (e: ParseException) {
                event.endDate = null
            } catch (e: NullPointerException) {
                event.endDate = null
            }
            event.timeDesc = JSONObjectUtil.getString("time_desc", obj)
            event.locationName = JSONObjectUtil.getString("location_name", obj)
            event.streetAddress = JSONObjectUtil.getString("street_address", obj)
            event.city = JSONObjectUtil.getString("city", obj)
            event.state = JSONObjectUtil.getString("state", obj)
            event.zipcode = JSONObjectUtil.getString("zipcode", obj)
            event.saveTheDate = JSONObjectUtil.getBoolean("save_the_date", obj)
            // design_content is parsed only when present; otherwise designContent stays null.
            val designContentObj: JSONObject? = JSONObjectUtil.getJSONObject("design_content", obj)
            if (designContentObj != null) {
                event.designContent = PBInviteDesignContent.fromJSONObject(designContentObj)
            }
            event.emailSubject = JSONObjectUtil.getString("email_subject", obj)
            event.emailBody = JSONObjectUtil.getString("email_body", obj)
            event.rsvpYesTitle = JSONObjectUtil.getString("rsvp_yes_title", obj)
            event.rsvpNoTitle = JSONObjectUtil.getString("rsvp_no_title", obj)
            event.rsvpUndecidedTitle = JSONObjectUtil.getString("rsvp_undecided_title", obj)
            event.allowInviteesGuests = JSONObjectUtil.getBoolean("allow_invitees_guests", obj)
            event.inviteesGuestsLimit = JSONObjectUtil.getInt("invitees_guests_limit", obj)
            event.allowGuestsToForward = JSONObjectUtil.getBoolean("allow_guests_to_forward", obj)
            event.ageGroupsEnabled = JSONObjectUtil.getBoolean("age_groups_enabled", obj)
            event.guestListCap = JSONObjectUtil.getInt("guest_list_cap", obj)
            event.messageBoardEnabled = JSONObjectUtil.getBoolean("message_board_enabled", obj)
            event.showMessageBoardToYes = JSONObjectUtil.getBoolean("message_board_to_yes", obj)
            event.showMessageBoardToNo = JSONObjectUtil.getBoolean("message_board_to_no", obj)
            event.showMessageBoardToLater = JSONObjectUtil.getBoolean("message_board_to_later", obj)
            event.allowMessaging = JSONObjectUtil.getBoolean("allow_messaging", obj)
            event.automaticReminderEnabled = JSONObjectUtil.getBoolean("automatic_reminder_enabled", obj)
            event.automaticReminderDaysBeforeEvent = JSONObjectUtil.getInt("automatic_reminder_days_before_event", obj)
            event.automaticReminderSendForYes = JSONObjectUtil.getBoolean("automatic_reminder_send_for_yes", obj)
            event.automaticReminderSendForNoResponse = JSONObjectUtil.getBoolean("automatic_reminder_send_for_no", obj)
            event.guestListShowYes = JSONObjectUtil.getBoolean("guest_list_show_yes", obj)
            event.guestListShowNo = JSONObjectUtil.getBoolean("guest_list_show_no", obj)
            event.guestListShowUndecided = JSONObjectUtil.getBoolean("guest_list_show_undecided", obj)
            event.guestListShowWhosInvited = JSONObjectUtil.getBoolean("guest_list_show_whos_invited", obj)
            event.cancelled = JSONObjectUtil.getBoolean("cancelled", obj)
            val pollQuestions: JSONArray? = JSONObjectUtil.getJSONArray("poll_questions_attributes", obj)
            if (pollQuestions != null) {
                // The list is presized to the array length, then each element is read by index and
                // converted in order, so list positions match the JSON.
                val questionList = ArrayList<PBPollQuestion>(pollQuestions.length())
                for (i in 0 until pollQuestions.length()) {
                    val questionObj = JSONArrayUtil.getJSONObject(i, pollQuestions)
                    questionList.add(PBPollQuestion.fromJSONObject(questionObj))
                }
                event.pollQuestionAttributes = questionList
            }
            // The potluck values come from a nested object. When it is absent, potluckID stays
            // 0.0, potluckMessage stays null and potluckGuestsCanAdd stays false.
            val potluckObj: JSONObject? = JSONObjectUtil.getJSONObject("potluck_attributes", obj)
            if (potluckObj != null) {
                event.potluckID = JSONObjectUtil.getDouble("id", potluckObj)
                event.potluckMessage = JSONObjectUtil.getString("message", potluckObj)
                event.potluckGuestsCanAdd = JSONObjectUtil.getBoolean("guests_can_add_items", potluckObj)
            }
            event.persisted = JSONObjectUtil.getBoolean("persisted", obj)
            return event
        }
    }
}
