/*
 * Creates the app's general and private-message notification channels through
 * NotificationManagerCompat, at most once per process. Both channels use default importance and
 * green lights.
 */
package com.gartetro.utils

import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.gartetro.mobile.R

class NotificationChannelService {
    companion object{
        /**
         * In-memory flag, so a new process creates the channels again; the platform accepts
         * creating a channel whose id already exists.
         */
        private var hasCreatedChannels = false
        /**
         * Public so that notifications can target the messaging channel; the general channel's id
         * comes from a string resource instead.
         */
        const val MESSAGING_CHANNEL_ID = "com.pb_messaging_notif_channel_id"
        private const val GENERAL_CHANNEL_NAME = "General Messages"
        private const val MESSAGING_CHANNEL_NAME = "Private Messages"
        @JvmStatic
        fun createNotificationChannelsForPB(context: Context) {
            val notificationManager = NotificationManagerCompat.from(context)
            if(!hasCreatedChannels) {
                val defaultChannel = NotificationChannelCompat.Builder(context.getString(R.string.default_notification_channel_id), NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(GENERAL_CHANNEL_NAME)
                    .setLightsEnabled(true)
                    .setLightColor(Color.GREEN)
                    .build()
                notificationManager.createNotificationChannel(defaultChannel)
                val messagingChannel = NotificationChannelCompat.Builder(MESSAGING_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                    .setName(MESSAGING_CHANNEL_NAME)
                    .setLightsEnabled(true)
                    .setLightColor(Color.GREEN)
                    .build()
                notificationManager.createNotificationChannel(messagingChannel)
            }
            // Set after the block so that later calls skip channel creation.
            hasCreatedChannels = true
        }
    }

}
