/*
 * Base bottom-sheet fragment that adds Hilt injection to a view-binding dialog. On attach it wraps
 * the host context in a component-aware ContextWrapper and injects the dialog once through its
 * fragment component. getContext() and the layout inflater both hand out that wrapper rather than
 * the raw context. The component manager is created lazily on first use. The default view-model
 * factory is replaced by Hilt's fragment factory built over the superclass default.
 */
package com.ralrimex.android.flyone.ui.trips;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

import app.sheet.BindingBottomSheetFragment;

public abstract class Hilt_RetrieveBookingFragmentDialog<ViewBindingType extends ViewBinding> extends BindingBottomSheetFragment<ViewBindingType> implements GeneratedComponentManagerHolder {
    /**
     * Built once by initializeComponentContext and reused for the fragment's life; getContext()
     * returns this instead of the host context.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in componentManager() hands other threads a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from the host context on the first attach; it decides whether getContext() may still
     * return the wrapper after the host context is gone.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject(); once true, it stays true, so field injection runs at most once per
     * instance.
     */
    private boolean injected = false;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the component wrapper, so views inflated through it see that
        // wrapper as their context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A first attach (wrapper still null) or a re-attach to the same activity passes.
        // Attaching to a different activity fails this check, because the wrapper from the first
        // attach would be reused.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads may run for one attach; initialisation and injection are
        // guarded, so the second call changes nothing.
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, unless the flag read at first attach is set; in
        // that case the wrapper from that attach is returned. Before any attach the flag is false,
        // so the result is null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed to Hilt's fragment factory as the factory it
        // builds on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later attaches keep both as
        // they are.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked null check skips the lock once the manager exists. The second check inside
        // the lock stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is set before the component call, so a repeat call, such as from the second
        // onAttach overload, is a no-op.
        if (!this.injected) {
            this.injected = true;
            ((RetrieveBookingFragmentDialog_GeneratedInjector) generatedComponent()).injectRetrieveBookingFragmentDialog((RetrieveBookingFragmentDialog) UnsafeCasts.unsafeCast(this));
        }
    }
}
