/*
 * Holds one conversation for an invite as Gson reads it, with its messages and an optional last
 * message; key and messages use their property names as JSON keys.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBMessageThread(
    var key: String,
    @SerializedName("invite_key")
    var inviteKey: String,
    @SerializedName("last_message")
    var lastMessage: PBMessaging?,
    var messages: List<PBMessaging>
) : Serializable
