/*
 * Holds a user's profile, membership level and notification preferences, and decides which
 * upgrades and card features that level allows. Each field carries a Gson SerializedName with its
 * JSON key, and fromJSONObject reads the same keys by hand through JSONObjectUtil, so every key is
 * written in two places. All upgrade checks start from membershipLevel, which stays null unless
 * the JSON holds a non-blank membership_level.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.api.PBTimeZone
import com.gartetro.utils.JSONObjectUtil
import com.gartetro.utils.gson.DateFormats

import java.text.ParseException
import java.util.Date

import kotlin.jvm.JvmStatic

import org.json.JSONObject

class PBUser {
    @JvmField
    @SerializedName("id")
    var id: Double = 0.0

    @JvmField
    @SerializedName("trial")
    var trial: Boolean = false

    @JvmField
    @SerializedName("fb_uid")
    var fbUID: String? = ""

    @JvmField
    @SerializedName("email")
    var email: String? = ""

    @JvmField
    @SerializedName("firstname")
    var firstName: String? = ""

    @JvmField
    @SerializedName("lastname")
    var lastName: String? = ""

    /**
     * Joins the first and last names with one space, treating a null first name as empty: "Ana"
     * and "Li" give "Ana Li", and a null last name gives just "Ana".
     */
    val fullname: String?
        get() {
            var fullname = firstName ?: ""
            if (lastName != null) {
                fullname += " " + lastName
            }
            return fullname
        }

    @JvmField
    @SerializedName("time_zone")
    var timeZone: PBTimeZone? = null

    @JvmField
    @SerializedName("birthday")
    var birthday: Date? = null

    @JvmField
    @SerializedName("membership_level")
    var membershipLevel: PBMembershipLevel? = null

    /**
     * False when no level is set; otherwise the level's own isRealMembership decides.
     */
    fun hasMembership(): Boolean {
        return membershipLevel?.isRealMembership ?: false
    }

    /**
     * Returns true only when the user has no real membership; every listed level and any other
     * level end in false.
     */
    fun canUpgradeToPlus(): Boolean {
        if (!hasMembership()) {
            return true
        }

        if (membershipLevel == PBMembershipLevel.PLUS) {
            return false
        }

        if (membershipLevel == PBMembershipLevel.PREMIUM || membershipLevel == PBMembershipLevel.PLATINUM) {
            return false
        }

        return false
    }

    /**
     * True with no real membership or at PLUS; PREMIUM, PLATINUM and any unlisted level give
     * false.
     */
    fun canUpgradeToPremium(): Boolean {
        if (!hasMembership()) {
            return true
        }

        if (membershipLevel == PBMembershipLevel.PLUS) {
            return true
        }

        if (membershipLevel == PBMembershipLevel.PREMIUM || membershipLevel == PBMembershipLevel.PLATINUM) {
            return false
        }

        return false
    }

    /**
     * True with no real membership or at PLUS or PREMIUM; PLATINUM and any unlisted level give
     * false.
     */
    fun canUpgradeToPlatinum(): Boolean {
        if (!hasMembership()) {
            return true
        }

        if (membershipLevel == PBMembershipLevel.PLUS) {
            return true
        }

        if (membershipLevel == PBMembershipLevel.PREMIUM) {
            return true
        }

        if (membershipLevel == PBMembershipLevel.PLATINUM) {
            return false
        }

        return false
    }

    /**
     * Unlike the three checks above, this one does not consult hasMembership: any level other than
     * PREFERRED, including null, gives true.
     */
    fun canUpgradeToPreferred(): Boolean {
        return membershipLevel == null || membershipLevel != PBMembershipLevel.PREFERRED
    }

    /**
     * Same rule as canUpgradeToPreferred, keyed on EXTRA.
     */
    fun canUpgradeToExtra(): Boolean {
        return membershipLevel == null || membershipLevel != PBMembershipLevel.EXTRA
    }

    /**
     * Same rule as canUpgradeToPreferred, keyed on ADVANCED.
     */
    fun canUpgradeToAdvanced(): Boolean {
        return membershipLevel == null || membershipLevel != PBMembershipLevel.ADVANCED
    }

    /**
     * Stored as the raw membership_periodicity string, with no parsing.
     */
    @JvmField
    @SerializedName("membership_periodicity")
    var membershipPeriodicity: String? = null

    /**
     * Each notification flag maps to one boolean JSON key. The email and push groups are set
     * independently, and only email has a message board digest setting.
     */
    @JvmField
    @SerializedName("notification_email_annual_event")
    var notificationEmailAnnualEvent: Boolean = false
    @JvmField
    @SerializedName("notification_email_ecommerce")
    var notificationEmailEcommerce: Boolean = false
    @JvmField
    @SerializedName("notification_email_host_message_board")
    var notificationEmailHostMessageBoard: Boolean = false
    @JvmField
    @SerializedName("notification_email_host_message_board_digest")
    var notificationEmailHostMessageBoardDigest: Boolean = false
    @JvmField
    @SerializedName("notification_email_host_potluck")
    var notificationEmailHostPotluck: Boolean = false
    @JvmField
    @SerializedName("notification_email_host_rsvp")
    var notificationEmailHostRsvp: Boolean = false
    @JvmField
    @SerializedName("notification_email_host_unviewed_invitations")
    var notificationEmailHostUnviewedInvitations: Boolean = false
    @JvmField
    @SerializedName("notification_email_surveys")
    var notificationEmailSurveys: Boolean = false

    @JvmField
    @SerializedName("notification_push_annual_event")
    var notificationPushAnnualEvent: Boolean = false
    @JvmField
    @SerializedName("notification_push_ecommerce")
    var notificationPushEcommerce: Boolean = false
    @JvmField
    @SerializedName("notification_push_host_message_board")
    var notificationPushHostMessageBoard: Boolean = false
    @JvmField
    @SerializedName("notification_push_host_potluck")
    var notificationPushHostPotluck: Boolean = false
    @JvmField
    @SerializedName("notification_push_host_rsvp")
    var notificationPushHostRsvp: Boolean = false
    @JvmField
    @SerializedName("notification_push_host_unviewed_invitations")
    var notificationPushHostUnviewedInvitations: Boolean = false
    @JvmField
    @SerializedName("notification_push_surveys")
    var notificationPushSurveys: Boolean = false

    /**
     * The two message-from-guest flags sit apart from their groups and are read last in
     * fromJSONObject.
     */
    @JvmField
    @SerializedName("notification_push_message_from_guest")
    var notificationPushMessageFromGuest: Boolean = false
    @JvmField
    @SerializedName("notification_email_message_from_guest")
    var notificationEmailMessageFromGuest: Boolean = false

    /**
     * Lists the nine levels allowed to send an extra card; a null level or any level not listed
     * gives false.
     */
    fun canSendExtraCard(): Boolean {
        return when (membershipLevel) {
            PBMembershipLevel.EXTRA,
            PBMembershipLevel.ADVANCED,
            PBMembershipLevel.PREFERRED,
            PBMembershipLevel.PLUS,
            PBMembershipLevel.PREMIUM,
            PBMembershipLevel.PLATINUM,
            PBMembershipLevel.BUSINESS,
            PBMembershipLevel.CARDS_BUSINESS,
            PBMembershipLevel.GOLD -> true
            else -> false
        }
    }

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBUser {
            val user = PBUser()
            user.id = JSONObjectUtil.getDouble("id", obj)
            user.trial = JSONObjectUtil.getBoolean("trial", obj)
            user.fbUID = JSONObjectUtil.getString("fb_uid", obj)
            user.email = JSONObjectUtil.getString("email", obj)
            user.firstName = JSONObjectUtil.getString("firstname", obj)
            user.lastName = JSONObjectUtil.getString("lastname", obj)

            val timeZone = JSONObjectUtil.getString("time_zone", obj)
            // A missing or unknown zone name gives a null index, which leaves timeZone null.
            val timeZoneIndex = timeZone?.let { PBTimeZone.IndexForTimeZoneName(it) }
            // The index is narrowed to Int and used to look up the zone object in
            // PBTimeZone.timeZones.
            if (timeZoneIndex != null) {
                user.timeZone = PBTimeZone.timeZones.get(timeZoneIndex.toInt())
            }

            val birthday = JSONObjectUtil.getString("birthday", obj)
            // A birthday that does not parse in the year-first dashed format ends up as null
            // instead of failing the whole user.
            try {
                user.birthday = DateFormats.YEAR_FIRST_DASHES.parse(birthday)
            } catch (e: ParseException) {
                user.birthday = null
            }

            // The key must exist and its string must be non-blank, so a null, empty or whitespace
            // value leaves membershipLevel null; the non-null assertion on the next line depends
            // on this check.
            if (obj.has("membership_level") && !JSONObjectUtil.getString("membership_level", obj).isNullOrBlank()) {
                user.membershipLevel = PBMembershipLevel.fromSerialized(JSONObjectUtil.getString("membership_level", obj)!!)
            }

            user.membershipPeriodicity = JSONObjectUtil.getString("membership_periodicity", obj)

            user.notificationEmailAnnualEvent = JSONObjectUtil.getBoolean("notification_email_annual_event", obj)

            user.notificationEmailEcommerce = JSONObjectUtil.getBoolean("notification_email_ecommerce", obj)

            user.notificationEmailHostMessageBoard = JSONObjectUtil.getBoolean("notification_email_host_message_board", obj)

            user.notificationEmailHostMessageBoardDigest = JSONObjectUtil.getBoolean("notification_email_host_message_board_digest", obj)

            user.notificationEmailHostPotluck = JSONObjectUtil.getBoolean("notification_email_host_potluck", obj)

            user.notificationEmailHostRsvp = JSONObjectUtil.getBoolean("notification_email_host_rsvp", obj)

            user.notificationEmailHostUnviewedInvitations = JSONObjectUtil.getBoolean("notification_email_host_unviewed_invitations", obj)

            user.notificationEmailSurveys = JSONObjectUtil.getBoolean("notification_email_surveys", obj)

            // The push flags follow, read in the same order as they are declared.
            user.notificationPushAnnualEvent = JSONObjectUtil.getBoolean("notification_push_annual_event", obj)

            user.notificationPushEcommerce = JSONObjectUtil.getBoolean("notification_push_ecommerce", obj)

            user.notificationPushHostMessageBoard = JSONObjectUtil.getBoolean("notification_push_host_message_board", obj)

            user.notificationPushHostPotluck = JSONObjectUtil.getBoolean("notification_push_host_potluck", obj)

            user.notificationPushHostRsvp = JSONObjectUtil.getBoolean("notification_push_host_rsvp", obj)

            user.notificationPushHostUnviewedInvitations = JSONObjectUtil.getBoolean("notification_push_host_unviewed_invitations", obj)

            user.notificationPushSurveys = JSONObjectUtil.getBoolean("notification_push_surveys", obj)
            user.notificationPushMessageFromGuest = JSONObjectUtil.getBoolean("notification_push_message_from_guest", obj)
            user.notificationEmailMessageFromGuest = JSONObjectUtil.getBoolean("notification_email_message_from_guest", obj)
            return user
        }
    }
}
