/*
 * Models an invitation category and builds a two-level category tree from a flat server list.
 * fromJSONObject reads one JSON object into a category, and fromJSONObjectArray applies it across
 * an array. sortedCategoriesFromArray then attaches active subcategories to their active top-level
 * parents. featuredCategoriesFromIds filters a category list by id. No code here fills designs,
 * and only sortedCategoriesFromArray sets subcategories.
 */
package com.gartetro.api.model

import android.util.Log
import com.gartetro.utils.JSONObjectUtil
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.DateFormats
import java.io.Serializable
import java.text.ParseException
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBInviteCategory : Serializable {
    @JvmField
    var id: String? = null
    @JvmField
    var parentID: String? = null
    @JvmField
    var slug: String? = null
    @JvmField
    var title: String? = null
    @JvmField
    var active = false
    @JvmField
    var position: Int? = null
    @JvmField
    var updatedAt: Date? = null
    @JvmField
    var popularDesignIds: ArrayList<String>? = null
    @JvmField
    var designs: ArrayList<PBInviteDesignPackage>? = null
    @JvmField
    var subcategories: ArrayList<PBInviteCategory>? = null
    @JvmField
    var appGalleryIcon:PBInviteCategoryIcon? = null
    @JvmField
    var appFeaturedBackgroundColor: String? = null
    @JvmField
    var appFeaturedTintColor: String? = null
    @JvmField
    var appFeaturedOverlayImageUrl: String? = null

    companion object {
        @JvmStatic
        fun fromJSONObjectArray(objArray: JSONArray): ArrayList<PBInviteCategory> {
            val categories = ArrayList<PBInviteCategory>()
            try {
                val n = objArray.length()
                for (i in 0 until n) {
                    val jsonArrayObj = objArray.getJSONObject(i)
                    val obj: PBInviteCategory = fromJSONObject(jsonArrayObj!!)
                    categories.add(obj)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return categories
        }

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBInviteCategory {
            val category = PBInviteCategory()
            category.id = JSONObjectUtil.getString( "id", obj)
            category.parentID = JSONObjectUtil.getString("parent_id", obj)
            category.slug = JSONObjectUtil.getString("slug", obj)
            category.title = JSONObjectUtil.getString("title", obj)
            category.active = JSONObjectUtil.getBoolean("active", obj)
            category.position = JSONObjectUtil.getInt("position", obj)
            val dateStr: String? = JSONObjectUtil.getString("updated_at", obj)
            // If the date fails to parse, updatedAt is left null.
            val dateFormat = DateFormats.YEAR_FIRST_DASHES
            try {
                category.updatedAt = dateFormat.parse(dateStr)
            } catch (e: ParseException) {
                category.updatedAt = null
            }
            // Unlike the outer array loop, a bad element here is skipped on its own and the
            // remaining ids are still collected.
            val popDesigns: JSONArray? = JSONObjectUtil.getJSONArray("popular_design_ids", obj)
            if (popDesigns != null) {
                val ids = ArrayList<String>()
                val n = popDesigns.length()
                for (i in 0 until n) {
                    try {
                        ids.add(popDesigns.getString(i))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                category.popularDesignIds = ids
            }
            val appGalleryIconStr = JSONObjectUtil.getString("app_gallery_icon", obj)
            category.appGalleryIcon = PBInviteCategoryIcon.fromSerialized(appGalleryIconStr!!)
            category.appFeaturedBackgroundColor = JSONObjectUtil.getString("app_featured_background_color", obj)
            category.appFeaturedTintColor = JSONObjectUtil.getString("app_featured_tint_color", obj)
            category.appFeaturedOverlayImageUrl = JSONObjectUtil.getString("app_featured_overlay_image_url", obj)
            return category
        }

        @JvmStatic
        fun sortedCategoriesFromArray(categories: ArrayList<PBInviteCategory>): ArrayList<PBInviteCategory> {
            val result = ArrayList<PBInviteCategory>()
            // LinkedHashMap keeps top-level categories in input order. A repeated id replaces the
            // earlier object but keeps its first slot.
            val map = LinkedHashMap<String, PBInviteCategory>()
            for (category in categories) {
                if (category.active && (StringUtil.isNullOrEmpty(category.parentID) || category.parentID == "null")) {
                    category.subcategories = ArrayList()
                    map[category.id!!] = category
                }
            }
            for (category in categories) {
                if (category.active) {
                    val parentId = category.parentID
                    // Top-level categories have no parent; the API may also send the literal "null"
                    if (!parentId.isNullOrEmpty() && parentId != "null") {
                        if (map.containsKey(parentId)) {
                            val parentCategory: PBInviteCategory = map[parentId]!!
                            parentCategory.subcategories?.add(category)
                        } else {
                            Log.e("PBInviteCategory", "Can't find parent category with ID: " + parentId)
                        }
                    }
                }
            }
            for (e in map.values) {
                result.add(e)
            }
            return result
        }

        @JvmStatic
        fun featuredCategoriesFromIds(featuredIds: List<String>, categories: List<PBInviteCategory>): List<PBInviteCategory> {
            val result = ArrayList<PBInviteCategory>()
            for (category in categories) {
                if (featuredIds.contains(category.id)) {
                    result.add(category)
                }
            }
            return result
        }
    }
}
