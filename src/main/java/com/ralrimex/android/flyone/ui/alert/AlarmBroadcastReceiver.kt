/*
 * A Hilt-injected broadcast receiver for check-in alerts. onReceive runs the generated Hilt base
 * first and then compares the intent action with SHOW_CHECKIN_AVAILABLE. createCheckinNotification
 * first makes sure a notification channel exists, then posts a "check in available" notification
 * naming the booking reference. Both methods use the localized booking_updates string as the
 * channel id, so the two must stay in step.
 */
package com.ralrimex.android.flyone.ui.alert

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pritarel.tma.base.models.booking.Booking
import com.ralrimex.android.flyone.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlarmBroadcastReceiver : Hilt_AlarmBroadcastReceiver() {

    val SHOW_CHECKIN_AVAILABLE = "SHOW_CHECKIN_AVAILABLE"
    val SHOW_BOARDING_PASS = "SHOW_BOARDING_PASS"
    val USER_BOOKING = "USER_BOOKING"

    override fun onReceive(context: Context?, intent: Intent?) {
        // The generated Hilt base performs injection in onReceive, so it must run before any
        // injected member is used.
        super.onReceive(context, intent)

        if (intent?.action == SHOW_CHECKIN_AVAILABLE) {
        }
    }

    fun createCheckinNotification(context: Context?, userBooking: Booking) {
        // If the context is null, nothing is posted and no error is raised.
        context?.let {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            createNotificationChannel(context, notificationManager)

            val builder =
                NotificationCompat.Builder(context, context.getString(R.string.booking_updates))
            builder.setSmallIcon(R.drawable.ic_booking_select_flight_selector)
            builder.setContentTitle(context.getString(R.string.check_in_available))
            builder.setContentText("Check in is available for the reference ${userBooking.reference}")
            builder.priority = NotificationCompat.PRIORITY_DEFAULT

            // The id is the current time in seconds truncated to Int. For example, 5_000_123 ms
            // gives id 5_000. Two notifications posted within the same second share an id, and the
            // second one replaces the first.
            notificationManager.notify((System.currentTimeMillis() / 1000).toInt(), builder.build())
        }
    }

    fun createNotificationChannel(
        context: Context,
        notificationManager: NotificationManager
    ) {
        // Channels exist only from API 26. Below that, nothing is created and NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.booking_updates)
            // The same string serves as both the channel id and its user-visible name, so a locale
            // change yields a new id and a new channel.
            var notificationChannel = notificationManager.getNotificationChannel(name)

            // Once a channel exists, its importance, light and vibration cannot be changed by
            // recreating it, so these settings apply only on first creation.
            if (notificationChannel == null) {
                // On API 26 and above, this channel importance governs how alerts behave, and the
                // builder's PRIORITY_DEFAULT matters only below API 26.
                val importance = NotificationManager.IMPORTANCE_HIGH

                notificationChannel = NotificationChannel(name, name, importance)
                notificationChannel.lightColor = ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )

                notificationChannel.enableVibration(true)

                // Register the channel with the system
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }
}
