/*
 * Holds a user's membership level plus stored card and subscription details, read from an org.json
 * object. The level text is turned into a PBMembershipLevel through Gson, while the other fields
 * are copied as strings through JSONObjectUtil.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import java.util.Date
import org.json.JSONObject

class PBMembership {
    @JvmField var level: PBMembershipLevel? = null
    @JvmField var creditCardType: String? = null
    @JvmField var creditCardImageUrl: String? = null
    @JvmField var creditCardLast4: String? = null
    @JvmField var creditCardExpirationMonth: String? = null
    @JvmField var creditCardExpirationYear: String? = null
    @JvmField var creditCardBillingName: String? = null
    @JvmField var subscriptionType: String? = null
    /**
     * fromJSONObject does not set this, so it stays null on that path.
     */
    @JvmField var nextBillingDate: Date? = null

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBMembership {
            val membership = PBMembership()
            // The !! makes level a required key: a null from getString throws NullPointerException
            // before any other field is read.
            membership.level = PBMembershipLevel.fromSerialized(JSONObjectUtil.getString("level", obj)!!)
            membership.creditCardType = JSONObjectUtil.getString("credit_card_type", obj)
            membership.creditCardImageUrl = JSONObjectUtil.getString("credit_card_image_url", obj)
            membership.creditCardLast4 = JSONObjectUtil.getString("credit_card_last_4", obj)
            // Month and year stay as raw strings, with no parsing or range check.
            membership.creditCardExpirationMonth = JSONObjectUtil.getString("credit_card_expiration_month", obj)
            membership.creditCardExpirationYear = JSONObjectUtil.getString("credit_card_expiration_year", obj)
            membership.creditCardBillingName = JSONObjectUtil.getString("credit_card_billing_name", obj)
            membership.subscriptionType = JSONObjectUtil.getString("subscription_type", obj)
            return membership
        }
    }

    /**
     * Each constant carries its display text in type; for example, BRAINTREE.type is "Braintree".
     */
    enum class Type(val type: String) {
        BRAINTREE("Braintree")
    }
}
