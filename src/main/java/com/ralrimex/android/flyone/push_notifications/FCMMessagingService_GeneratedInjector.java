/*
 * Hilt entry point in the service component. Hilt_FCMMessagingService.inject casts its component
 * to this interface and passes the service in, so the service's fields get injected.
 */
package com.ralrimex.android.flyone.push_notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FCMMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface FCMMessagingService_GeneratedInjector {
  void injectFCMMessagingService(FCMMessagingService fcmMessagingService);
}
