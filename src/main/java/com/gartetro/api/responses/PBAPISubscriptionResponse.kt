/*
 * Holds a single optional error string for a subscription reply.
 */
package com.gartetro.api.responses

class PBAPISubscriptionResponse {
    @JvmField
    var error: String? = null
}
