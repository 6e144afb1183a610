/*
 * Creates SendFcmTokenWorker objects from a context and WorkerParameters supplied at call time,
 * plus a ContentRepository taken from the injected provider. get fetches a repository on every
 * call and delegates to newInstance, which only calls the worker constructor.
 */
package com.ralrimex.android.flyone.push_notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.repository.ContentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SendFcmTokenWorker_Factory {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public SendFcmTokenWorker_Factory(Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  public SendFcmTokenWorker get(Context context, WorkerParameters workerParametersParam) {
    // Each worker gets whatever the provider returns at that moment. Whether workers share one
    // repository depends on the provider's scope.
    return newInstance(context, workerParametersParam, contentRepositoryProvider.get());
  }

  public static SendFcmTokenWorker_Factory create(
      Provider<ContentRepository> contentRepositoryProvider) {
    return new SendFcmTokenWorker_Factory(contentRepositoryProvider);
  }

  public static SendFcmTokenWorker newInstance(Context context,
      WorkerParameters workerParametersParam, ContentRepository contentRepository) {
    return new SendFcmTokenWorker(context, workerParametersParam, contentRepository);
  }
}
