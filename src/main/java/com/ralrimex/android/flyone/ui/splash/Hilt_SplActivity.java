/*
 * Base activity that injects the splash activity's dependencies once a context is available. The
 * constructor registers a context-available listener that calls inject(). inject() casts this
 * activity to a component holder, treats its generated component as SplActivity_GeneratedInjector,
 * and passes itself in as a SplActivity.
 */
package com.ralrimex.android.flyone.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralrimex.android.flyone.ui.base.FOBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplActivity extends FOBaseActivity {
    private boolean injected = false;

    public Hilt_SplActivity() {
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
        // The flag is set before injecting, so any later call, including one made by the listener,
        // does nothing and injection happens at most once.
        if (!injected) {
            injected = true;
            ((SplActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectSplActivity((SplActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
