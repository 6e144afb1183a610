/*
 * Base class for the messaging service that runs Hilt field injection before the Firebase service
 * starts. onCreate calls inject, which gets the service component through a
 * ServiceComponentManager created on first use. inject then passes this instance to
 * FCMMessagingService_GeneratedInjector.
 */
package com.ralrimex.android.flyone.push_notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FCMMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking. The volatile field lets later calls skip the lock, and the second
    // null test inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FCMMessagingService_GeneratedInjector) generatedComponent())
          .injectFCMMessagingService(UnsafeCasts.<FCMMessagingService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
