/*
 * Builds PBReason display records from JSON. fromJSONArray walks an array and hands each element
 * to fromJSONObject, which reads string fields through JSONObjectUtil.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONArray
import kotlin.jvm.JvmStatic

class PBReason {

    companion object {
        @JvmStatic
        fun fromJSONArray(objArray: JSONArray): ArrayList<PBReason> {
            val reasons = ArrayList<PBReason>()
            try {
                val length = objArray.length()
                for (i in 0 until length) {
                    val sms = PBReason.fromJSONObject(objArray.getJSONObject(i))
                    reasons.add(sms)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return reasons
        }

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBReason {
            val reason = PBReason()

            reason.date = JSONObjectUtil.getString("date", obj)
            reason.title = JSONObjectUtil.getString("title", obj)
            reason.text = JSONObjectUtil.getString("text", obj)
            reason.image = JSONObjectUtil.getString("image", obj)
            // This key is camelCase, unlike the snake_case image_background_color read on the next
            // line.
            reason.textColor = JSONObjectUtil.getString("textColor", obj)
            reason.imageBackgroundColor = JSONObjectUtil.getString("image_background_color", obj)

            return reason
        }
    }

    @JvmField var date: String? = null
    @JvmField var title: String? = null
    @JvmField var text: String? = null
    @JvmField var image: String? = null
    @JvmField var textColor: String? = null
    @JvmField var imageBackgroundColor: String? = null
    /**
     * fromJSONObject never sets id, so parsed reasons keep null here.
     */
    @JvmField var id: Int? = null
}
