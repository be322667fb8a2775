/*
 * Holds a featured card's id and its preview image path, read from preview_image_path.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBFeaturedCard (
    var id: String,
    @SerializedName("preview_image_path")
    var previewImageUrl: String
) : Serializable
