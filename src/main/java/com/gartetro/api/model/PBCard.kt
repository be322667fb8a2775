package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.api.PBAPI
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The type PB card.
 */
class PBCard(
        /**
         * The Key.
         */
        var key: String?,

        /**
         * Gets card image url.
         *
         * @return the card image url
         */
        @field:SerializedName("card_image_url")
        var cardImageUrl: String?,
        /**
         * Gets persisted.
         *
         * @return the persisted
         */
        var persisted: Boolean?,

        /**
         * Gets scheduled.
         *
         * @return the scheduled
         */
        var scheduled: Boolean?,
        /**
         * Gets affiliate code.
         *
         * @return the affiliate code
         */
        @field:SerializedName("affiliate_code") var affiliateCode: String?,
        /**
         * Gets from email.
         *
         * @return the from email
         */
        @field:SerializedName("from_email") var fromEmail: String?,
        /**
         * Gets card text.
         *
         * @return the card text
         */
        @field:SerializedName("card_text") var cardText: String?,

        /**
         * Gets card message.
         *
         * @return the card message
         */
        @field:SerializedName("card_message") var cardMessage: String?,
        /**
         * Gets last trace point.
         *
         * @return the last trace point
         */
        @field:SerializedName("last_trace_point") var lastTracePoint: String?,
        /**
         * Gets sent at.
         *
         * @return the sent at
         */
        @field:SerializedName("sent_at") var sentAt: String?,

        /**
         * Gets deleted at.
         *
         * @return the deleted at
         */
        @field:SerializedName("deleted_at") var deletedAt: String?,
        /**
         * Gets created at.
         *
         * @return the created at
         */
        @field:SerializedName("created_at") var createdAt: String?,
        /**
         * Gets updated at.
         *
         * @return the updated at
         */
        @field:SerializedName("updated_at") var updatedAt: String?,
        /**
         * Gets shared at.
         *
         * @return the shared at
         */
        @field:SerializedName("shared_at") var sharedAt: String?,
        /**
         * Gets share key.
         *
         * @return the share key
         */
        @field:SerializedName("share_key") var shareKey: String?,
        /**
         * Gets template sub category id.
         *
         * @return the template sub category id
         */
        @field:SerializedName("template_sub_category_id") var templateSubCategoryId: String?,
        /**
         * Gets send on.
         *
         * @return the send on
         */
        @field:SerializedName("send_on") var sendOn: String?,

        /**
         * Gets send time offset.
         *
         * @return the send time offset
         */
        @field:SerializedName("send_time_offset") var sendTimeOffset: String?,
        /**
         * Gets time zone.
         *
         * @return the time zone
         */
        @field:SerializedName("time_zone") var timeZone: String?,
        /**
         * Gets send at.
         *
         * @return the send at
         */
        @field:SerializedName("send_at") var sendAt: String?,
        /**
         * Is archived boolean.
         *
         * @return the boolean
         */
        var archived: Boolean? = false,
        /**
         * Is tracked boolean.
         *
         * @return the boolean
         */
        var tracked: Boolean? = false,

        /**
         * Is embed design boolean.
         *
         * @return the boolean
         */
        @field:SerializedName("embed_design") var embedDesign: Boolean? = false,
        /**
         * Has gift cards boolean.
         *
         * @return the boolean
         */
        @field:SerializedName("gift_card_order") var hasGiftCards: Boolean = false,

        /**
         * Is purchased boolean.
         *
         * @return the boolean
         */
        @field:SerializedName("card_order") var purchased: Boolean = false,

        /**
         * Gets PB invites.
         *
         * @return the PB invites
         */
        var invites: ArrayList<PBInvite>?,

    @field:SerializedName("design_content") @field:GsonInstance.Exclude var designContent: PBCardDesignContent?
) : Serializable {

    /**
     * toJSONObject
     * @return [JSONObject] of the current value of PBCard
     */
    fun toJsonObject(): JSONObject {
            // Each field is written by hand under its snake_case wire name, so a new constructor
            // field needs a matching put. cardImageUrl is not written.
            val json = JSONObject()
            json.put("key", key)

            // With org.json, putting a null value removes the key, so null fields are left out of
            // the result rather than written as null.
            json.put("persisted", persisted)
            json.put("scheduled", scheduled)
            json.put("affiliate_code", affiliateCode)
            json.put("from_email", fromEmail)
            json.put("card_text", cardText)
            json.put("card_message", cardMessage)

            json.put("last_trace_point", lastTracePoint)
            json.put("sent_at", sentAt)
            json.put("deleted_at", deletedAt)
            json.put("created_at", createdAt)
            json.put("updated_at", updatedAt)
            json.put("shared_at", sharedAt)
            json.put("share_key", shareKey)
            json.put("template_sub_category_id", templateSubCategoryId)
            json.put("send_on", sendOn)

            json.put("send_time_offset", sendTimeOffset)
            json.put("time_zone", timeZone)
            json.put("send_at", sendAt)
            json.put("archived", archived)
            json.put("tracked", tracked)
            json.put("embed_design", embedDesign)
            json.put("gift_card_order", hasGiftCards)
            json.put("card_order", purchased)
            // The invites go out under "recipients" and not "invites", as the Gson-built array
            // from invitesToJsonArray.
            json.put("recipients", invites?.let { invitesToJsonArray() })
            // A null designContent leaves "design_content" out. Otherwise its own toJsonObject
            // supplies the nested object.
            json.put("design_content", designContent?.toJsonObject())

            return json
        }


    /**
     * Invites to json array json array.
     *
     * @return the json array
     */
    @Throws(JSONException::class)
    fun invitesToJsonArray(): JSONArray {
        // This uses the invite Gson instance, not standard(). With null invites, Gson yields the
        // text "null", which JSONArray rejects with JSONException.
        return JSONArray(GsonInstance.invite().toJson(invites))
    }


    /**
     * The enum Group.
     */
    enum class Group {
        unviewed,
        all
    }

    /**
     * Has invites with errors boolean.
     *
     * @return the boolean
     */
    fun hasInvitesWithErrors(): Boolean {
        // An invite with no error message is skipped. "Invalid phone number" counts as an error
        // when SMS delivery is active, and is tolerated only with a valid email. Any other message
        // returns true, and null or empty invites give false. For example, one invite with an
        // invalid phone, inactive SMS and a valid email gives false; with active SMS it gives
        // true.
        invites?.forEach {

            if (StringUtil.isNullOrEmpty(it.errorMessage))
                return@forEach

            // An invalid phone number counts for active SMS delivery; otherwise a valid email makes the invite usable.
            if (it.errorMessage == "Invalid phone number") {
                // The null test runs first so the !! cannot throw. An active value of false falls
                // through to the email check.
                if (it.smsInviteDeliveryAttributes?.active != null && it.smsInviteDeliveryAttributes!!.active!!)
                    return true
                if (StringUtil.isValidEmail(it.email))
                    return@forEach
            }

            return true
        }
        return false
    }

    /**
     * Preview url string.
     *
     * @return the string
     */
    fun previewURL(): String? {
       // Each URL builder returns null when key is null or empty.
       if(key.isNullOrEmpty()) return null
       else return "https://www.cardhouse.example/ecards/send/" + key + "/preview"
    }


    /**
     * Sharing url string.
     *
     * @return the string
     */
    fun sharingURL(): String? {
        // The guard tests key and shareKey; the path ends with shareKey.
        return if(key.isNullOrEmpty() || shareKey.isNullOrEmpty()) null
             else "https://www.cardhouse.example/ecards/share/" + shareKey

    }


    /**
     * Receive url string.
     *
     * @return the string
     */
    fun receiveURL(): String? {
        if (key.isNullOrEmpty()) return null
        return "https://www.cardhouse.example/ecards/receive/" + key
    }


    /**
     * Web edit url string.
     *
     * @return the string
     */
    fun webEditURL(): String? {
        if (key.isNullOrEmpty()) return null
        return "https://www.cardhouse.example/ecards/send/" + key + "/edit/front"
    }


    /**
     * Orginal email subject string.
     *
     * @return the string
     */
    fun orginalEmailSubject(): String {
        // The sender name comes from the session's current user at call time, not from this card.
        val fullname = PBAPI.getInstance().session.currentUser?.fullname
        return StringBuilder().append(fullname).append(" sent you a Digital Card from Cardhouse.").toString()
    }


    companion object {

        /**
         * From json object pb card.
         *
         * @param obj the obj
         * @return the pb card
         */
        @JvmStatic
        fun fromJsonObject(obj: JSONObject): PBCard {
            // The type here is not generic, so this token is equivalent to passing
            // PBCard::class.java.
            val type : Type = object : TypeToken<PBCard>() {}.type
            return GsonInstance.standard().fromJson(obj.toString(),type)
        }
    }


}
