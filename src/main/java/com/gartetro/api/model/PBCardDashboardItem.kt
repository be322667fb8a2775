/*
 * Holds one card dashboard entry, for a card the user either sent or received, decoded by Gson
 * from snake_case keys. Fields such as state, dates and sender are nullable so an entry can lack
 * them. getCardPreviewUrl derives a receive link only when both keys are usable.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PBCardDashboardItem(
    @SerializedName("kind") var kind: PBCardDashboardItem.Kind,

    @SerializedName("card_key") var key: String,

    @SerializedName("preview_image_url") var previewUrl: String,

    @SerializedName("state") var state: State?,

    @SerializedName("deliver_at") var deliverAt: String?,

    @SerializedName("sent_at") var sentAt: String?,

    @SerializedName("created_at") var createdAt: String,

    @SerializedName("has_gift_cards") var hasGiftCards: Boolean,

    @SerializedName("sender_name") var senderName: String?,

    @SerializedName("recipient_key") var recipientKey: String?,
) : Serializable {
    /**
     * The constants are lowercase because Gson matches enum names, so "kind": "sender" maps
     * straight to Kind.sender.
     */
    enum class Kind {
        sender, recipient
    }

    enum class State {
        unsent, scheduled, delivered
    }

    /**
     * Null when the card key or recipientKey is empty; otherwise the link is built from recipientKey.
     */
    fun getCardPreviewUrl(): String? {
        return if (this.key.isNotEmpty() && !this.recipientKey.isNullOrEmpty()) {
            "https://www.ecards.example/ecards/receive/${this.recipientKey}"
        } else {
            null
        }
    }
}
