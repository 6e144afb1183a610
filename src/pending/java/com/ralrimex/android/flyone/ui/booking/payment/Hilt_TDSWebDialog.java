/*
 * Gives the dialog a Hilt fragment component: attaching wraps the host context, then injects the
 * dialog once through FragmentInjector. The component manager is built lazily under a lock and
 * supplies generatedComponent, while the wrapped context is returned by getContext and used for
 * layout inflation. Injected fields stay unset until onAttach has run.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import injection.FragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ralrimex.android.tmaclient.base.dialog.BaseBottomSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TDSWebDialog<ViewBindingType extends ViewBinding> extends BaseBottomSheet<ViewBindingType> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked null test in getComponentManager sees a fully built manager
     * from any thread.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper baseContext;
    /**
     * Read once in ensureContext; when true, getContext keeps returning the wrapper even after
     * super.getContext() is null.
     */
    private boolean hasLegacyContext;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectIfNeeded, and this flag limits injection to once per
     * instance.
     */
    private boolean injected = false;

    private void ensureContext() {
        // Built on first attach and reused afterwards, which is why the Activity overload checks
        // that a reattach uses the same activity.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle b) {
        LayoutInflater inflater = super.onGetLayoutInflater(b);
        // Views inflated by the dialog get the component-aware wrapper instead of the bare
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectTDSWebDialog(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper w1 = baseContext;
        // A wrapper left from an earlier attach must belong to this activity, otherwise the check
        // fails with the given message.
        Preconditions.checkState(w1 == null || FragmentComponentManager.findActivity(w1) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Detached and without the legacy flag, null is returned rather than the stale wrapper.
        if (super.getContext() == null && !hasLegacyContext) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
