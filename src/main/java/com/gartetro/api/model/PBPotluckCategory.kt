/*
 * Gson model of one potluck category, with its owning potluck id, display fields and items.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBPotluckCategory(
    var id: String, @field:SerializedName("potluck_id") var potluckId: String,
    var title: String,
    var color: String,
    var icon: String,
    @field:SerializedName("potluck_items") var items: List<PBPotluckItem>
) : Serializable
