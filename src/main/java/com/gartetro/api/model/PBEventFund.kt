/*
 * Holds one event fund's settings as nullable fields. They are filled either by the full
 * constructor for a fund built locally or by fromJSONObject from JSON, and Gson can also map them
 * through the SerializedName keys.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONObjectUtil
import java.io.Serializable
import org.json.JSONObject

class PBEventFund : Serializable {

    @SerializedName("active") var active: Boolean? = null
    @SerializedName("id") var id: Int? = null
    @SerializedName("account") var account: String? = null
    @SerializedName("description") var description: String? = null
    @SerializedName("suggested_donation") var suggestedDonation: Int? = null
    @SerializedName("goal") var goal: Int? = null
    @SerializedName("show_goal") var showGoal: Boolean? = null
    @SerializedName("show_total") var showTotal: Boolean? = null

    /**
     * Sets every field from its arguments except id, which stays null here; only fromJSONObject
     * fills id.
     */
    constructor(active: Boolean?, account: String, description: String, suggestedDonation: Int?, goal: Int?, showGoal: Boolean?, showTotal: Boolean?) {
        this.active = active
        this.id = null
        this.account = account
        this.description = description
        this.suggestedDonation = suggestedDonation
        this.goal = goal
        this.showGoal = showGoal
        this.showTotal = showTotal
    }

    /**
     * Leaves every field null; fromJSONObject starts from this.
     */
    constructor() {

    }

    companion object {
        fun fromJSONObject(obj: JSONObject): PBEventFund {
            val fund = PBEventFund()
            fund.active = JSONObjectUtil.getBoolean("active", obj)
            fund.id = JSONObjectUtil.getInt("id", obj)
            fund.account = JSONObjectUtil.getString("account", obj)
            fund.description = JSONObjectUtil.getString("description", obj)
            fund.suggestedDonation = JSONObjectUtil.getInt("suggested_donation", obj)
            fund.goal = JSONObjectUtil.getInt("goal", obj)
            fund.showGoal = JSONObjectUtil.getBoolean("show_goal", obj)
            fund.showTotal = JSONObjectUtil.getBoolean("show_total", obj)
            return fund
        }
    }
}
