/*
 * Builds SendFcmTokenWorker instances for WorkManager by passing the context and worker parameters
 * to SendFcmTokenWorker_Factory, which adds the repository. Both static creators wrap one new Impl
 * in an InstanceFactory, so every get on the returned provider yields that same factory object.
 */
package com.ralrimex.android.flyone.push_notifications;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
public final class SendFcmTokenWorker_AssistedFactory_Impl implements SendFcmTokenWorker_AssistedFactory {
  private final SendFcmTokenWorker_Factory delegateFactory;

  public SendFcmTokenWorker_AssistedFactory_Impl(SendFcmTokenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendFcmTokenWorker create(Context context, WorkerParameters workerParametersParam) {
    // Forwards only the two runtime arguments; the delegate supplies ContentRepository itself.
    return delegateFactory.get(context, workerParametersParam);
  }

  public static Provider<SendFcmTokenWorker_AssistedFactory> createFactoryProvider(
      SendFcmTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendFcmTokenWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same as createFactoryProvider, but typed as javax.inject.Provider for callers that expect that
   * interface.
   */
  public static javax.inject.Provider<SendFcmTokenWorker_AssistedFactory> create(
      SendFcmTokenWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendFcmTokenWorker_AssistedFactory_Impl(delegateFactory));
  }
}
