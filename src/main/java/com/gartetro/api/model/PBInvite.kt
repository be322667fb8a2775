/*
 * Models one invitation recipient and converts it between JSON and objects. fromJSONObject reads
 * an org.json object field by field and turns literal "null" strings, a missing age group, a
 * missing RSVP and unparseable dates into defaults. fromJSONArray applies it to every element of
 * an array. toJsonFromListForCards goes the other way but writes only a subset of the fields. The
 * nested Rsvp and AgeGroup enums turn server values into constants that carry Android string,
 * drawable and color resource ids for display.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.mobile.R
import com.gartetro.utils.JSONObjectUtil
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.DateFormats
import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import java.text.ParseException
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBInvite : Serializable {
    enum class Rsvp(val titleId: Int, val indicatorId: Int, val colorId: Int) {
        ALL(R.string.rsvp_all, 0, android.R.color.transparent),
        @SerializedName("yes")
        YES(R.string.rsvp_yes, R.drawable.icn_rsvp_yes, R.color.colorPBAlgae),
        @SerializedName("no")
        NO(R.string.rsvp_no, R.drawable.icn_rsvp_no, R.color.colorPBLightSalmonColor),
        @SerializedName("later")
        UNDECIDED(R.string.rsvp_undecided, R.drawable.icn_rsvp_undecided, R.color.colorPBWhiteTwo);

        companion object {
            fun fromSerialized(serialized: String?): Rsvp {
                if (StringUtil.isNullOrEmpty(serialized)) return UNDECIDED
                return GsonInstance.standard().fromJson(serialized, Rsvp::class.java)
            }
        }
    }

    enum class AgeGroup(val titleId: Int) {
        ADULT(R.string.age_group_adult),
        CHILD(R.string.age_group_child),
        INFANT(R.string.age_group_infant),
        UNKNOWN(R.string.age_group_unknown);

        companion object {
            /**
             * Maps the server's integer by ordinal position: 0 is ADULT, 1 CHILD, 2 INFANT and 3
             * UNKNOWN. Anything outside 0..3, such as -1 or 7, falls back to UNKNOWN, and
             * reordering the constants changes how stored numbers are read.
             */
            fun fromSerialized(serialized: Int): AgeGroup {
                val values = values()

                if (serialized >= 0 && serialized < values.size) return  values[serialized]
                return UNKNOWN
            }
        }
    }




    @JvmField
    var key: String? = null
    @JvmField
    var parentKey: String? = null
    @JvmField
    var name: String? = null
    @JvmField
    var email: String? = null
    @JvmField
    @SerializedName("age_group")
    var ageGroup: AgeGroup? = null
    @JvmField
    var isOther = false
    @JvmField
    var sent = false

    /**
     * Gson accepts either JSON key here, and fromJSONObject reads both keys by hand.
     */
    @JvmField
    @SerializedName(value = "sms_invite_delivery_attributes", alternate = ["sms_recipient_delivery_attributes"])
    var smsInviteDeliveryAttributes: PBSMSInviteDelivery? = null
    @JvmField
    var rsvp: Rsvp? = null
    @JvmField
    var sentAt: Date? = null
    @JvmField
    var familyKey: String? = null
    @JvmField
    var familyName: String? = null
    @JvmField
    var emailViewedAt: Date? = null
    @JvmField
    var pageViewedAt: Date? = null
    /**
     * fromJSONObject fills this flag but never viewedAt, which only Gson sets from "viewed_at".
     */
    @JvmField
    var viewed = false
    @JvmField
    @SerializedName("viewed_at")
    var viewedAt: String? = null
    @JvmField
    var errorMessage: String? = null

    /**
     * True for a null or empty name or for any casing of "guest", such as "Guest".
     */
    fun hasNoName(): Boolean {
        return StringUtil.isNullOrEmpty(name) || "guest" == name?.toLowerCase()
    }

    /**
     * Gives the lowercased, trimmed name, otherwise the lowercased, trimmed email, otherwise null;
     * "  Ann " gives "ann". A name of only spaces is not empty, so it yields "" rather than
     * falling back to the email.
     */
    val sortName: String? get() {
        if (!name.isNullOrEmpty()) {
            return (name?.toLowerCase()?.trim()).toString()
        } else if (!email.isNullOrEmpty()) {
            return (email?.toLowerCase()?.trim()).toString()
        }
        return null
    }

    companion object {

        @JvmStatic
        fun fromJSONArray(objectArray: JSONArray): ArrayList<PBInvite> {
            val invites = ArrayList<PBInvite>()
            try {
                var n = objectArray.length()
                for (i in 0 until n) {
                    val jsonArrayObj = objectArray.getJSONObject(i)
                    val obj: PBInvite = fromJSONObject(jsonArrayObj!!)
                    invites.add(obj)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return invites
        }

        @JvmStatic
        fun toJsonFromListForCards(invites: List<PBInvite>): JSONArray? {
            try {
                val array = JSONArray()
                for (invite in invites) {
                    val smsDelivery = invite.smsInviteDeliveryAttributes?.toJsonObject()
                    val inviteObj = JSONObject()
                    inviteObj.put("key", invite.key)
                    inviteObj.put("name", invite.name)
                    inviteObj.put("email", invite.email)
                    inviteObj.put("viewed", invite.viewed)
                    inviteObj.put("sent", invite.sent)
                    inviteObj.put("sent_at", invite.sentAt)
                    inviteObj.put("sms_recipient_delivery_attributes", smsDelivery)
                    array.put(inviteObj)
                }
                return array
            } catch (exception: JSONException) {
                exception.printStackTrace()
                return null
            }
        }

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBInvite {
            val invite = PBInvite()
            invite.key = JSONObjectUtil.getString("key", obj)
            invite.parentKey = JSONObjectUtil.getString("parent_key", obj)
            invite.familyKey = JSONObjectUtil.getString("family_key", obj)

            if(obj.isNull("name")){
                invite.name = null
            } else {
                invite.name = JSONObjectUtil.getString("name", obj)
            }

            invite.name = JSONObjectUtil.getString("name", obj)
            // A literal "null" string is treated like a missing name, and the email gets the same
            // treatment below.
            if (invite.name == "null") {
                invite.name = null
            }
            invite.email = JSONObjectUtil.getString("email", obj)
            if (invite.email == "null") {
                invite.email = null
            }
            // A missing age_group becomes UNKNOWN, and a present one goes through the ordinal
            // mapping in AgeGroup.fromSerialized.
            if (obj.has("age_group")) {
                invite.ageGroup = AgeGroup.fromSerialized(JSONObjectUtil.getInt("age_group", obj)!!)
            } else {
                invite.ageGroup = AgeGroup.UNKNOWN
            }
            invite.isOther = JSONObjectUtil.getBoolean("is_other", obj)
            invite.sent = JSONObjectUtil.getBoolean("sent", obj)
            invite.rsvp = Rsvp.fromSerialized(JSONObjectUtil.getString("rsvp", obj))
            // All three timestamps share this format, and sentAtStr is reused as the scratch
            // string for each. A missing or unparseable value leaves its field null instead of
            // failing the whole invite.
            val dateFormat = DateFormats.FULL_DATE_TIME
            var sentAtStr: String? = JSONObjectUtil.getString("sent_at", obj)
            if (sentAtStr == null) {
                invite.sentAt = null
            } else {
                try {
                    invite.sentAt = dateFormat.parse(sentAtStr)
                } catch (e: ParseException) {
                    invite.sentAt = null
                }
            }
            sentAtStr = JSONObjectUtil.getString("email_viewed_at", obj)
            if (sentAtStr == null) {
                invite.emailViewedAt = null
            } else {
                try {
                    invite.emailViewedAt = dateFormat.parse(sentAtStr)
                } catch (e: ParseException) {
                    invite.emailViewedAt = null
                }
            }
            sentAtStr = JSONObjectUtil.getString("page_viewed_at", obj)
            if (sentAtStr == null) {
                invite.pageViewedAt = null
            } else {
                try {
                    invite.pageViewedAt = dateFormat.parse(sentAtStr)
                } catch (e: ParseException) {
                    invite.pageViewedAt = null
                }
            }
            // Both delivery keys are read in turn, so when both are present the object under
            // "sms_recipient_delivery_attributes" replaces the one from
            // "sms_invite_delivery_attributes".
            var smsDeliveryObj: JSONObject? = JSONObjectUtil.getJSONObject("sms_invite_delivery_attributes", obj)
            if (smsDeliveryObj != null) {
                invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery.fromJSONObject(smsDeliveryObj)
            }
            if (obj.has("sms_recipient_delivery_attributes")) {
                smsDeliveryObj = JSONObjectUtil.getJSONObject("sms_recipient_delivery_attributes", obj)
                if (smsDeliveryObj != null) {
                    invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery.fromJSONObject(smsDeliveryObj)
                }
            }

            // A non-empty top-level "sms" string overrides any sms value inside the delivery
            // attributes. It also creates an empty delivery object when neither key supplied one.
            var sms: String? = JSONObjectUtil.getString("sms", obj)
            if (!StringUtil.isNullOrEmpty(sms)) {
                if (invite.smsInviteDeliveryAttributes == null) {
                    invite.smsInviteDeliveryAttributes = PBSMSInviteDelivery()
                    invite.smsInviteDeliveryAttributes?.sms = sms
                } else {
                    invite.smsInviteDeliveryAttributes?.sms = sms
                }
            }

            // Without a "viewed" key, the flag keeps its default of false.
            if (obj.has("viewed")) {
                invite.viewed = JSONObjectUtil.getBoolean("viewed", obj)
            }
            invite.errorMessage = JSONObjectUtil.getString("error_message", obj)
            return invite
        }
    }
}
