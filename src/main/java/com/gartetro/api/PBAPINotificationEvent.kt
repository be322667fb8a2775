package com.gartetro.api

/**
 * API Model class for handling notification events
 * - notificationType - Notification name, one of the values in [PBAPINotifications]
 * - notificationObject - Event payload
 * - meta - Additional data for the event
 */
class PBAPINotificationEvent(@JvmField var notificationType: String, @JvmField var notificationObject: Any?, @JvmField var meta: Any?)
