/*
 * Parses a send-invitations reply into a message, an optional event and a list of error strings.
 * Each part is read independently. The event is built only when getJSONObject returns an object,
 * and errors stays an empty list when getJSONArray returns null.
 */
package com.gartetro.api.responses

import com.gartetro.api.model.PBEvent
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject

class PBAPISendInvitationsResponse {
    @JvmField
    var message: String? = null
    @JvmField
    var event: PBEvent? = null
    @JvmField
    var errors: ArrayList<String> = ArrayList()

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPISendInvitationsResponse {
            val response = PBAPISendInvitationsResponse()

            response.message = JSONObjectUtil.getString("message", obj)

            val eventObj = JSONObjectUtil.getJSONObject("event", obj)
            if (eventObj != null) {
                response.event = PBEvent.fromJSONObject(eventObj)
            }

            val errors = JSONObjectUtil.getJSONArray("errors", obj)
            if (errors != null) {
                val errorList = ArrayList<String>()
                for (index in 0 until errors.length()) {
                    // A failing entry is printed via printStackTrace and skipped, so one
                    // unreadable entry does not drop the remaining errors.
                    try {
                        errorList.add(errors.getString(index))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                response.errors = errorList

            }

            return response
        }
    }
}
