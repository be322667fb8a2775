/*
 * Represents a card category that Gson decodes from JSON, with @SerializedName binding each
 * constructor property to its snake_case key. The companion functions turn an org.json value back
 * into text and pass it to the shared GsonInstance.standard() parser. This gives callers typed
 * categories, including nested PBFeaturedCard lists.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

class PBCardCategory(
    @SerializedName("id") val id: String,
    @SerializedName("parent_id") var parentID: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("active") var active: Boolean,
    @SerializedName("position") var position: Int,
    @SerializedName("updated_at") var updatedAt: String,
    @SerializedName("background_color") var backgroundColor: String,
    @SerializedName("home_image") var homeImageUrl: String,
    @SerializedName("frontpage_featured_image") var frontPageFeaturedImageUrl: String,
    @SerializedName("featured_categories") var featuredSubcategories: List<String>,
    @SerializedName("featured_cards") var featuredCards: List<PBFeaturedCard>,
) : Serializable {

    companion object {
        @JvmStatic
        fun fromJSONObject(json: JSONObject): PBCardCategory {
            return GsonInstance.standard().fromJson(json.toString(), PBCardCategory::class.java)
        }

        @JvmStatic
        fun fromJSONList(json: JSONArray): List<PBCardCategory> {
            // The anonymous TypeToken subclass keeps the List element type at runtime, which a
            // plain class literal would lose to erasure.
            val type = object : TypeToken<List<PBCardCategory>>() {}.type
            return GsonInstance.standard().fromJson(json.toString(), type)
        }
    }
}
