/*
 * Holds a card design's editable content. It parses through GsonInstance.withExcludePolicy(), but
 * toJsonObject writes fields by hand, so a field added to the class must also be added there.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class PBCardDesignContent(
    var id: String?,
    @SerializedName("parent_design_id") var parentDesignId: String?,
    @SerializedName("package_id") var packageId: String?,
    @SerializedName("category_id") var categoryId: String?,
    @SerializedName("ecard_key") var ecardKey: String?,
    @SerializedName("enhanced_allowed") var enhancedAllowed: Boolean?,
    var sponsor: String?,
    @SerializedName("editor_version") var editorVersion: String?,
    var design: Map<String, Any>?
) : Serializable {

    /**
     * The map is serialized anew on each read, so the text always matches the current map.
     */
    val designAsString: String
        get() = GsonInstance.standard().toJson(design)

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        // The id field is not written. Because org.json's put drops a key whose value is null,
        // unset fields are left out rather than sent as null.
        return JSONObject().apply {
            put("parent_design_id", parentDesignId)
            put("package_id", packageId)
            put("category_id", categoryId)
            put("ecard_key", ecardKey)
            put("enhanced_allowed", enhancedAllowed)
            put("sponsor", sponsor)
            put("editor_version", editorVersion)
            // Wrapping the map in JSONObject keeps design a nested object rather than a string.
            put("design", design?.let { JSONObject(it) })
        }
    }

    companion object {
        fun fromJsonObject(obj: JSONObject): PBCardDesignContent {
            val type = object : TypeToken<PBCardDesignContent>() {}.type

            val content = GsonInstance.withExcludePolicy()
                .fromJson<PBCardDesignContent>(obj.toString(), type)
            // The !! operator turns a null parse result into a NullPointerException, so the return
            // type can stay non-null.
            return content!!
        }
    }
}
