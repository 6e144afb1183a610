/*
 * Hilt base for AEDDialog. It gives the sheet a Context tied to the injection component, creates
 * its FragmentComponentManager lazily and, on first attach, injects the dialog through
 * AedDialogComponent. ensureComponentContext builds the wrapped Context once. That Context then
 * serves getContext and, through onGetLayoutInflater, view inflation. Injection and
 * generatedComponent both go through the same lazily built manager.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralrimex.android.tmaclient.base.dialog.BaseBottomSheet;

import contextfix.ContextProbe;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.ViewModelFactoryProvider;

import hilt.Checks;
import hilt.ComponentHolder;
import hilt.InjectionEntryPoints;

import injection.AedDialogComponent;

import viewbinding.LayoutBinding;

public abstract class Hilt_AEDDialog<ViewBindingType extends LayoutBinding> extends BaseBottomSheet<ViewBindingType> implements ComponentHolder {
    private ContextWrapper componentContext;
    /**
     * Volatile for the double-checked creation in getComponentManager, so the read without the
     * lock sees either null or a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Captured with the wrapper from ContextProbe.check; getContext consults it when there is no
     * host context.
     */
    private boolean hasBaseContext;
    /**
     * Both onAttach overloads call inject, and this flag limits injection to the first call.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Built on the first call and kept, so later attaches reuse the same wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = ContextProbe.check(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both pass the first check
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((AedDialogComponent) generatedComponent()).inject((AEDDialog) InjectionEntryPoints.unsafeCast(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A fragment reattached to a different activity fails here, because its existing wrapper
        // still resolves to the first activity.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null when there is no host context and the flag is unset; otherwise creates the
        // wrapper if needed and returns it instead of the raw context.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels built with the default factory go through ViewModelFactoryProvider.wrap with
        // this fragment.
        return ViewModelFactoryProvider.wrap(this, super.getDefaultViewModelProviderFactory());
    }
}
