/*
 * Reads the message and error strings of a forgot-password reply. Each is read independently, so a
 * reply may fill either, both or neither.
 */
package com.gartetro.api.responses

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject

class PBAPIForgotPasswordResponse {
    @JvmField
    var message: String? = null
    @JvmField
    var error: String? = null

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIForgotPasswordResponse {
            val response = PBAPIForgotPasswordResponse()
            response.message = JSONObjectUtil.getString("message", obj)
            response.error = JSONObjectUtil.getString("error", obj)

            return response
        }
    }
}
