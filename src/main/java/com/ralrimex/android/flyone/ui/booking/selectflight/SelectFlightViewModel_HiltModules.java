/*
 * Registers SelectFlightViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in ViewModelComponent, adds the view model to the HiltViewModelMap keyed by its class.
 * KeyModule, installed in ActivityRetainedComponent, adds the same class key to the key set with
 * the value true. The outer class only groups the two and cannot be instantiated.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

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
    topLevelClass = SelectFlightViewModel.class
)
public final class SelectFlightViewModel_HiltModules {
  private SelectFlightViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectFlightViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelectFlightViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectFlightViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns a constant, so this binding's content is the class key it registers rather than
      // the value.
      return true;
    }
  }
}
