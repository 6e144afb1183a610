/*
 * Reports an FCM token to the backend together with whether notifications are currently allowed.
 * WorkManager supplies the context and parameters, and Hilt supplies the ContentRepository. doWork
 * maps the POST_NOTIFICATIONS permission to "ENABLE" or "DISABLE" and passes that with the token
 * to fetchRemote. It succeeds when fetchRemote returns, retries on errors that isLikelyTransient
 * accepts, and fails on any other error.
 */
package com.ralrimex.android.flyone.push_notifications

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.ralrimex.android.flyone.utils.isPermissionGranted
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.repository.ContentRepository

@HiltWorker
class SendFcmTokenWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val contentRepository: ContentRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // If the "token" key is missing, the work fails at once and the repository is never
        // called.
        val token = inputData.getString("token") ?: return Result.failure()
        val notificationsEnabled =
            applicationContext.isPermissionGranted(android.Manifest.permission.POST_NOTIFICATIONS)

        val notificationStatus = if (notificationsEnabled) "ENABLE" else "DISABLE"

        return try {
            contentRepository.fetchRemote(
                token = token,
                status = notificationStatus
            )
            Result.success()
        } catch (error: Throwable) {
            // A SocketTimeoutException (an IOException) or any error whose message contains
            // "Timeout" triggers a retry; an IllegalStateException("bad token") fails permanently.
            if (error.isLikelyTransient()) Result.retry() else Result.failure()
        }
    }
}
