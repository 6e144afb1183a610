/*
 * Handles Firebase Cloud Messaging callbacks for the app. onNewToken stores the new token in the
 * preferences and queues its upload through TokenSync. onMessageReceived reads the title, body,
 * message id and image from the notification part or the data map. It then builds an intent that
 * opens the app with the message id and posts a notification on its own channel, using the image
 * as large icon and big picture when it loads.
 */
package com.ralrimex.android.flyone.push_notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import app.repository.ContentRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.firebase.messaging.RemoteMessage
import com.ralrimex.android.flyone.R
import javax.inject.Inject

/**
 * Receives the push messages: each one is shown as a notification that opens the app on the
 * message, and a new token is kept and sent to the server through [SendFcmTokenWorker].
 */
class FCMMessagingService : Hilt_FCMMessagingService() {

    @Inject
    lateinit var contentRepository: ContentRepository

    /**
     * Created on first use, once the service's application context exists; used only by loadImage.
     */
    private val imageLoader by lazy { createImageLoader(this) }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token that start-up subscribes with from now on
        contentRepository.preferences.fcmToken = token
        TokenSync.enqueue(applicationContext, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val data = message.data
        // Notification fields win over the data map. Without a title from either, the message is
        // dropped and nothing is shown.
        val title = message.notification?.title ?: data["title"] ?: return
        // The body falls back from description to body to an empty string, so it is never null.
        val body = message.notification?.body ?: data["description"] ?: data["body"].orEmpty()
        val messageId = data["message_id"] ?: data["id"]
        val image = message.notification?.imageUrl?.toString() ?: data["image"]

        val intent = (packageManager.getLaunchIntentForPackage(packageName) ?: Intent())
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (!messageId.isNullOrEmpty()) {
            intent.putExtra("message_id", messageId)
        }
        // The request code comes from the message id, so messages with different ids keep separate
        // pending intents, and FLAG_UPDATE_CURRENT only refreshes the extras of the same message.
        // All messages without an id share request code 0. FLAG_IMMUTABLE is required for pending
        // intents on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            this, messageId?.hashCode() ?: 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, createChannel(this))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // With a bitmap, the big-picture style replaces the big-text style set above and keeps the
        // body as its summary.
        loadImage(image)?.let {
            builder.setLargeIcon(it)
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it).setSummaryText(body))
        }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A repeated message id reuses the notification id and replaces the earlier notification.
        // Without an id, the current time cut to an int gives a new one.
        manager.notify(messageId?.hashCode() ?: System.currentTimeMillis().toInt(), builder.build())
    }

    /** Messages arrive on a background thread, so the image is loaded there; a failed load shows none. */
    private fun loadImage(url: String?): Bitmap? {
        if (url.isNullOrEmpty()) return null
        return try {
            // submit().get() blocks this thread until Glide delivers the decoded bitmap.
            imageLoader.asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        private const val CHANNEL_ID = "flyone_messages"

        @JvmStatic
        fun createImageLoader(service: FCMMessagingService): RequestManager =
            Glide.with(service.applicationContext)

        /**
         * Called for every message; creating a channel whose id already exists does not add a
         * second one. Below Android O there are no channels, so the id is returned and the builder
         * ignores it.
         */
        private fun createChannel(context: Context): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        context.getString(R.string.notification_channel_messages),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
            return CHANNEL_ID
        }
    }
}
