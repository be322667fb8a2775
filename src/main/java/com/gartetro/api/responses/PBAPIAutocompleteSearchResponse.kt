/*
 * Turns an autocomplete search JSON object into a list of categories and a list of terms.
 * fromJSONObject maps each element of the "categories" array through PBAutocompleteCategory, then
 * reuses the same array variable for the "terms" array of strings. When getJSONArray returns null
 * for either key, the matching field stays null rather than becoming an empty list.
 */
package com.gartetro.api.responses

import com.gartetro.api.model.PBAutocompleteCategory
import com.gartetro.utils.JSONArrayUtil
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONArray
import org.json.JSONObject

class PBAPIAutocompleteSearchResponse {
    @JvmField
    var categories: List<PBAutocompleteCategory>? = null
    @JvmField
    var terms: List<String>? = null

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIAutocompleteSearchResponse {
            val response = PBAPIAutocompleteSearchResponse()

            var jsonArray: JSONArray? = JSONObjectUtil.getJSONArray("categories", obj)
            if (jsonArray != null) {
                // The list is presized to the array length because each index yields exactly one
                // entry.
                val categories = ArrayList<PBAutocompleteCategory> (jsonArray.length())
                for (index in 0 until jsonArray.length()) {
                    val jsonObject = JSONArrayUtil.getJSONObject(index, jsonArray)
                    // If JSONArrayUtil.getJSONObject returns null for an element, the !! throws
                    // NullPointerException and the whole parse fails rather than skipping that
                    // element.
                    val category = PBAutocompleteCategory.fromJSONObject(jsonObject!!)
                    categories.add(category)
                }
                response.categories = categories

            }
            jsonArray = JSONObjectUtil.getJSONArray("terms", obj)
            if (jsonArray != null) {
                val terms = ArrayList<String> (jsonArray.length())
                for (index in 0 until jsonArray.length()) {
                    val term = JSONArrayUtil.getString(index, jsonArray)
                    terms.add(term)
                }
                response.terms = terms

            }

            return response
        }
    }
}
