/*
 * Builds PBDesignCategory objects from JSON. fromJSONArray passes each array element to
 * fromJSONObject, which copies the id, parent_id, title, position and image keys into the public
 * fields through JSONObjectUtil.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBDesignCategory {
    @JvmField
    var id: String? = null

    @JvmField
    var parentId: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var position: Int? = null

    @JvmField
    var image: String? = null

    companion object {
        @JvmStatic
        fun fromJSONArray(objectArray: JSONArray): ArrayList<PBDesignCategory> {
            val categories = ArrayList<PBDesignCategory>()

            try {
                // An empty array returns an empty list. A JSONException, such as an element that
                // is not an object, ends the loop but returns the categories parsed before it.
                for (i in 0..(objectArray.length() - 1)) {
                    val obj = objectArray.getJSONObject(i)
                    val category = fromJSONObject(obj)

                    categories.add(category)
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }

            return categories
        }

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBDesignCategory {
            val category = PBDesignCategory()

            category.id = JSONObjectUtil.getString("id", obj)
            category.parentId = JSONObjectUtil.getString("parent_id", obj)
            category.title = JSONObjectUtil.getString("title", obj)
            // position is the only key read as a number, and it goes into a nullable Int. The
            // other keys are read as strings.
            category.position = JSONObjectUtil.getInt("position", obj)
            category.image = JSONObjectUtil.getString("image", obj)

            return category
        }
    }
}
