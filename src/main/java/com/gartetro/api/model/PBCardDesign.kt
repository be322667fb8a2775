/*
 * Describes a card design decoded by Gson, with a companion that parses one org.json object or an
 * array of them through GsonInstance.standard().
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only previewUrl is renamed, so every other JSON key must equal its property name, for example
 * "sponsor".
 */
class PBCardDesign(
    var id: String,
    var name: String,
    var active: Boolean,
    var level: CardLevel,
    var sponsor: String,
    var brand: String?,
    var photos: Boolean,
    var format: String,
    @SerializedName("preview_image_url")
    val previewUrl: String,
) {

    enum class CardLevel {
        /**
         * Gson reads the JSON strings "extra" and "free" into these uppercase constants.
         */
        @SerializedName("extra")
        EXTRA,
        @SerializedName("free")
        FREE
    }

    companion object {
        /**
         * The list type is built once with the companion and reused by every fromJsonList call.
         */
        private val type = object : TypeToken<List<PBCardDesign>>() {}.type

        fun fromJsonList(jsonArray: JSONArray): List<PBCardDesign> {
            return GsonInstance.standard()
                .fromJson<List<PBCardDesign>>(jsonArray.toString(), type)
        }

        fun fromJsonObject(jsonObject: JSONObject): PBCardDesign {
            return GsonInstance.standard().fromJson(jsonObject.toString(), PBCardDesign::class.java)
        }
    }
}
