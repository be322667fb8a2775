/*
 * One message in a thread as Gson reads it; sentAt and createdAt stay strings and are not parsed
 * into dates.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBMessaging(
    @SerializedName("sender_name")
    var senderName: String,
    @SerializedName("sent_at")
    var sentAt: String,
    @SerializedName("created_at")
    var createdAt: String,
    var text: String,
    @SerializedName("message_id")
    var messageId: Int,
    @SerializedName("sender_type")
    var senderType: SenderType,
    @SerializedName("sender_id")
    var senderId: Double
) : Serializable {
    enum class SenderType {
        Invite,
        User
    }
}
