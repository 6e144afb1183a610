/*
 * Registers TravelDocViewModel for view model lookup through two modules that share
 * TravelDocViewModel.class as a lazy class key. BindsModule puts the instance, typed as ViewModel,
 * into a class-keyed map in the view model component. KeyModule puts a true entry under the same
 * key into the key set in the activity-retained component.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger;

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

@OriginatingElement(
    topLevelClass = TravelDocViewModel.class
)
public final class TravelDocViewModel_HiltModules {
  /**
   * The private constructor stops the outer holder from being instantiated; only its nested
   * modules are used.
   */
  private TravelDocViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TravelDocViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TravelDocViewModel viewModel);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TravelDocViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true, so the entry records only that the key is present.
      return true;
    }
  }
}
