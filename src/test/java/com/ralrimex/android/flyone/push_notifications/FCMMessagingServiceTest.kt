package com.ralrimex.android.flyone.push_notifications

import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.ui.splash.SplActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        var state: WorkInfo.State? = null
        for (i in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idle()
            state = WorkManager.getInstance(app).getWorkInfosForUniqueWork("send-fcm-token").get().single().state
            if (state.isFinished) break
            Thread.sleep(50)
        }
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
    }
}
