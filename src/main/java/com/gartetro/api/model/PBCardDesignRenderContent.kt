/*
 * Holds the preview, thumbnail, envelope and card front image URLs of a rendered card design,
 * mapped from snake_case JSON keys.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBCardDesignRenderContent : Serializable {
    /**
     * The JSON keys come from these SerializedName values, so renaming a property leaves the wire
     * format unchanged.
     */
    @SerializedName("preview_url")
    var previewUrl: String
    @SerializedName("preview_thumb_url")
    var previewThumbUrl: String
    @SerializedName("envelope_image_url")
    var envelopeUrl: String
    @SerializedName("card_front_image_url")
    var frontImageUrl: String

    constructor(previewUrl: String, previewThumbUrl: String, envelopeUrl: String, frontImageUrl: String) {
        this.previewUrl = previewUrl
        this.previewThumbUrl = previewThumbUrl
        this.envelopeUrl = envelopeUrl
        this.frontImageUrl = frontImageUrl
    }

}
