/*
 * Parses guest messages from org.json data: fromJSONArray walks the array and hands each element
 * to fromJSONObject, which copies id, guest and comment through JSONObjectUtil.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBMessage {
    /**
     * Nullable because it holds the result of JSONObjectUtil.getInt as is.
     */
    @JvmField var id: Int? = null
    @JvmField var guest: String? = null
    @JvmField var comment: String? = null

    companion object {
        @JvmStatic
        fun fromJSONArray(objArray: JSONArray): ArrayList<PBMessage> {
            val list = ArrayList<PBMessage>()

            // A JSONException stops the walk at the failing index and the messages before it are
            // returned; an empty array gives an empty list.
            try {
                val length = objArray.length()
                for (i in 0 until length) {
                    val obj = objArray.getJSONObject(i)
                    list.add(fromJSONObject(obj))
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

            return list
        }

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBMessage {
            val message = PBMessage()
            message.id = JSONObjectUtil.getInt("id", obj)
            message.guest = JSONObjectUtil.getString("guest", obj)
            message.comment = JSONObjectUtil.getString("comment", obj)
            return message
        }
    }
}
