/*
 * A Serializable summary of a sent card holding its key, sent date and recipient count, with
 * snake_case keys mapped by Gson.
 */
package com.gartetro.api.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBAPIPastCardResponse (var key: String, @SerializedName("sent_date") var sentDate: String,
                             @SerializedName("recipient_count") var recipientCount: Int) : Serializable
