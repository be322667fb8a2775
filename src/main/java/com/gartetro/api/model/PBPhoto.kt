/*
 * Describes an uploaded photo with its full image and its preview, readable by Gson through
 * @SerializedName or by fromJSONObject through JSONObjectUtil. Wrapper matches a payload whose
 * photo object sits under a photo key.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.gartetro.utils.JSONObjectUtil
import java.io.Serializable
import org.json.JSONObject

class PBPhoto : Serializable {
    @SerializedName("enhanced")
    @JvmField var enhanced: Boolean? = null

    @SerializedName("id")
    @JvmField var id: String? = null

    @SerializedName("image_id")
    @JvmField var imageId: String? = null

    @SerializedName("image_name")
    @JvmField var imageName: String? = null

    @SerializedName("image_size")
    @JvmField var imageSize: Int? = null

    @SerializedName("image_type")
    @JvmField var imageType: String? = null

    @SerializedName("image_url")
    @JvmField var imageUrl: String? = null

    @SerializedName("preview_id")
    @JvmField var previewId: String? = null

    @SerializedName("preview_name")
    @JvmField var previewName: String? = null

    @SerializedName("preview_size")
    @JvmField var previewSize: Int? = null

    @SerializedName("preview_type")
    @JvmField var previewType: String? = null

    companion object {
        /**
         * Fills only id and the image fields; enhanced and the preview fields keep null on this
         * path and are set only when Gson reads the object.
         */
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBPhoto {
            val photo = PBPhoto()
            photo.id = JSONObjectUtil.getString("id", obj)
            photo.imageId = JSONObjectUtil.getString("image_id", obj)
            photo.imageName = JSONObjectUtil.getString("image_name", obj)
            photo.imageSize = JSONObjectUtil.getInt("image_size", obj)
            photo.imageType = JSONObjectUtil.getString("image_type", obj)
            photo.imageUrl = JSONObjectUtil.getString("image_url", obj)
            return photo
        }
    }

    /**
     * Lets Gson read a response shaped like {"photo": {...}}; photo stays null when that key is
     * absent.
     */
    class Wrapper {
        @SerializedName("photo")
        @JvmField var photo: PBPhoto? = null
    }
}
