/*
 * Maps a resend-invitations reply to its errors and message by turning the JSONObject back into
 * text and letting the shared standard Gson instance bind the fields by name.
 */
package com.gartetro.api.responses

import com.gartetro.utils.gson.GsonInstance
import org.json.JSONObject

class PBAPIResendInvitationsResponse {
    @JvmField
    var errors: List<String>? = null
    @JvmField
    var message: String? = null

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIResendInvitationsResponse {
            return GsonInstance.standard().fromJson(obj.toString(),
                    PBAPIResendInvitationsResponse::class.java)
        }
    }
}
