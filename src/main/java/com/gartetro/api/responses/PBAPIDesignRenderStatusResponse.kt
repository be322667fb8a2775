/*
 * Parses an invite design's render status JSON into a state string and optional design content,
 * filled by hand rather than through Gson.
 */
package com.gartetro.api.responses

import com.gartetro.api.model.PBInviteDesignContent
import com.gartetro.utils.JSONObjectUtil
import org.json.JSONException
import org.json.JSONObject

class PBAPIDesignRenderStatusResponse {
    @JvmField
    var state: String? = null
    @JvmField
    var designContent: PBInviteDesignContent? = null

    companion object {

        @JvmStatic
        fun fromJSONObject(obj: JSONObject): PBAPIDesignRenderStatusResponse {
            val response = PBAPIDesignRenderStatusResponse()
            response.state = JSONObjectUtil.getString("state", obj)
            // If design_content is missing or not an object, getJSONObject throws JSONException.
            // It is ignored, so the state alone is returned and designContent stays null.
            try {
                response.designContent = PBInviteDesignContent.fromJSONObject(obj.getJSONObject("design_content"))
            } catch (e: JSONException) {
            }

            return response
        }
    }
}
