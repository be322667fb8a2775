/*
 * Holds a contact's name, email, SMS number, phone numbers and SMS invite delivery settings, and
 * builds contacts from JSON arrays or objects. Equality is defined through hashCode, which mixes
 * name, email and the SMS invite number. The companion also provides a name comparator for sorting
 * lists.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONObjectUtil
import com.gartetro.utils.StringUtil
import java.io.Serializable
import java.util.ArrayList
import java.util.Comparator
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBContact : Serializable{

    @JvmField var email: String? = null
    @JvmField var name: String? = null
    @JvmField var sms: String? = null
    @JvmField var phoneNumber1Digits: String? = null
    @JvmField var phoneNumber1Type: String? = null
    @JvmField var phoneNumber2Digits: String? = null
    @JvmField var phoneNumber2Type: String? = null
    @JvmField var selectedTouchPoint: String? = null
    @SerializedName("sms_invite_delivery_attributes")
    @JvmField var smsInviteDeliveryAttributes: PBSMSInviteDelivery? = null


    /**
     * Counts only email, so the result is always 0 or 1 whatever sms or the phone fields hold.
     */
    fun numberOfTouchPoints(): Int {
        return if (!StringUtil.isNullOrEmpty(email)) {
            1
        } else 0
    }

    fun hasMultipleContactMethods(): Boolean {
        // True only when both email and sms are present and non-empty.
        return email != null && email!!.length != 0 && sms != null && sms!!.length != 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val pbContact = other as PBContact

        // Two contacts are equal exactly when their hashCode values match, so phone fields and
        // selectedTouchPoint play no part.
        return pbContact.hashCode() == hashCode()
    }

    override fun hashCode(): Int {
        var result = if (name != null) name!!.hashCode() else 0
        result = 31 * result + if (email != null) email!!.hashCode() else 0
        // With invite attributes the result is doubled and the invite number's hash added, e.g.
        // name hash 5 and email hash 7 give 31*5+7 = 162, and an attribute with null sms makes it
        // 324.
        if (smsInviteDeliveryAttributes != null) {
            result = 2 * result + if (smsInviteDeliveryAttributes!!.sms != null) smsInviteDeliveryAttributes!!.sms!!.hashCode() else 0
        }
        return result
    }

    companion object {


        /**
         * Contacts without a name sort after named ones, and names are upper-cased in the default
         * locale.
         */
        @JvmField var ContactNameComparator: Comparator<PBContact> = Comparator { contact, contact1 ->
            if (contact.name != null && contact1.name != null) {
                contact.name!!.toUpperCase().compareTo(contact1.name!!.toUpperCase())
            } else if (contact.name != null) -1 else if (contact1.name != null) 1 else 0
        }


        /**
         * A JSONException stops the loop and the contacts read so far are returned; an empty array
         * gives an empty list.
         */
        @JvmStatic fun fromJSONArray(objArray: JSONArray): ArrayList<PBContact> {
            val contacts = ArrayList<PBContact>()
            try {
                val length = objArray.length()
                for (i in 0 until length) {
                    val obj = objArray.getJSONObject(i)
                    contacts.add(fromJSONObject(obj))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            return contacts
        }


        /**
         * Only name, email and sms are read; the phone fields, selectedTouchPoint and
         * smsInviteDeliveryAttributes stay null.
         */
        @JvmStatic fun fromJSONObject(obj: JSONObject): PBContact {
            val contact = PBContact()
            contact.name = JSONObjectUtil.getString("name", obj)
            contact.email = JSONObjectUtil.getString("email", obj)
            contact.sms = JSONObjectUtil.getString("sms", obj)
            return contact
        }
    }
}
