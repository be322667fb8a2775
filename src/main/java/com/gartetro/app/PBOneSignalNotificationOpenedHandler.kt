/*
 * Handles taps on OneSignal notifications. It reads the notification's additional data into a
 * private Gson model and logs an analytics event for recognised kinds. It then records a pending
 * navigation target in NotificationController for recognised destinations. Each destination stores
 * a target only when its required fields are present, and the handler starts no screen itself.
 */
package com.gartetro.app

import com.google.gson.annotations.SerializedName
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import com.gartetro.app.analytics.PBAnalytics
import com.gartetro.models.NotificationController
import com.gartetro.utils.StringUtil
import com.gartetro.utils.gson.GsonInstance

class PBOneSignalNotificationOpenedHandler : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult) {
        // The additional data is re-parsed from its JSON text, so keys not declared in
        // PBNotification are dropped and declared keys that are missing stay null.
        val notification: PBNotification = GsonInstance.standard().fromJson(
            result.notification.additionalData.toString(),
            PBNotification::class.java
        )
        // A null or empty kind skips analytics only. Destination handling below still runs.
        if (!StringUtil.isNullOrEmpty(
                notification.kind
            )
        ) {
            logNotification(notification.kind)
        }
        val notificationController = NotificationController.getInstance()
        // A null destination or a value other than the three listed does nothing.
        notification.destination?.let { destination ->
            when (destination) {
                "card_gallery" -> {
                    val categoryId = notification.categoryId
                    val categoryTitle = notification.categoryTitle
                    // The gallery destinations need both category fields, so if either one is
                    // missing, nothing is recorded.
                    if (categoryId != null && categoryTitle != null) {
                        notificationController.setPendingCardGalleryNotification(categoryId, categoryTitle)
                    }
                }
                "gallery" -> {
                    val categoryId = notification.categoryId
                    val categoryTitle = notification.categoryTitle
                    if (categoryId != null && categoryTitle != null) {
                        notificationController.setPendingGalleryNotification(categoryId, categoryTitle)
                    }
                }
                "manage_event" -> {
                    notification.eventKey?.let {
                        notificationController.setPendingEventNotification(it)
                    }
                }
            }
        }
    }

    private fun logNotification(kind: String?) {
        // Maps six kind values to analytics event names with no parameters. The names mostly add a
        // "notification_" prefix, except "unviewed_invitations", which logs
        // "notification_unviewed_invites". Other kinds are ignored.
        when (kind) {
            "rsvp_host" -> PBAnalytics.getInstance()
                .logEvent("notification_rsvp_host", null)
            "potluck_claim_host" -> PBAnalytics.getInstance()
                .logEvent(
                    "notification_potluck_claim_host",
                    null
                )
            "campaign_gallery" -> PBAnalytics.getInstance()
                .logEvent(
                    "notification_campaign_gallery",
                    null
                )
            "unviewed_invitations" -> PBAnalytics.getInstance()
                .logEvent(
                    "notification_unviewed_invites",
                    null
                )
            "message_board_host" -> PBAnalytics.getInstance()
                .logEvent(
                    "notification_message_board_host",
                    null
                )
            "annual_reminder" -> PBAnalytics.getInstance()
                .logEvent(
                    "notification_annual_reminder",
                    null
                )
        }
    }

    /**
     * Keys without SerializedName, such as destination and kind, must match the JSON key names
     * exactly.
     */
    private class PBNotification {
        @SerializedName("event_key")
        var eventKey: String? = null
        var destination: String? = null
        var kind: String? = null

        @SerializedName("category_id")
        var categoryId: String? = null
        @SerializedName("category_title")
        var categoryTitle: String? = null
    }
}
