/*
 * Holds an event's settings: guest list and message board visibility per RSVP answer, invitee
 * guest allowances, automatic reminder timing and recipients, email text, RSVP titles and feature
 * flags. Instances are filled either by fromJSONObject, which reads each snake_case key from a
 * JSONObject through JSONObjectUtil, or through the @SerializedName keys that Gson maps onto the
 * same mutable fields. Both paths start from the no-argument state, where every Boolean is false
 * except allowMessaging, which is true, and every Int and String is null.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONObjectUtil
import java.io.Serializable
import org.json.JSONObject

/**
 * POJO for the settings of a particular event
 */
class PBEventSettings: Serializable {

    companion object {
        fun fromJSONObject(root: JSONObject) : PBEventSettings {
            val result = PBEventSettings()

            result.guestListShowYes = JSONObjectUtil.getBoolean("guest_list_show_yes", root)
            result.guestListShowNo = JSONObjectUtil.getBoolean("guest_list_show_no", root)
            result.guestListShowUndecided = JSONObjectUtil.getBoolean("guest_list_show_undecided", root)
            result.guestListShowWhosInvited = JSONObjectUtil.getBoolean("guest_list_show_whos_invited", root)

            result.allowInviteesGuests = JSONObjectUtil.getBoolean("allow_invitees_guests", root)
            // Read directly with getInt, without the has/isNull check used for guest_list_cap
            // below, so whatever getInt yields for a missing or null key is stored; the same holds
            // for automatic_reminder_days_before_event.
            result.inviteesGuestsLimit = JSONObjectUtil.getInt("invitees_guests_limit", root)

            result.automaticReminderEnabled = JSONObjectUtil.getBoolean("automatic_reminder_enabled", root)
            result.automaticReminderDaysBeforeEvent = JSONObjectUtil.getInt("automatic_reminder_days_before_event", root)

            result.automaticReminderSendForYes = JSONObjectUtil.getBoolean("automatic_reminder_send_for_yes", root)
            result.automaticReminderSendForNoResponse = JSONObjectUtil.getBoolean("automatic_reminder_send_for_no_response", root)

            result.emailSubject = JSONObjectUtil.getString("email_subject", root)
            result.emailBody = JSONObjectUtil.getString("email_body", root)

            result.messageBoardEnabled = JSONObjectUtil.getBoolean("message_board_enabled", root)
            result.showMessageBoardToYes = JSONObjectUtil.getBoolean("show_message_board_to_yes", root)
            result.showMessageBoardToNo = JSONObjectUtil.getBoolean("show_message_board_to_no", root)
            result.showMessageBoardToLater = JSONObjectUtil.getBoolean("show_message_board_to_later", root)

            result.rsvpYesTitle = JSONObjectUtil.getString("rsvp_yes_title", root)
            result.rsvpNoTitle = JSONObjectUtil.getString("rsvp_no_title", root)
            result.rsvpUndecidedTitle = JSONObjectUtil.getString("rsvp_undecided_title", root)

            result.allowGuestsToForward = JSONObjectUtil.getBoolean("allow_guests_to_forward", root)
            result.ageGroupsEnabled = JSONObjectUtil.getBoolean("age_groups_enabled", root)

            // Finally, we have to do this check since these values might come back as 'null'
            result.guestListCap = if (root.has("guest_list_cap") && !root.isNull("guest_list_cap")) {
                // Reached only when the key exists and holds a non-null value, e.g.
                // {"guest_list_cap": 50} stores 50.
                JSONObjectUtil.getInt("guest_list_cap", root)
            } else {
                // Covers both an absent key and {"guest_list_cap": null}, so callers see the same
                // null in either case.
                null
            }

            // The order of these assignments does not matter, since each line passes only its own
            // key and sets only its own field.
            result.hasActiveFund = JSONObjectUtil.getBoolean("has_active_fund", root)
            result.potluckEnabled = JSONObjectUtil.getBoolean("potluck_enabled", root)
            result.isRecurring = JSONObjectUtil.getBoolean("is_recurring", root)
            result.pollingEnabled = JSONObjectUtil.getBoolean("polling_enabled", root)
            result.hasCoHosts = JSONObjectUtil.getBoolean("has_co_hosts", root)
            result.hasGiftRegistries = JSONObjectUtil.getBoolean("has_gift_registries", root)
            result.allowMessaging = JSONObjectUtil.getBoolean("allow_messaging", root)


            return result
        }
    }

    /**
     * These annotation names mirror the keys in fromJSONObject, so renaming a Kotlin field leaves
     * parsing unchanged, while changing a key means editing both places.
     */
    @SerializedName("guest_list_show_yes")
    var guestListShowYes : Boolean = false

    @SerializedName("guest_list_show_no")
    var guestListShowNo : Boolean = false

    @SerializedName("guest_list_show_undecided")
    var guestListShowUndecided : Boolean = false

    @SerializedName("guest_list_show_whos_invited")
    var guestListShowWhosInvited : Boolean = false

    @SerializedName("allow_invitees_guests")
    var allowInviteesGuests : Boolean = false

    /**
     * Nullable so a limit can be absent, unlike the Boolean flags, which always hold a value.
     */
    @SerializedName("invitees_guests_limit")
    var inviteesGuestsLimit : Int? = null

    @SerializedName("automatic_reminder_enabled")
    var automaticReminderEnabled : Boolean = false

    @SerializedName("automatic_reminder_days_before_event")
    var automaticReminderDaysBeforeEvent : Int? = null

    @SerializedName("automatic_reminder_send_for_yes")
    var automaticReminderSendForYes : Boolean = false

    @SerializedName("automatic_reminder_send_for_no_response")
    var automaticReminderSendForNoResponse : Boolean = false

    @SerializedName("email_subject")
    var emailSubject : String? = null

    @SerializedName("email_body")
    var emailBody : String? = null

    @SerializedName("message_board_enabled")
    var messageBoardEnabled : Boolean = false

    @SerializedName("show_message_board_to_yes")
    var showMessageBoardToYes : Boolean = false

    @SerializedName("show_message_board_to_no")
    var showMessageBoardToNo : Boolean = false

    @SerializedName("show_message_board_to_later")
    var showMessageBoardToLater : Boolean = false

    @SerializedName("rsvp_yes_title")
    var rsvpYesTitle : String? = null

    @SerializedName("rsvp_no_title")
    var rsvpNoTitle : String? = null

    @SerializedName("rsvp_undecided_title")
    var rsvpUndecidedTitle : String? = null

    @SerializedName("allow_guests_to_forward")
    var allowGuestsToForward : Boolean = false

    @SerializedName("age_groups_enabled")
    var ageGroupsEnabled : Boolean = false

    /**
     * Stays null by default and when fromJSONObject finds the key absent or JSON null.
     */
    @SerializedName("guest_list_cap")
    var guestListCap : Int? = null

    @SerializedName("has_active_fund")
    var hasActiveFund : Boolean = false

    @SerializedName("potluck_enabled")
    var potluckEnabled : Boolean = false

    @SerializedName("is_recurring")
    var isRecurring : Boolean = false

    @SerializedName("polling_enabled")
    var pollingEnabled : Boolean = false

    @SerializedName("has_co_hosts")
    var hasCoHosts : Boolean = false

    /**
     * The only Boolean defaulting to true; fromJSONObject always overwrites it, so the default
     * applies only where that method is not used, such as a Gson read that leaves a missing key
     * untouched.
     */
    @SerializedName("allow_messaging")
    var allowMessaging : Boolean = true

    @SerializedName("has_gift_registries")
    var hasGiftRegistries: Boolean = false
}
