/*
 * Base for CountryPickerDialog that connects a bottom-sheet fragment to Hilt's fragment component.
 * On attach it wraps the host context once and then injects the dialog through the component,
 * which componentManager builds lazily and only once. getContext, the layout inflater and the
 * default ViewModel factory all go through that component context, so anything created from them
 * sees fragment-scoped bindings. The wrapper is built from the base fragment's context, so it can
 * only be made after super.onAttach has run.
 */
package com.ralrimex.android.flyone.ui.dialog.countrypicker;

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

import app.sheet.BindingBottomSheetFragment;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CountryPickerDialog<ViewBindingType extends ViewBinding> extends BindingBottomSheetFragment<ViewBindingType> implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and then kept, because initializeComponentContext never replaces it;
   * the check in onAttach(Activity) relies on this.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager that
   * another thread published.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that a second attach callback does not inject the fields again.
   */
  private boolean injected = false;

  /**
   * Only initializeComponentContext assigns this, so it stays false until the first attach, and
   * getContext returns null before attach.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext because this class's getContext returns the wrapper itself.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
  public Context getContext() {
    // Without an attached context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Example: if the fix is disabled and the dialog is detached after an attach,
    // super.getContext() is null, yet this still returns the wrapper built on the first attach.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a call to inject made during injection does nothing.
      injected = true;
      ((CountryPickerDialog_GeneratedInjector) generatedComponent()).injectCountryPickerDialog(UnsafeCasts.<CountryPickerDialog>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is non-null when the wrapper is built.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component-wrapped context lets views inflated for this dialog
    // reach the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while the manager is still null.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // Fails if the wrapper was already made for a different activity, as with an instance kept
    // across a host recreation; the first attach passes because the wrapper is still null.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
