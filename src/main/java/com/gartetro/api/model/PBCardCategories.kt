package com.gartetro.api.model

import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import org.json.JSONObject

/**
 * Model object for API card categories.
 */
class PBCardCategories(
        val featured: List<String>,
        val categories: List<PBCardCategory>
) : Serializable {

    companion object {

        /**
         * From json object pb card categories.
         *
         * @param json the json
         * @return the pb card categories
         */
        @JvmStatic
        fun fromJSONObject(json: JSONObject): PBCardCategories {
            // Gson fills fields by reflection, so a missing "featured" or "categories" key leaves
            // that list null despite the non-null type.
            return GsonInstance.standard().fromJson(json.toString(), PBCardCategories::class.java)
        }
    }

}
