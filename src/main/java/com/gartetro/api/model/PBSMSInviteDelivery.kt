/*
 * Holds one SMS invite delivery entry, read from JSON by fromJSONObject and written back by
 * toJsonObject with the same three keys.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import kotlin.jvm.JvmStatic

class PBSMSInviteDelivery : Serializable {
    @JvmField var sms: String? = null
    @JvmField var active: Boolean? = null
    @JvmField var id: Int? = null

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        val `object` = JSONObject()
        `object`.put("id", id)
        `object`.put("sms", sms)
        `object`.put("active", active)
        return `object`
    }

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBSMSInviteDelivery {
            val delivery = PBSMSInviteDelivery()
            delivery.sms = JSONObjectUtil.getString("sms", obj)
            delivery.active = JSONObjectUtil.getBoolean("active", obj)
            delivery.id = JSONObjectUtil.getInt("id", obj)
            return delivery
        }
    }
}
