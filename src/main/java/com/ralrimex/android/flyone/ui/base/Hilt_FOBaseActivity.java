/*
 * Base class for FOBaseActivity that runs Hilt injection once a context is available. The
 * constructor registers a listener that calls inject. inject casts this instance to
 * GeneratedComponentManagerHolder to reach its component, and the injected flag keeps it from
 * running twice.
 */
package com.ralrimex.android.flyone.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FOBaseActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_FOBaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((FOBaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFOBaseActivity(UnsafeCasts.<FOBaseActivity>unsafeCast(this));
    }
  }
}
