/*
 * Models an announcement sent to one RSVP group, built locally from a message and group or parsed
 * by Gson from API JSON. Gson maps the snake_case keys onto the fields and enum constants.
 * Equality and hashing depend only on id.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.gartetro.utils.gson.GsonInstance
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class PBAnnouncement(var id: Int?,
                     @SerializedName("rsvp_group") var rsvpGroup: RSVPGROUP,
                     var message: String, @SerializedName("sent_at") var sentAt: String?,
                     @SerializedName("created_at") var createdAt: String?, @SerializedName("updated_at") var updatedAt: String?) : Serializable {


    /**
     * Local drafts get a null id and timestamps, so two unsaved drafts compare equal.
     */
    constructor(message: String, rsvpGroup: RSVPGROUP) : this(null, rsvpGroup, message, null, null, null)


    enum class RSVPGROUP {

        // Gson reads and writes these wire strings in place of the constant names.
        @SerializedName("all_guests") ALL,
        @SerializedName("yes_rsvp") YES,
        @SerializedName("no_rsvp") NO,
        @SerializedName("undecided") UNDECIDED;


        val displayName: String
            get() = when (this) {
                ALL -> "All RSVPs"
                YES -> "Yes RSVPs"
                NO -> "No RSVPs"
                UNDECIDED -> "Undecided"
            }
    }


    override fun equals(other: Any?): Boolean {
        return id == (other as PBAnnouncement).id
    }

    /**
     * A null id hashes to 0, which keeps hashing consistent with the id-only equals.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0

    companion object {

        @JvmStatic
        fun fromJSONObject(json: JSONObject): PBAnnouncement {
            return GsonInstance.standard().fromJson(json.toString(), PBAnnouncement::class.java)
        }


        @JvmStatic
        fun fromJSONList(json: JSONArray): List<PBAnnouncement> {
            // The anonymous TypeToken keeps the generic element type at runtime, so Gson builds
            // PBAnnouncement items instead of maps.
            return GsonInstance.standard().fromJson(json.toString(), object : TypeToken<ArrayList<PBAnnouncement>>() {

            }.type)
        }
    }
}
