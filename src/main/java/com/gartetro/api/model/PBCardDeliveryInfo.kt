/*
 * Carries the delivery options sent with a card: subject line, host copy and view-notification
 * flags, plus device and platform, which default to phone and android.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class PBCardDeliveryInfo(
    @SerializedName("subject_line") var subjectLine: String,

    @SerializedName("send_copy_to_host") var sendCopyToHost: Boolean = false,

    @SerializedName("notify_host_on_view") var notifyHostOnView: Boolean = false,

    @SerializedName("device") var device: String = "phone",

    @SerializedName("platform") var platform: String = "android",
) : Serializable {
    /**
     * It is kept out of the constructor, so it starts null and is filled separately.
     */
    @JvmField
    var errors: ArrayList<String>? = null
}
