/*
 * Holds a seasonal image's URL, link and alt text, read from snake_case keys by fromJSONObject.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject
import kotlin.jvm.JvmStatic

class PBSeasonality {

    @JvmField var imageURL: String? = null
    @JvmField var imageLink: String? = null
    @JvmField var imageAltText: String? = null

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBSeasonality {
            val seasonality = PBSeasonality()
            seasonality.imageURL = JSONObjectUtil.getString("image_url", obj)
            seasonality.imageLink = JSONObjectUtil.getString("image_link", obj)
            seasonality.imageAltText = JSONObjectUtil.getString("image_alt_text", obj)
            return seasonality
        }
    }
}
