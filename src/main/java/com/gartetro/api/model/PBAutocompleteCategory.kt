package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject

/**
 * The type PB autocomplete category.
 */
class PBAutocompleteCategory {
    @JvmField
    var value: String? = null
    @JvmField
    var label: String? = null
    @JvmField
    var categoryId: String? = null
    @JvmField
    var path: String? = null

    companion object {

        /**
         * From json object pb autocomplete category.
         *
         * @param obj the obj
         * @return the pb autocomplete category
         */
        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAutocompleteCategory {
            // This is filled by hand and not through Gson, so a new field needs its own line here.
            val pbAutocompleteCategory = PBAutocompleteCategory()
            pbAutocompleteCategory.value = JSONObjectUtil.getString("value", obj)
            pbAutocompleteCategory.label = JSONObjectUtil.getString("label", obj)
            // The JSON key "category_id" differs from the field name, so keep both in step.
            pbAutocompleteCategory.categoryId = JSONObjectUtil.getString("category_id", obj)
            pbAutocompleteCategory.path = JSONObjectUtil.getString("path", obj)
            return pbAutocompleteCategory
        }
    }
}
