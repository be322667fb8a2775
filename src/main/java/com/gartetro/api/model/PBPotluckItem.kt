/*
 * Models a potluck item with its claims for Gson. It turns an item into the potluck_item request
 * body and reads a list of items from a potluck_items response.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable
import kotlin.jvm.JvmStatic

class PBPotluckItem(
    var id: String, @field:SerializedName("potluck_category_id") var categoryId: String,
    var title: String,
    @field:SerializedName("quantity_requested") var quantityRequested: Int? = null,
    var note: String,
    @field:SerializedName("invite_key") var inviteKey: String,
    @field:SerializedName("specified_by_host") var specifiedByHost: Boolean,
    @field:SerializedName("original_title") var originalTitle: String,
    @field:SerializedName("created_by_guest") var createdByGuest: Boolean,
    @field:SerializedName("potluck_claims") var claims: List<PBPotluckClaims>
) : Serializable {
    fun toJsonObject(): JSONObject {
        val jObject = JSONObject()
        val potluckItem = JSONObject()
        // org.json drops a key put with a null value, so JSONObject.NULL keeps quantity_requested
        // present as an explicit null.
        potluckItem.put("quantity_requested", quantityRequested ?: JSONObject.NULL)
        potluckItem.put("title", title)
        potluckItem.put("note", note)
        if (claims != null) {
            // Claims go through Gson to a JSON string and back into a JSONArray, so each claim,
            // including its _destroy flag, nests as an org.json array.
            val jsonArray = JSONArray(GsonInstance.standard().toJson(claims))
            potluckItem.put("potluck_claims_attributes", jsonArray)
        }
        jObject.put("potluck_item", potluckItem)
        return jObject
    }

    companion object {
        @JvmStatic
        fun fromJsonList(obj: JSONObject): List<PBPotluckItem> {
            // obj["potluck_items"] uses JSONObject.get, which throws JSONException if the key is
            // absent.
            return GsonInstance.standard().fromJson<List<PBPotluckItem>>(
                obj["potluck_items"].toString(),
                object : TypeToken<List<PBPotluckItem?>?>() {}.type
            )
        }
    }
}
