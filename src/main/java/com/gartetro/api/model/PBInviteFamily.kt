/*
 * Groups invites under one key and name, parsing each entry of the invites array with
 * PBInvite.fromJSONObject.
 */
package com.gartetro.api.model

import android.util.Log
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject

class PBInviteFamily {
    @JvmField var invites: ArrayList<PBInvite>? = null
    @JvmField var key: String? = null
    @JvmField var name: String? = null

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBInviteFamily {
            val family = PBInviteFamily()
            family.key = JSONObjectUtil.getString("key", obj)
            family.name = JSONObjectUtil.getString("name", obj)

            val invites = ArrayList<PBInvite>()
            try {
                // org.json throws JSONException when invites is missing or is not an array; the
                // catch logs it and keeps whatever invites were parsed before the failure.
                val array = obj.getJSONArray("invites")
                for (i in 0 until array.length()) {
                    val inviteObj = PBInvite.fromJSONObject(array.getJSONObject(i))
                    invites.add(inviteObj)
                }
            } catch (e: JSONException) {
                Log.e("PBInviteFamily", "Unable to deserialize invite family", e)
            }
            // Set on every call, so this method hands back a list that may be empty but is not
            // null.
            family.invites = invites
            return family
        }
    }
}
