/*
 * Carries a card's scheduled delivery time in local and UTC forms, plus optional error messages,
 * with keys mapped by Gson.
 */
package com.gartetro.api.responses

import com.google.gson.annotations.SerializedName

class PBAPICardScheduleResponse(@SerializedName("scheduled_delivery_time") var scheduledTime: String,
                                @SerializedName("scheduled_delivery_time_utc") var scheduledTimeUTC: String) {
    @JvmField
    var errors: ArrayList<String>? = null
}
