/*
 * Adds a scheduled delivery date, time and time zone to the delivery settings inherited from
 * PBCardDeliveryInfo.
 */
package com.gartetro.api.model

import com.google.gson.annotations.SerializedName

class PBCardScheduleDeliveryInfo : PBCardDeliveryInfo {
    @SerializedName("delivery_date")
    var deliveryDate: String
    @SerializedName("delivery_time")
    var deliveryTime: Int = 0
    @SerializedName("delivery_time_zone")
    var deliveryTimeZone: String

    /**
     * Passes the given info's subject line, host copy and view flags, device and platform to the
     * superclass constructor, then sets the three schedule fields.
     */
    constructor(
            cardDeliveryInfo: PBCardDeliveryInfo,
            deliveryDate: String,
            deliveryTime: Int,
            deliveryTimeZone: String
    ) : super(
            cardDeliveryInfo.subjectLine,
            cardDeliveryInfo.sendCopyToHost,
            cardDeliveryInfo.notifyHostOnView,
            cardDeliveryInfo.device,
            cardDeliveryInfo.platform
    ) {

        this.deliveryDate = deliveryDate
        this.deliveryTime = deliveryTime
        this.deliveryTimeZone = deliveryTimeZone
    }

}
