/*
 * Describes one card template: its level, photo flag, format and the URLs of its front, inside and
 * open and closed envelope images. fromJsonObject turns an org.json object into a template by
 * handing its string form to Gson.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class PBCardTemplate : Serializable {

    var id: String
    var level: PBCardDesign.CardLevel
    var photos: Boolean
    var format: String
    /**
     * Each image URL maps to a snake_case key without the "url" suffix, for example "front_image"
     * fills frontImageUrl.
     */
    @SerializedName("front_image")
    var frontImageUrl: String
    @SerializedName("inside_image")
    var insideImageUrl: String
    @SerializedName("envelope_open_image")
    var envelopeOpenImageUrl: String
    @SerializedName("envelope_closed_image")
    var envelopeClosedImageUrl: String

    constructor(
            id: String,
            level: PBCardDesign.CardLevel,
            photos: Boolean,
            format: String,
            frontImageUrl: String,
            insideImageUrl: String,
            envelopeOpenImageUrl: String,
            envelopeClosedImageUrl: String
    ) {
        this.id = id
        this.level = level
        this.photos = photos
        this.format = format
        this.frontImageUrl = frontImageUrl
        this.insideImageUrl = insideImageUrl
        this.envelopeOpenImageUrl = envelopeOpenImageUrl
        this.envelopeClosedImageUrl = envelopeClosedImageUrl
    }

    companion object {

        /**
         * Uses the standard Gson instance, not the exclude policy used for packages, so every
         * field here, including template-level images, is taken straight from the JSON.
         */
        @JvmStatic fun fromJsonObject(obj: JSONObject): PBCardTemplate {
            val type = object : TypeToken<PBCardTemplate>() {}.type
            return GsonInstance.standard().fromJson<PBCardTemplate>(obj.toString(), type)
        }
    }
}
