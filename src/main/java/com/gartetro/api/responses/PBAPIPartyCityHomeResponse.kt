/*
 * Builds home content from JSON in three steps: the "slideshow" array into PBSlide objects, the
 * "reason_to_celebrate" object into a PBReason, and the "design_categories" array into
 * PBDesignCategory objects. The two lists start empty and are replaced only when getJSONArray
 * returns an array, while the reason is required.
 */
package com.gartetro.api.responses

import com.gartetro.api.model.PBDesignCategory
import com.gartetro.api.model.PBReason
import com.gartetro.api.model.PBSlide
import com.gartetro.utils.JSONArrayUtil
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject

class PBAPIPartyCityHomeResponse {
    @JvmField
    var slides: ArrayList<PBSlide> = ArrayList()
    @JvmField
    var reason: PBReason? = null
    @JvmField
    var categories: ArrayList<PBDesignCategory> = ArrayList()

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIPartyCityHomeResponse {
            val response = PBAPIPartyCityHomeResponse()
            var jsonArray = JSONObjectUtil.getJSONArray("slideshow", obj)
            if (jsonArray != null) {
                val slides = ArrayList<PBSlide> (jsonArray.length())
                for (index in 0 until jsonArray.length()) {
                    val jsonObject = JSONArrayUtil.getJSONObject(index, jsonArray)
                    // A null element makes !! throw NullPointerException, which fails the whole
                    // parse.
                    val slide = PBSlide.fromJSONObject(jsonObject!!)
                    slides.add(slide)
                }
                response.slides = slides
            }

            var jsonObject = JSONObjectUtil.getJSONObject("reason_to_celebrate", obj)
            // Unlike the lists, the reason has no null check. If getJSONObject returns null, !!
            // throws NullPointerException, so a reply without reason_to_celebrate cannot be
            // parsed.
            response.reason = PBReason.fromJSONObject(jsonObject!!)

            jsonArray = JSONObjectUtil.getJSONArray("design_categories", obj)
            if (jsonArray != null) {
                val categories = ArrayList<PBDesignCategory> (jsonArray.length())
                for (index in 0 until jsonArray.length()) {
                    // This reuses the jsonObject variable from the reason step, which is why it is
                    // declared with var.
                    jsonObject = JSONArrayUtil.getJSONObject(index, jsonArray)
                    val category = PBDesignCategory.fromJSONObject(jsonObject!!)
                    categories.add(category)
                }
                response.categories = categories
            }

            return response
        }
    }
}
