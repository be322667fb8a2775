/*
 * Gson model of a claim on a potluck item; _destroy is serialized under that exact name.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBPotluckClaims(
    var id: String?,
    @field:SerializedName("potluck_item_id") var potluckItemId: String,
    var quantity: Int,
    @field:SerializedName("invite_key") var inviteKey: String
) : Serializable {
    var _destroy = 0
}
