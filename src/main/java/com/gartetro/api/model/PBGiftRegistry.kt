/*
 * Holds a gift registry's id, type and url, built from JSON by fromJSONObject or from a url alone.
 */
package com.gartetro.api.model

import com.gartetro.utils.JSONObjectUtil
import org.json.JSONObject

class PBGiftRegistry {

    companion object {
        fun fromJSONObject(root: JSONObject) : PBGiftRegistry {
            val result = PBGiftRegistry()
            result.id = JSONObjectUtil.getInt("id", root)
            result.type = JSONObjectUtil.getString("type", root)
            result.url = JSONObjectUtil.getString("url", root)

            return result
        }
    }

    var id : Int? = null
    var type : String? = null
    var url : String? = null

    constructor(url : String) {
        this.url = url
    }

    constructor() {}


    override fun equals(other: Any?): Boolean {
        // Equal when id, url and type all match; other must be a non-null PBGiftRegistry, or the
        // cast or !! throws.
        val registry = other as PBGiftRegistry?
        return this.id == registry!!.id &&
                this.url == registry.url &&
                this.type == registry.type
    }
}
