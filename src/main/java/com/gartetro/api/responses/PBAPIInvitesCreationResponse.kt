/*
 * Collects created invites from JSON into one list. The two entry points differ only in the key of
 * the success array: "invites" for fromJSONObject and "recipients" for fromCardJsonObject. In
 * both, entries from the "errors" array are also parsed as PBInvite and appended after the
 * successes, so callers get one mixed list.
 */
package com.gartetro.api.responses

import com.gartetro.api.model.PBInvite
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject

class PBAPIInvitesCreationResponse {
    @JvmField
    var invites: ArrayList<PBInvite> = ArrayList()

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIInvitesCreationResponse {
            val response = PBAPIInvitesCreationResponse()
            response.invites = ArrayList()

            val jsonArray = JSONObjectUtil.getJSONArray("invites", obj)
            if (jsonArray != null) {
                response.invites = PBInvite.fromJSONArray(jsonArray)
            }
            val jsonErrors = JSONObjectUtil.getJSONArray("errors", obj)
            if (jsonErrors != null) {
                // This must run after the success array is assigned, because that assignment
                // replaces the whole list and would discard anything added earlier.
                response.invites.addAll(PBInvite.fromJSONArray(jsonErrors))
            }

            return response
        }

        @JvmStatic
        fun fromCardJsonObject(obj: JSONObject): PBAPIInvitesCreationResponse {
            val response = PBAPIInvitesCreationResponse()
            response.invites = ArrayList()

            val jsonArray = JSONObjectUtil.getJSONArray("recipients", obj)
            if (jsonArray != null) {
                response.invites = PBInvite.fromJSONArray(jsonArray)
            }
            val jsonErrors = JSONObjectUtil.getJSONArray("errors", obj)
            if (jsonErrors != null) {
                response.invites.addAll(PBInvite.fromJSONArray(jsonErrors))
            }

            return response
        }
    }
}
