/*
 * Maps an upsell JSON reply onto this class through Gson, with the snake_case keys mapped to
 * fields by SerializedName. Keys absent from the JSON leave their fields null.
 */
package com.gartetro.api.responses

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.gson.GsonInstance
import org.json.JSONObject
import java.util.UUID
import kotlin.jvm.JvmStatic

class PBAPIUpsellResponse {
    @JvmField
    @SerializedName("design_template_id")
    var designTemplateId: String? = null

    @JvmField
    @SerializedName("package_id")
    var packageId: String? = null

    @JvmField
    @SerializedName("preview_image_url")
    var previewImageUrl: String? = null

    private var ids: Array<String>? = null

    /**
     * Every MetaData instance gets a fresh random UUID at construction, so two instances with the
     * same packageId still differ by uuid.
     */
    class MetaData(val packageId: String) {
        val uuid: UUID = UUID.randomUUID()
    }

    companion object {
        private const val TEMPLATE_INDEX = 1

        @JvmStatic
        fun fromJSONObject(jsonObject: JSONObject): PBAPIUpsellResponse {
            // The JSONObject is turned back into text so that Gson, not org.json, does the field
            // mapping.
            return GsonInstance.standard().fromJson(jsonObject.toString(), PBAPIUpsellResponse::class.java)
        }
    }
}
