/*
 * Builds a map of invite families from a JSON array, keyed by each family's key. Elements that
 * fail to parse are logged and dropped, as are families whose key is null. A later element with a
 * duplicate key replaces the earlier one in the HashMap.
 */
package com.gartetro.api.responses

import android.util.Log
import com.gartetro.api.model.PBInviteFamily
import org.json.JSONArray
import org.json.JSONException

class PBAPIInviteFamilyResponse(@JvmField val inviteFamilies: Map<String, PBInviteFamily>) {

    companion object {

        internal val TAG = "InviteFamilyResponse"

        @JvmStatic
        fun fromJSONArray(jsonArray: JSONArray): PBAPIInviteFamilyResponse {
            val map = HashMap<String, PBInviteFamily>()

            (0 until jsonArray.length())
                    .mapNotNull {
                        // Each index is parsed on its own and a failure yields null, which
                        // mapNotNull removes, so one bad element loses only itself.
                        try {
                            return@mapNotNull PBInviteFamily.fromJSONObject(jsonArray.getJSONObject(it))
                        }
                        catch (exception: JSONException) {
                            Log.e(TAG, "Unable to deserialize invite families", exception)
                            return@mapNotNull null
                        }
                    }
                    .filter { it.key != null }
                    .forEach { map.put(it.key!!, it) }

            return PBAPIInviteFamilyResponse(map)
        }
    }
}
