/*
 * Registers SearchFlightViewModel with Hilt in two maps under the same class key. BindsModule,
 * installed in the ViewModelComponent, puts the view model instance into the view model map.
 * KeyModule, installed in the ActivityRetainedComponent, puts a true value for that key into the
 * key-set map.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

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
    topLevelClass = SearchFlightViewModel.class
)
public final class SearchFlightViewModel_HiltModules {
  private SearchFlightViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchFlightViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchFlightViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchFlightViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; what matters is that the key is present.
      return true;
    }
  }
}
