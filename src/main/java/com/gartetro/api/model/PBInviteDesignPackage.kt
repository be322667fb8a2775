/*
 * Builds invite design packages from org.json data, each with its templates, and narrows a server
 * list down to the packages that can be shown. fromJSONArray calls fromJSONObject for each
 * element, and that hands the nested templates array to PBTemplate.fromJSONArray. No Gson keys are
 * declared here, so the only keys used are the ones the parser reads.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import com.gartetro.utils.StringUtil
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PBInviteDesignPackage : Serializable {

    @JvmField var active: Boolean = false
    @JvmField var brand: String? = null
    @JvmField var format: String? = null
    @JvmField var id: String? = null
    @JvmField var level: String? = null
    @JvmField var name: String? = null
    @JvmField var photos: Boolean = false
    @JvmField var previewImageUrl: String? = null
    @JvmField var sponsor: String? = null
    @JvmField var filters: ArrayList<String>? = null
    @JvmField var templates: ArrayList<PBTemplate>? = null

    companion object {
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBInviteDesignPackage {
            val idp = PBInviteDesignPackage()
            idp.id = JSONObjectUtil.getString("id", obj)
            idp.name = JSONObjectUtil.getString("name", obj)
            idp.active = JSONObjectUtil.getBoolean("active", obj)
            idp.level = JSONObjectUtil.getString("level", obj)
            idp.sponsor = JSONObjectUtil.getString("sponsor", obj)
            idp.brand = JSONObjectUtil.getString("brand", obj)
            idp.photos = JSONObjectUtil.getBoolean("photos", obj)
            idp.format = JSONObjectUtil.getString("format", obj)
            idp.previewImageUrl = JSONObjectUtil.getString("preview_image_url", obj)
            // When the lookup returns null, templates stays null rather than becoming an empty
            // list.
            val templatesArray = JSONObjectUtil.getJSONArray("templates", obj)
            if (templatesArray != null) { idp.templates = PBTemplate.fromJSONArray(templatesArray) }

            return idp
        }

        @JvmStatic
        fun fromJSONArray(objArray: JSONArray): ArrayList<PBInviteDesignPackage> {
            val list = ArrayList<PBInviteDesignPackage>()

            // A JSONException, such as an element that is not an object, ends the loop; packages
            // already accepted are still returned.
            try {
                val length = objArray.length()
                for (i in 0 until length) {
                    val obj = objArray.getJSONObject(i)
                    val idp = fromJSONObject(obj)
                    // Only active packages with a preview image are listed
                    if (idp.active && !StringUtil.isNullOrEmpty(idp.previewImageUrl)) {
                        list.add(idp)
                    }
                }
            } catch (exception: JSONException) {
                exception.printStackTrace()
            }

            return list
        }
    }

    /**
     * Exact, case-sensitive match: a null level or "Plus" gives false.
     */
    fun isPlusLevel(): Boolean {
        return "plus" == level
    }
}
