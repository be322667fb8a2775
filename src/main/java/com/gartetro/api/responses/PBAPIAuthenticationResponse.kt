/*
 * Builds an authentication result from a JSON object by reading the token first and then the
 * nested user. Both fields stay null until fromJSONObject fills them.
 */
package com.gartetro.api.responses

import com.gartetro.api.model.PBUser
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject

class PBAPIAuthenticationResponse {
    @JvmField
    var user: PBUser? = null
    @JvmField
    var token: String? = null

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIAuthenticationResponse {
            val response = PBAPIAuthenticationResponse()
            response.token = JSONObjectUtil.getString("token", obj)
            // If "user" is missing or not an object, getJSONObject throws JSONException. That
            // exception is swallowed, so the token is still returned and user stays null.
            try {
                response.user = PBUser.fromJSONObject(obj.getJSONObject("user"))
            } catch (exc: JSONException) {
            }

            return response
        }
    }
}
