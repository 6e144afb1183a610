/*
 * Registers PickerViewModel with Hilt's view-model factory through two modules. BindsModule puts
 * the instance into the view-model map. KeyModule marks its class key as present so the factory
 * knows to build it.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker;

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
    topLevelClass = PickerViewModel.class
)
public final class PickerViewModel_HiltModules {
  private PickerViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the class name string, so the class is not loaded until this entry is looked up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PickerViewModel .class)
    @HiltViewModelMap
    public abstract ViewModel binds(PickerViewModel arg);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PickerViewModel .class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries nothing; only the key's presence in the key set counts.
      return true;
    }
  }
}
