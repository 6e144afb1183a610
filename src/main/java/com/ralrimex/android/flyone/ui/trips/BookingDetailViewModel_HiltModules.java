/*
 * Registers BookingDetailViewModel with Hilt's view-model lookup through two nested Dagger
 * modules. BindsModule is installed in the ViewModelComponent and maps the view model under its
 * class key. KeyModule is installed in the ActivityRetainedComponent and adds that same class key
 * to the key set. The outer class only groups the modules and has a private constructor.
 */
package com.ralrimex.android.flyone.ui.trips;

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
    topLevelClass = BookingDetailViewModel.class
)
public final class BookingDetailViewModel_HiltModules {
  private BookingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BookingDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BookingDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BookingDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the class key is what this key-set entry contributes.
      return true;
    }
  }
}
