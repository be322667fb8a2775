/*
 * Receives Firebase Cloud Messaging pushes and posts system notifications that open SplashActivity
 * with a deep-link extra. onMessageReceived copies the data payload into a map and then picks a
 * path. Message-thread pushes go to showMessagingNotif, which forwards every data entry as an
 * intent extra. Other pushes go to sendNotification with the push's title and body. Both builders
 * take their ID from notifId, which is derived from the current time. New registration tokens are
 * handed to the app's notification controller.
 */
package com.gartetro.app

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gartetro.app.splash.SplashActivity
import com.gartetro.mobile.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class PBFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        AppController.getInstance().notificationController.processToken(token)
        Log.d(TAG, "Refreshed token received")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "PUSH From: ${remoteMessage.from}")
        if (remoteMessage.notification != null) {
            Log.d(TAG, "Notification Message Body: ${remoteMessage.notification!!.body}")
        }
        // The payload is copied into a mutable map so a "title" entry can be added before the map
        // is forwarded as extras.
        val data = HashMap<String, String?>()
        remoteMessage.data.entries.forEach {
            val key = it.key
            val value = it.value
            Log.d(TAG, "key, $key" + " value " + value)
            data[key] = value
        }
        val destination = data["destination"]
        // For a message-thread push, the notification title is put into the map because
        // showMessagingNotif reads "title" from the map rather than from the RemoteMessage.
        if (destination != null && destination == MANAGE_MESSAGE_THREAD) {
            data["title"] = remoteMessage.notification!!.title
            showMessagingNotif(data, applicationContext)
        } else {
            // Title and body become "" when the push carries no notification part, and stay null
            // when the part exists but lacks that field.
            val title = if (remoteMessage.notification != null) remoteMessage.notification!!.title else ""
            val body = if (remoteMessage.notification != null) remoteMessage.notification!!.body else ""
            // For the six listed kinds, the push title is shown as the text line under an empty
            // title. Any other non-blank kind posts nothing.
            when (data["kind"]) {
                "rsvp_host" -> sendNotification("", title)
                "potluck_claim_host" -> sendNotification("", title)
                "campaign_gallery" -> sendNotification("", title)
                "unviewed_invitations" -> sendNotification("", title)
                "message_board_host" -> sendNotification("", title)
                "annual_reminder" -> sendNotification("", title)
            }
            // A generic notification is posted only when kind is absent or blank and both title
            // and body are non-empty. A listed kind never reaches this branch, so it never posts
            // twice.
            if (body != null && title != null && data["kind"].isNullOrBlank()) {
                if (title.isNotEmpty() && body.isNotEmpty()) {
                    sendNotification(title, body)
                }
            }
        }
    }

    private fun sendNotification(title: String?, body: String?) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Posts on the channel named by the default_notification_channel_id resource, and a tap
        // launches SplashActivity through an immutable PendingIntent.
        val builder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(
                PendingIntent.getActivity(
                    applicationContext, notifId,
                    Intent(
                        applicationContext,
                        SplashActivity::class.java
                    ).setAction(INTENT_ACTION).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    ).putExtra("com.gartetro.deeplink", true),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        notificationManager.notify(notifId, builder.build())
    }

    private fun showMessagingNotif(metadata: HashMap<String, String?>, context: Context) {
        val intent =
            Intent(context, SplashActivity::class.java).setAction(INTENT_ACTION)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("com.gartetro.deeplink", true)

        // Each payload key becomes a string extra with the same name, so the launched activity
        // sees the whole push payload, including "destination" and "title".
        for ((key, _) in metadata) {
            intent.putExtra(key, metadata[key])
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            notifId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val title = metadata["title"]
        // Title arrives as "heading: body"; only the first colon separates them
        val parts = title?.split(":", limit = 2) ?: listOf("", "")
        // With no colon the split returns one part, so heading is the whole title and body is "".
        // A null title gives an empty heading, and the title then reads just ":".
        val heading = parts.getOrNull(0)?.trim() ?: ""
        val body = parts.getOrNull(1)?.trim() ?: ""
        val notificationBuilder =
            NotificationCompat.Builder(context, "com.pb_messaging_notif_channel_id").apply {
                // For example, "new reply: see you: soon" becomes the title "New Reply:" with the
                // text "see you: soon".
                setContentTitle("${heading.capitalizeWords()}:")
                setContentText(body)
                setContentIntent(pendingIntent)
                setShowWhen(true)
                setAutoCancel(true)
                setStyle(NotificationCompat.BigTextStyle().bigText(body))
                setSmallIcon(R.drawable.ic_notification)
            }
        val notification = notificationBuilder.build()
        ContextCompat.getSystemService(context, NotificationManager::class.java)?.notify(
            notifId,
            notification
        )
    }

    /**
     * The ID is the day of the month plus the time as ddHHmmss read as an integer. For example,
     * day 05 at 14:03:27 gives 5140327, and the largest value, 31235959, fits in an Int. Two
     * notifications posted within the same second share an ID, so the second replaces the first.
     */
    private val notifId: Int
        get() {
            val now = Date()
            val initialFormat = SimpleDateFormat("ddHHmmss", Locale.US)
            return initialFormat.format(now).toInt()
        }

    /**
     * Capitalises only the first character of each space-separated word and leaves the other
     * letters as they are, so "iOS tips" becomes "IOS Tips".
     */
    private fun String.capitalizeWords(): String {
        return split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }
    }

    private companion object {
        private const val TAG = "FCM Service"

        private const val INTENT_ACTION = "com.pb_messaging_intent"

        private const val MANAGE_MESSAGE_THREAD = "manage_message_thread"
    }
}
