/*
 * Builds the invitation category listing from JSON. The "featured" array becomes a list of
 * strings, and the "categories" array is handed to PBInviteCategory.fromJSONObjectArray. Both
 * fields start as empty lists and are then replaced.
 */
package com.gartetro.api.responses

import com.gartetro.api.model.PBInviteCategory
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject

class PBAPIGetAllInvitationCategoriesResponse {
    @JvmField
    var featured: ArrayList<String> = ArrayList()
    @JvmField
    var categories: ArrayList<PBInviteCategory> = ArrayList()

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIGetAllInvitationCategoriesResponse {
            val response = PBAPIGetAllInvitationCategoriesResponse()

            // The !! turns a null from getJSONArray into a NullPointerException, so a reply
            // lacking "featured" or "categories" fails the whole parse instead of yielding empty
            // lists.
            val featured = JSONObjectUtil.getJSONArray("featured", obj)!!
            val strFeatured = ArrayList<String>()
            (0 until featured.length())
                    .forEach {
                        // An entry that getString rejects is dropped, and the loop moves on to the
                        // next index.
                        try {
                            strFeatured.add(featured.getString(it))
                        } catch (exception: JSONException) {

                        }

                    }
            response.featured = strFeatured
            val categories = JSONObjectUtil.getJSONArray("categories", obj)!!
            response.categories = PBInviteCategory.fromJSONObjectArray(categories)

            return response
        }
    }
}
