package com.ralrimex.android.flyone.push_notifications

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.application.FlyOneApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.net.URI

/** The app starts with its Hilt component, and WorkManager sends a new FCM token through the injected worker. */
@RunWith(RobolectricTestRunner::class)
class SendFcmTokenWorkerTest {

    companion object {
        private lateinit var server: Process

        @BeforeClass @JvmStatic
        fun startBackend() {
            val port = URI(BuildConfig.API_URL).port.toString()
            server = ProcessBuilder("python3", "stubs/backend/server.py", "--port", port)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start()
            server.inputStream.bufferedReader().readLine()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.destroy()
    }

    @Test
    fun aNewTokenIsRegisteredThroughTheHiltWorker() {
        val app = RuntimeEnvironment.getApplication() as FlyOneApplication
        // As on a device, the provider configures WorkManager with the Hilt worker factory
        Robolectric.setupContentProvider(WMInitProvider::class.java, "com.ralrimex.android.flyone.wminit")
        TokenSync.enqueue(app, "fcm-token-1")
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("send-fcm-token")
        var state: WorkInfo.State? = null
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            state = work.get().single().state
            if (state.isFinished) break
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
    }
}
