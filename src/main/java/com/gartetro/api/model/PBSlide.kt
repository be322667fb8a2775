/*
 * Builds PBSlide objects, each holding a position, an image and a path, from org.json input given
 * as either one object or an array of them.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil

import java.util.ArrayList

import kotlin.jvm.JvmStatic

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBSlide {
    @JvmField
    var position: Int? = null
    @JvmField
    var image: String? = null
    @JvmField
    var path: String? = null

    companion object {
        @JvmStatic
        fun fromJSONArray(objArray: JSONArray): ArrayList<PBSlide> {
            val slides = ArrayList<PBSlide>()
            // A JSONException, such as an element that is not an object, ends the loop; the slides
            // parsed before it are still returned and the rest are dropped.
            try {
                for (i in 0 until objArray.length()) {
                    val obj = objArray.getJSONObject(i)
                    val slide = fromJSONObject(obj)
                    slides.add(slide)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return slides
        }

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBSlide {
            val slide = PBSlide()

            // Each field comes from a JSONObjectUtil lookup under a key of the same name.
            slide.position = JSONObjectUtil.getInt("position", obj)
            slide.image = JSONObjectUtil.getString("image", obj)
            slide.path = JSONObjectUtil.getString("path", obj)

            return slide
        }
    }
}
