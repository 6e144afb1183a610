/*
 * Declares the Hilt component tree for the application, from which Dagger generates the injectors.
 * SingletonC is the root, and each nested builder module names one subcomponent, so installing
 * that module in a parent makes the subcomponent its child: SingletonC has ActivityRetainedC and
 * ServiceC, ActivityRetainedC has ActivityC and ViewModelC, ActivityC has FragmentC and ViewC, and
 * FragmentC has ViewWithFragmentC. Each parent also implements an entry point through which Hilt's
 * component managers fetch the child's builder, so a component can only be built once its parent
 * exists. Android classes are injected through the *_GeneratedInjector interfaces that each
 * component implements.
 */
package com.ralrimex.android.flyone.application;

import com.ralrimex.android.flyone.ui.base.BaseActivity;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.ralrimex.android.flyone.di.AppModule;
import com.ralrimex.android.flyone.di.DispatcherModule;
import com.ralrimex.android.flyone.di.modules.InterceptorModule;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule;
import com.ralrimex.android.flyone.di.modules.RepositoryModule;
import com.ralrimex.android.flyone.push_notifications.FCMMessagingService_GeneratedInjector;
import com.ralrimex.android.flyone.push_notifications.SendFcmTokenWorker_HiltModule;
import com.ralrimex.android.flyone.push_notifications.WMInitProvider;
import com.ralrimex.android.flyone.ui.alert.AlarmBroadcastReceiver_GeneratedInjector;
import com.ralrimex.android.flyone.ui.base.FOBaseActivity_GeneratedInjector;
import com.ralrimex.android.flyone.ui.base.FOBaseFragment_GeneratedInjector;
import com.ralrimex.android.flyone.ui.base.WebViewActivity_GeneratedInjector;
import com.ralrimex.android.flyone.ui.base.WebViewLandscapeActivity_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.BookingViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.addons.picker.BaggagePicker_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.addons.picker.JourneyCheckboxPicker_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.addons.picker.MealsPicker_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.addons.picker.SegmentCheckboxPicker_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.AEDDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.CyberSourceDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSCyberSourceWebDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSWebDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.VTBDeviceRegistrationDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.home.HomeViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.main.MainActivity_GeneratedInjector;
import com.ralrimex.android.flyone.ui.main.MainViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.main.SharedViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.member.ChangePasswordFragment_GeneratedInjector;
import com.ralrimex.android.flyone.ui.member.LoginViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.member.ProfilePickerView_GeneratedInjector;
import com.ralrimex.android.flyone.ui.messages.MessagesViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.more.MoreViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.password.PasswordViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog_GeneratedInjector;
import com.ralrimex.android.flyone.ui.settings.SettingsViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.splash.SplActivity_GeneratedInjector;
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.trips.MyTripsFragment_GeneratedInjector;
import com.ralrimex.android.flyone.ui.trips.RetrieveBookingFragmentDialog_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import app.dialog.BaseDialogFragment;
import app.dialog.BaseDialogFragmentInjector;
import app.dialog.BaseFragment;
import app.dialog.BaseFragmentInjector;

import javax.inject.Singleton;

import app.sheet.BaseBottomSheetDialogFragment;
import app.sheet.BaseBottomSheetInjector;

/**
 * A collection of components that are used to coordinate injection.
 */
public final class FlyOneApplication_HiltComponents {
  /**
   * Only a namespace for the nested components and modules; the private constructor stops anyone
   * from creating an instance.
   */
  private FlyOneApplication_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements FOBaseActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      WebViewLandscapeActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SplActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Members injection for BaseActivity: Dagger writes the body, setting the activity's injected
    // fields from this component's bindings, so it has to run before those fields are read.
    public abstract void injectBaseActivityHilt(BaseActivity activity);

    // Builder that Hilt uses to create an ActivityC; ActivityCBuilderModule binds it to the
    // generic ActivityComponentBuilder, which ActivityRetainedC exposes through
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component for ViewModels, a sibling of ActivityC under ActivityRetainedC. Each BindsModule
   * listed here contributes one ViewModel to the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. The matching KeyModule sits in ActivityRetainedC, and both lists
   * name the same nineteen ViewModels, so keep the two lists paired when adding or removing one.
   */
  @Subcomponent(
      modules = {
          AddonsViewModel_HiltModules.BindsModule.class,
          BookingDetailViewModel_HiltModules.BindsModule.class,
          BookingViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MMBViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MessagesViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          PasswordViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PickerViewModel_HiltModules.BindsModule.class,
          SearchFlightViewModel_HiltModules.BindsModule.class,
          SelectFlightViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SharedViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          TravelDocViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // A new ViewModelC is built for each ViewModel, so @ViewModelScoped bindings live exactly as
    // long as that one ViewModel.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View-level component under ActivityC. It has no modules of its own, so it sees only bindings
   * inherited from its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this to ViewComponentBuilder, so views reach it through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC. It carries one injector interface per
   * injectable fragment or dialog type, plus the shared base injectors for BaseFragment,
   * BaseDialogFragment and BaseBottomSheetDialogFragment, and its module makes ViewWithFragmentC
   * its child. FragmentEntryPoint supplies the default ViewModel factory for a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements BaseDialogFragmentInjector,
      BaseFragmentInjector,
      FOBaseFragment_GeneratedInjector,
      BaggagePicker_GeneratedInjector,
      JourneyCheckboxPicker_GeneratedInjector,
      MealsPicker_GeneratedInjector,
      SegmentCheckboxPicker_GeneratedInjector,
      AEDDialog_GeneratedInjector,
      CyberSourceDialog_GeneratedInjector,
      TDSCyberSourceWebDialog_GeneratedInjector,
      TDSWebDialog_GeneratedInjector,
      VTBDeviceRegistrationDialog_GeneratedInjector,
      CountryPickerDialog_GeneratedInjector,
      TmaDatePickerDialog_GeneratedInjector,
      ChangePasswordFragment_GeneratedInjector,
      ProfilePickerView_GeneratedInjector,
      ContentFragmentDialog_GeneratedInjector,
      MyTripsFragment_GeneratedInjector,
      RetrieveBookingFragmentDialog_GeneratedInjector,
      BaseBottomSheetInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Redeclares an inherited injector method; Dagger generates the body that fills the bottom
     * sheet's injected fields.
     */
    @Override
    public abstract void injectBaseBottomSheetDialogFragment(BaseBottomSheetDialogFragment fragment);

    /**
     * The same pattern for dialog fragments: Dagger generates the body and fills the dialog's
     * injected fields from FragmentC's bindings.
     */
    @Override
    public abstract void injectBaseDialogFragmentHilt(BaseDialogFragment dialogFragment);

    /**
     * Dagger injects by the parameter's declared type, so this fills only the fields declared in
     * BaseFragment and its supertypes, not the extra fields of a subclass passed in.
     */
    @Override
    public abstract void injectBaseFragmentHilt(BaseFragment fragment);

    /**
     * FragmentCBuilderModule binds this to FragmentComponentBuilder, and ActivityC hands it out
     * through FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder and reached through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddonsViewModel_HiltModules.KeyModule.class,
          BookingDetailViewModel_HiltModules.KeyModule.class,
          BookingViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MMBViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MessagesViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          PasswordViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PickerViewModel_HiltModules.KeyModule.class,
          SearchFlightViewModel_HiltModules.KeyModule.class,
          SelectFlightViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SharedViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          TravelDocViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder; SingletonC exposes that builder through
    // ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component for Android services, a child of SingletonC; its only injector interface is the one
   * for the messaging service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements FCMMessagingService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint, after ServiceCBuilderModule
     * binds it to ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          DispatcherModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InterceptorModule.class,
          LocalSourceModule.class,
          RemoteSourceModule.class,
          RepositoryModule.class,
          SendFcmTokenWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FlyOneApplication_GeneratedInjector,
      WMInitProvider.WMEntryPoint,
      AlarmBroadcastReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Lets code that asks for the generic FragmentComponentBuilder get FragmentC's builder without
     * naming FragmentC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which places ViewWithFragmentC below it.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC, which places ActivityRetainedC below it.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which places ActivityC below it.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC next to ActivityCBuilderModule, so ViewModelC and ActivityC are
   * siblings and a ViewModel cannot reach activity-scoped bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places ViewC below it.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services see singleton bindings but nothing activity-retained or
   * activity-scoped.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Follows the same pattern as the other builder modules: a request for the generic
     * ServiceComponentBuilder resolves to ServiceC's builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
