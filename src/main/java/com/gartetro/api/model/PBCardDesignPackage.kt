/*
 * Holds a card design package read from JSON, whose design_content part is parsed apart from the
 * rest. fromJsonObject lets Gson fill every field except designContent, then sets designContent
 * from the nested "design_content" object. Code that reads designContent should therefore get
 * packages through fromJsonObject. pbDesignFromPackage reduces the package to a PBCardDesign.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class PBCardDesignPackage : Serializable {
    var id: String
    var name: String
    var active: Boolean
    var level: PBCardDesign.CardLevel
    var sponsor: String
    var filters: List<String>
    var photos: Boolean
    @SerializedName("preview_image_url")
    var previewUrl: String
    var format: String
    var templates: List<PBCardTemplate>
    /**
     * Gson skips this field under the exclude policy, and it builds objects without calling this
     * constructor, so the field stays unset until fromJsonObject assigns it.
     */
    @SerializedName("design_content")
    @GsonInstance.Exclude var designContent: PBCardDesignContent

    constructor(
            id: String,
            name: String,
            active: Boolean,
            level: PBCardDesign.CardLevel,
            sponsor: String,
            filters: List<String>,
            photos: Boolean,
            previewUrl: String,
            format: String,
            templates: List<PBCardTemplate>,
            designContent: PBCardDesignContent) {
        this.id = id
        this.name = name
        this.active = active
        this.level = level
        this.sponsor = sponsor
        this.filters = filters
        this.photos = photos
        this.previewUrl = previewUrl
        this.format = format
        this.templates = templates
        this.designContent = designContent
    }

    /**
     * True only when level is the EXTRA constant.
     */
    val isExtra: Boolean
        get() = PBCardDesign.CardLevel.EXTRA == level

    /**
     * Passes null as the sixth argument and does not pass filters, templates or designContent to
     * the new design.
     */
    fun pbDesignFromPackage(): PBCardDesign {
        return PBCardDesign(id, name, active, level, sponsor, null, photos, format, previewUrl)
    }

    companion object {

        /**
         * obj.getJSONObject throws JSONException when "design_content" is missing or is not an
         * object, so that key is required.
         */
        @JvmStatic fun fromJsonObject(obj: JSONObject): PBCardDesignPackage {
            val type = object : TypeToken<PBCardDesignPackage>() {}.type
            val pbcdp = GsonInstance.withExcludePolicy().fromJson(obj.toString(), type) as PBCardDesignPackage

            // design_content is excluded from Gson and parsed separately
            pbcdp.designContent = PBCardDesignContent.fromJsonObject(obj.getJSONObject("design_content"))

            return pbcdp
        }
    }

}
