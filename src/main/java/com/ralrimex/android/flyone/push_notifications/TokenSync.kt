/*
 * Schedules SendFcmTokenWorker as unique one-time work. It passes the token under the "token" key
 * that the worker reads. The work runs only while a network connection is available, and retries
 * back off exponentially.
 */
package com.ralrimex.android.flyone.push_notifications

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

object TokenSync {
    /**
     * Every call to enqueue shares this unique name, so at most one token upload is queued at a
     * time.
     */
    private const val WORK_NAME = "send-fcm-token"

    fun enqueue(context: Context, token: String) {
        // When the worker returns retry, WorkManager waits about 10 s, then 20 s, 40 s and so on,
        // doubling from the 10-second base.
        val request = OneTimeWorkRequestBuilder<SendFcmTokenWorker>()
            .setInputData(workDataOf("token" to token))
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED
                )
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10,
                TimeUnit.SECONDS
            )
            .build()

        // REPLACE cancels earlier "send-fcm-token" work that is pending or running, so the
        // newest token is the one sent.
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
    }
}
