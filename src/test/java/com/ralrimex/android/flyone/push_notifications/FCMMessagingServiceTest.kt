package com.ralrimex.android.flyone.push_notifications

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.ui.splash.SplActivity
import com.ralrimex.android.flyone.ui.trips.BookedTrip.Companion.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.ralrimex.android.flyone.LeaveScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL

/** The push service: a new token reaches the backend through the Hilt-made worker; a message becomes a notification. */
@RunWith(RobolectricTestRunner::class)
class FCMMessagingServiceTest {
    @get:Rule val leave = LeaveScreens()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aNewTokenIsRegisteredWithTheBackendThroughTheHiltWorker() {
        // The device's network, validated, which the work waits for
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // The app's process is the default one, as on a device (the host leaves its name unset)
        app.applicationInfo.processName = app.packageName
        // As on a device, the manifest's provider configures WorkManager with the Hilt worker factory
        Robolectric.setupContentProvider(WMInitProvider::class.java, "com.ralrimex.android.flyone.wminit")
        val service = Robolectric.setupService(FCMMessagingService::class.java)
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", service.contentRepository.preferences.fcmToken)
        val state = await { WorkManager.getInstance(app).getWorkInfosForUniqueWork("send-fcm-token").get().single().state.takeIf { it.isFinished } }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        assertTrue(URL(BuildConfig.API_URL + "stub/push").readText().contains("\"fcm-token-1\""))
    }

    @Test
    fun aMessageBecomesANotificationThatOpensTheAppOnIt() {
        val data = Bundle().apply {
            putString("title", "Rome from 79 EUR")
            putString("description", "Daily flights from Chisinau to Rome.")
            putString("message_id", "rome")
        }
        Robolectric.setupService(FCMMessagingService::class.java).onMessageReceived(RemoteMessage(data))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Rome from 79 EUR", notification.extras.getString(Notification.EXTRA_TITLE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplActivity::class.java.name, intent.component?.className)
        assertEquals("rome", intent.getStringExtra("message_id"))
        // Tapped, it starts the splash, which hands the message on to the main screen's messages
        val splash = Robolectric.buildActivity(SplActivity::class.java, intent).setup().get()
        val main = await { shadowOf(splash).nextStartedActivity }
        assertEquals("message_details" to "rome", main.getStringExtra("screen") to main.getStringExtra("message_id"))
    }
}
