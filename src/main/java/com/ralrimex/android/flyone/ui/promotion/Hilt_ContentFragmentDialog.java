/*
 * Base for ContentFragmentDialog that adds injection to the fragment lifecycle. Both onAttach
 * overloads create a component-aware wrapper around the host context once, then inject once.
 * getContext() and the layout inflater hand out that wrapper, so lookups through them see the
 * fragment's component. The wrapper and the injected flag are never reset, so a later attach
 * reuses them.
 */
package com.ralrimex.android.flyone.ui.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base generated class that adds internal callbacks onto existing methods
 */
public abstract class Hilt_ContentFragmentDialog<ViewBindingType extends ViewBinding> extends FOBindingBaseDialogFragment<ViewBindingType> {
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. When true, getContext() keeps returning
   * the wrapper even after the host context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // Both onAttach overloads call inject(), so this flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((ContentFragmentDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectContentFragmentDialog((ContentFragmentDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a fragment with no host context returns null instead of the stale
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // The wrapper is bound to its first activity, so attaching to a different activity fails here
    // instead of reusing the wrong wrapper.
    Preconditions.checkState(wrapperContext == null
        || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
