/*
 * Registers MMBViewModel with Hilt through two modules. BindsModule, installed in the view-model
 * component, puts MMBViewModel into the ViewModel map under its class key. KeyModule, installed in
 * the activity-retained component, adds the same key to the key set so the class is listed as one
 * Hilt may create.
 */
package com.ralrimex.android.flyone.ui.mmb;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * A collection of Hilt @Modules that define how to bind T -> @HiltViewModel T.
 */
@OriginatingElement(
    topLevelClass = MMBViewModel.class
)
public final class MMBViewModel_HiltModules {
  private MMBViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(MMBViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MMBViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(MMBViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning beyond marking the key as present.
      return true;
    }
  }
}
