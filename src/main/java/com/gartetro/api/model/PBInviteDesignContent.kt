/*
 * Describes one invitation design as the server sends it, and can be filled in two ways: by Gson
 * through the @SerializedName keys, or by fromJSONObject, which reads an org.json object field by
 * field through JSONObjectUtil. Serializable lets an instance be passed whole, for example between
 * Android components. The three Boolean fields start false and every other field starts null, so
 * any key that a path does not fill keeps that default.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONObjectUtil
import java.io.Serializable
import org.json.JSONObject

class PBInviteDesignContent : Serializable {
    @SerializedName("brand")
    @JvmField var brand: String? = null

    @SerializedName("design")
    @JvmField var design: String? = null

    @SerializedName("design_category_id")
    @JvmField var designCategoryId: String? = null

    @SerializedName("design_image_id")
    @JvmField var designImageId: String? = null

    @SerializedName("design_image_url")
    @JvmField var designImageUrl: String? = null

    @SerializedName("disney")
    @JvmField var disney: Boolean = false

    @SerializedName("editor_version")
    @JvmField var editorVersion: Int? = null

    @SerializedName("email_image_preference")
    @JvmField var emailImagePreference: String? = null

    @SerializedName("enhanced_allowed")
    @JvmField var enhancedAllowed: Boolean = false

    @SerializedName("envelope_image_id")
    @JvmField var envelopeImageId: String? = null

    @SerializedName("envelope_image_url")
    @JvmField var envelopeImageUrl: String? = null

    @SerializedName("id")
    @JvmField var id: String? = null

    @SerializedName("level")
    @JvmField var level: String? = null

    /**
     * Gson reads this from the key newRecord, while fromJSONObject reads new_record, so the key
     * the payload carries decides which path sets it.
     */
    @SerializedName("newRecord")
    @JvmField var newRecord: Boolean = false

    @SerializedName("parent_design_id")
    @JvmField var parentDesignId: String? = null

    @SerializedName("preview_thumb_url")
    @JvmField var previewThumbUrl: String? = null

    @SerializedName("preview_url")
    @JvmField var previewUrl: String? = null

    @SerializedName("save_the_date")
    @JvmField var saveTheDate: Boolean = false

    @SerializedName("sponsor")
    @JvmField var sponsor: String? = null

    companion object {
        /**
         * Copies each snake_case key into its matching field; the value a missing key yields is
         * decided by JSONObjectUtil. The id field is not read on this path, so it stays null here.
         */
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBInviteDesignContent {
            val idc = PBInviteDesignContent()
            idc.brand = JSONObjectUtil.getString("brand", obj)
            idc.designCategoryId = JSONObjectUtil.getString("design_category_id", obj)
            idc.designImageId = JSONObjectUtil.getString("design_image_id", obj)
            idc.disney = JSONObjectUtil.getBoolean("disney", obj)
            idc.editorVersion = JSONObjectUtil.getInt("editor_version", obj)
            idc.emailImagePreference = JSONObjectUtil.getString("email_image_preference", obj)
            idc.enhancedAllowed = JSONObjectUtil.getBoolean("enhanced_allowed", obj)
            idc.envelopeImageId = JSONObjectUtil.getString("envelope_image_id", obj)
            idc.level = JSONObjectUtil.getString("level", obj)
            idc.newRecord = JSONObjectUtil.getBoolean("new_record", obj)
            idc.parentDesignId = JSONObjectUtil.getString("parent_design_id", obj)
            idc.saveTheDate = JSONObjectUtil.getBoolean("save_the_date", obj)
            idc.sponsor = JSONObjectUtil.getString("sponsor", obj)
            idc.design = JSONObjectUtil.getString("design", obj)
            idc.previewUrl = JSONObjectUtil.getString("preview_url", obj)
            idc.previewThumbUrl = JSONObjectUtil.getString("preview_thumb_url", obj)
            idc.envelopeImageUrl = JSONObjectUtil.getString("envelope_image_url", obj)
            idc.designImageUrl = JSONObjectUtil.getString("design_image_url", obj)
            return idc
        }
    }
}
