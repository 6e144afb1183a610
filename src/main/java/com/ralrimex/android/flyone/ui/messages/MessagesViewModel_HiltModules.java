/*
 * Declares two Dagger modules that register MessagesViewModel with Hilt's view-model maps, both
 * keyed by the MessagesViewModel class. KeyModule is installed in the activity-retained component
 * and adds that class to the key set. BindsModule is installed in the view-model component and
 * maps the same key to the injected MessagesViewModel as a ViewModel. The outer class only groups
 * the two modules, and its private constructor stops it from being created.
 */
package com.ralrimex.android.flyone.ui.messages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MessagesViewModel.class
)
public final class MessagesViewModel_HiltModules {
  private MessagesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessagesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the Dagger-built MessagesViewModel under its class key, so the map yields it typed as
     * a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MessagesViewModel vm);
  }
}
