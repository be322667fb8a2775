/*
 * Describes a card template and builds it from JSON. fromJSONArray walks an array and hands each
 * element to fromJSONObject, which copies keyed values into the fields. The class is Serializable,
 * so instances can go through Java serialization.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil

import java.io.Serializable
import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBTemplate : Serializable {
    @JvmField
    var id: String? = null
    @JvmField
    var level: String? = null
    @JvmField
    var color: String? = null
    @JvmField
    var photos: Boolean = false
    @JvmField
    var format: String? = null
    @JvmField
    var designImage: String? = null
    @JvmField
    var envelopeOpenImage: String? = null
    @JvmField
    var envelopeClosedImage: String? = null

    /**
     * True only when level equals "plus" exactly; the comparison is case-sensitive, and a null
     * level gives false.
     */
    val isPlusLevel: Boolean
        get() = "plus" == level

    companion object {
        @JvmStatic
        fun fromJSONArray(objArray: JSONArray): ArrayList<PBTemplate> {
            val templates = ArrayList<PBTemplate>()
            // As in the slide parser, a JSONException stops the loop, and the templates built
            // before it are returned.
            try {
                for (i in 0 until objArray.length()) {
                    val obj = objArray.getJSONObject(i)
                    val template = fromJSONObject(obj)
                    templates.add(template)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return templates
        }

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBTemplate {
            val template = PBTemplate()
            template.id = JSONObjectUtil.getString("id", obj)
            template.level = JSONObjectUtil.getString("level", obj)
            template.color = JSONObjectUtil.getString("color", obj)
            template.photos = JSONObjectUtil.getBoolean("photos", obj)
            template.format = JSONObjectUtil.getString("format", obj)
            // JSON keys use snake_case while the fields use camelCase, so design_image fills
            // designImage, and the two envelope images follow the same pattern.
            template.designImage = JSONObjectUtil.getString("design_image", obj)
            template.envelopeOpenImage = JSONObjectUtil.getString("envelope_open_image", obj)
            template.envelopeClosedImage = JSONObjectUtil.getString("envelope_closed_image", obj)
            return template
        }
    }
}
