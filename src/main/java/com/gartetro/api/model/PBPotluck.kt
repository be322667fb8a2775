/*
 * Gson model of a potluck: its event key, message, whether guests may add items, and its
 * categories.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBPotluck(
    var id: String, @field:SerializedName("event_key") var eventKey: String,
    var message: String,
    @field:SerializedName("guests_can_add_items") var guestCanAddItems: Boolean,
    @field:SerializedName("potluck_categories") var categories: List<PBPotluckCategory>
) : Serializable
