/*
 * Builds a send-message result from a JSON reply, keeping the "message" text and, when an "errors"
 * array is present, only its first entry as the error string.
 */
package com.gartetro.api.responses

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject
import kotlin.jvm.JvmStatic

class PBAPISendMessageResponse {
    @JvmField
    var message: String? = null
    @JvmField
    var error: String? = null

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPISendMessageResponse {
            val response = PBAPISendMessageResponse()
            response.message = JSONObjectUtil.getString("message", obj)
            // A missing "errors" key leaves error null; an empty array throws JSONException on
            // index 0, which is caught so error stays null.
            val jsonArrayError = JSONObjectUtil.getJSONArray("errors", obj)
            try {
                if (jsonArrayError != null) {
                    response.error = jsonArrayError[0].toString()
                }
            } catch (ex: JSONException) {
                response.error = null
            }
            return response
        }
    }
}
