/*
 * Hilt entry point through which an AlarmBroadcastReceiver is passed for field injection. It is
 * installed in the singleton component, so the receiver's dependencies come from application-wide
 * bindings.
 */
package com.ralrimex.android.flyone.ui.alert;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlarmBroadcastReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AlarmBroadcastReceiver_GeneratedInjector {
  void injectAlarmBroadcastReceiver(AlarmBroadcastReceiver alarmBroadcastReceiver);
}
