/*
 * Lists membership tiers and whether each counts as a real membership: isRealMembership is false
 * for the first five constants and true for the six from PREMIUM on.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance

enum class PBMembershipLevel(val isRealMembership: Boolean) {

    @SerializedName("standard") STANDARD(false),
    @SerializedName("basic") BASIC(false),
    @SerializedName("extra") EXTRA(false),
    @SerializedName("advanced") ADVANCED(false),
    @SerializedName("preferred") PREFERRED(false),

    @SerializedName("premium") PREMIUM(true),
    @SerializedName("plus") PLUS(true),
    @SerializedName("platinum") PLATINUM(true),
    @SerializedName("business") BUSINESS(true),
    @SerializedName("cards_business") CARDS_BUSINESS(true),
    @SerializedName("gold") GOLD(true);

    companion object {
        @JvmStatic
        fun fromSerialized(serialized: String): PBMembershipLevel {
            val type = object : TypeToken<PBMembershipLevel>() {}.type
            return GsonInstance.standard().fromJson(serialized, type)
        }
    }
}
