/*
 * Injects AlarmBroadcastReceiver's fields from the Hilt component that
 * BroadcastReceiverComponentManager returns for the received context, on the first onReceive.
 * Subclasses must call super.onReceive first so their fields are ready.
 */
package com.ralrimex.android.flyone.ui.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AlarmBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // Receivers get no lifecycle callback before onReceive, so the first broadcast injects, once.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AlarmBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectAlarmBroadcastReceiver(UnsafeCasts.<AlarmBroadcastReceiver>unsafeCast(this));
          // Set only after the injector returns, so if injection throws, the next broadcast tries
          // again.
          injected = true;
        }
      }
    }
  }
}
