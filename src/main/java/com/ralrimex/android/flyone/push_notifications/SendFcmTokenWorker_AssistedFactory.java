/*
 * WorkManager factory type for SendFcmTokenWorker. SendFcmTokenWorker_AssistedFactory_Impl
 * implements it.
 */
package com.ralrimex.android.flyone.push_notifications;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendFcmTokenWorker_AssistedFactory extends WorkerAssistedFactory<SendFcmTokenWorker> {
}
