/*
 * Injects a MainActivity's dependencies exactly once. The constructor registers a
 * context-available listener, and when it fires, inject() asks the activity's component holder for
 * a MainActivity_GeneratedInjector and passes the activity to it.
 */
package com.ralrimex.android.flyone.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity<ViewBindingType extends ViewBinding> extends FOBindingBaseActivity<ViewBindingType> {
    /**
     * Set just before injecting, so a second or reentrant inject() call returns early.
     */
    private boolean injected;

    public Hilt_MainActivity() {
        injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MainActivity.this.inject();
            }
        });
    }

    @Override
    public void inject() {
        if (injected) {
            return;
        }
        // Both casts require the runtime object to be a MainActivity that also holds a component;
        // any other subclass fails with ClassCastException.
        injected = true;
        ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(this));
    }
}
