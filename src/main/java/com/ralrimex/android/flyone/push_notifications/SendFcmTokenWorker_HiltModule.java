/*
 * Dagger module in the singleton component that adds SendFcmTokenWorker_AssistedFactory to the map
 * of worker factories.
 */
package com.ralrimex.android.flyone.push_notifications;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import androidx.work.ListenableWorker;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = SendFcmTokenWorker.class
)
public interface SendFcmTokenWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name. If SendFcmTokenWorker is renamed or
   * moved and this string is not updated, the lookup by class name finds no factory for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.ralrimex.android.flyone.push_notifications.SendFcmTokenWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SendFcmTokenWorker_AssistedFactory factory);
}
