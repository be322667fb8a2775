/*
 * Holds a card design's render state and content as a Serializable shape, with the design_content
 * key mapped by Gson through @SerializedName.
 */
package com.gartetro.api.responses

import com.google.gson.annotations.SerializedName
import com.gartetro.api.model.PBCardDesignRenderContent
import java.io.Serializable

class PBAPICardDesignRenderStatus(@JvmField var state: RenderState, @SerializedName("design_content") var designContent: PBCardDesignRenderContent): Serializable {

    /**
     * The constant names are lowercase so they match the raw state strings by name.
     */
    enum class RenderState {
        error,
        ready,
        not_found
    }
}
