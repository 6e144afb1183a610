/*
 * Builds the app's object graph for Hilt. A root component creates the long-lived objects:
 * preferences, remote config, the HTTP client and service, the Firebase handles, the database with
 * its DAOs, and the repositories. Child components for retained activities, activities, fragments,
 * views, view models and services pass those same objects to the classes they inject. Each child
 * is made by a builder that its parent returns and keeps references to its ancestors, so bindings
 * flow from SingletonCImpl through ActivityRetainedCImpl and ActivityCImpl down to fragments,
 * views and view models, while ServiceCImpl hangs directly off the root. Root objects are built
 * lazily: an id-switching provider sits inside a memoizing wrapper, so the first get() builds the
 * whole dependency chain and later calls return the cached object. View models are not cached
 * here, and each provider call constructs a new one from the shared repositories.
 */
package com.ralrimex.android.flyone.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrimex.android.flyone.ui.base.BaseActivity;
import app.dialog.BaseDialogFragment;
import app.dialog.BaseFragment;
import app.location.LocationViewModel;
import app.location.RxSchedulers;
import app.location.NetworkLiveData;
import app.repository.BoardingPassRepository;
import app.repository.BookingRepository;
import app.repository.CarrierRepository;
import app.repository.AppVersionListener;
import app.repository.ContentRepository;
import app.repository.CountryRepository;
import app.repository.CurrencyRepository;
import app.repository.FlightSearchRepository;
import app.repository.LocalizationManager;
import app.repository.SeatImageRepository;
import app.repository.LocaleHelper;
import app.repository.SsrGroupLocalizer;
import app.repository.SsrStoreRepository;
import app.repository.StationRepository;
import app.repository.UserRepository;
import app.sheet.BaseBottomSheetDialogFragment;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao;
import com.pritarel.tma.base.data.local.database.dao.BookingCardDao;
import com.pritarel.tma.base.data.local.database.dao.BookingClassDao;
import com.pritarel.tma.base.data.local.database.dao.BookingDao;
import com.pritarel.tma.base.data.local.database.dao.CarrierDao;
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao;
import com.pritarel.tma.base.data.local.database.dao.CountryDao;
import com.pritarel.tma.base.data.local.database.dao.CurrencyDao;
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao;
import com.pritarel.tma.base.data.local.database.dao.FeeDao;
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao;
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao;
import com.pritarel.tma.base.data.local.database.dao.MessagesDao;
import com.pritarel.tma.base.data.local.database.dao.ProfileDao;
import com.pritarel.tma.base.data.local.database.dao.SSRDao;
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao;
import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao;
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao;
import com.pritarel.tma.base.data.local.database.dao.StationDao;
import com.pritarel.tma.base.data.local.database.dao.UserDao;
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.AccessTokenInterceptorV2;
import com.pritarel.tma.base.data.remote.AuthManager;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;
import com.pritarel.tma.base.data.remote.accesstoken.AuthManagerV3;
import com.pritarel.tma.base.data.remote.accesstoken.IntegrityManagerV3;
import com.pritarel.tma.base.data.remote.accesstoken.captcha.CaptchaAssistant;
import com.ralrimex.android.flyone.data.local.database.TMADatabase;
import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences;
import com.ralrimex.android.flyone.di.AppModule;
import com.ralrimex.android.flyone.di.AppModule_ProvideAnonymouseClientIdFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideAnonymouseGrantTypeFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideAnonymouseSecretFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideApiUrlFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideAuthGrantTypeFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideClientHeadersFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideClientIdFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideDatabaseNameFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideFirebaseAuthFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideFirebaseFirestoreFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideFirebaseStorageFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideLocationManagerFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvideNetManagerFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvidePreferencesNameFactory;
import com.ralrimex.android.flyone.di.AppModule_ProvidesSharedPreferencesFactory;
import com.ralrimex.android.flyone.di.DispatcherModule_ProvideIODispatcherFactory;
import com.ralrimex.android.flyone.di.modules.InterceptorModule;
import com.ralrimex.android.flyone.di.modules.InterceptorModule_ProvideInterceptorFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvideAppDatabaseFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvideMessagesDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesBoardingPassDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesBookingCardDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesBookingClassDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesBookingDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesCarrierDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesContentFirestoreDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesCountryDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesCurrencyDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesFareInfoDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesFeeDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesFireBaseAppVersionDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesLocalizationDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesProfileDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesSSRDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesSSRGroupDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesSearchFlightFormDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesSeatDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesStationDaoFactory;
import com.ralrimex.android.flyone.di.modules.LocalSourceModule_ProvidesUserDaoFactory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideAuthManagerFactory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideAuthManagerV3Factory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideCaptchaAssistantFactory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideGsonFactory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideIntegrityManagerFactory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideOkHttpClientFactory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideRemoteConfigFactory;
import com.ralrimex.android.flyone.di.modules.RemoteSourceModule_ProvideTmaServiceFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideBoardingPassRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideBookingRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideCarriersRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideContentRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideCountryRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideCurrenciesRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideFlightRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideLocalizationRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideSSRGroupRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideSSRRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideSeatRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideSettingsRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideStationRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvideUserRepositoryFactory;
import com.ralrimex.android.flyone.di.modules.RepositoryModule_ProvidesConfigurationRepositoryFactory;
import com.ralrimex.android.flyone.push_notifications.FCMMessagingService;
import com.ralrimex.android.flyone.push_notifications.FCMMessagingService_MembersInjector;
import com.ralrimex.android.flyone.push_notifications.SendFcmTokenWorker;
import com.ralrimex.android.flyone.push_notifications.SendFcmTokenWorker_AssistedFactory;
import com.ralrimex.android.flyone.ui.alert.AlarmBroadcastReceiver;
import com.ralrimex.android.flyone.ui.base.FOBaseActivity;
import com.ralrimex.android.flyone.ui.base.FOBaseActivity_MembersInjector;
import com.ralrimex.android.flyone.ui.base.FOBaseFragment;
import com.ralrimex.android.flyone.ui.base.WebViewActivity;
import com.ralrimex.android.flyone.ui.base.WebViewLandscapeActivity;
import com.ralrimex.android.flyone.ui.booking.BookingViewModel;
import com.ralrimex.android.flyone.ui.booking.BookingViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.BookingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.BookingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel;
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.addons.picker.BaggagePicker;
import com.ralrimex.android.flyone.ui.booking.addons.picker.JourneyCheckboxPicker;
import com.ralrimex.android.flyone.ui.booking.addons.picker.MealsPicker;
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel;
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.addons.picker.SegmentCheckboxPicker;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.AEDDialog;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.CyberSourceDialog;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSCyberSourceWebDialog;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSWebDialog;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.TDSWebDialog_MembersInjector;
import com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs.VTBDeviceRegistrationDialog;
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightViewModel;
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.dialog.countrypicker.CountryPickerDialog;
import com.ralrimex.android.flyone.ui.dialog.datepicker.TmaDatePickerDialog;
import com.ralrimex.android.flyone.ui.home.HomeViewModel;
import com.ralrimex.android.flyone.ui.home.HomeViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.main.MainActivity;
import com.ralrimex.android.flyone.ui.main.MainViewModel;
import com.ralrimex.android.flyone.ui.main.MainViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.main.SharedViewModel;
import com.ralrimex.android.flyone.ui.main.SharedViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.main.SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.main.SharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.member.ChangePasswordFragment;
import com.ralrimex.android.flyone.ui.member.LoginViewModel;
import com.ralrimex.android.flyone.ui.member.LoginViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.member.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.member.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.member.ProfilePickerView;
import com.ralrimex.android.flyone.ui.messages.MessagesViewModel;
import com.ralrimex.android.flyone.ui.messages.MessagesViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.messages.MessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.messages.MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocViewModel;
import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.more.MoreViewModel;
import com.ralrimex.android.flyone.ui.more.MoreViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.more.MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.more.MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.password.PasswordViewModel;
import com.ralrimex.android.flyone.ui.password.PasswordViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.password.PasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.password.PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.promotion.ContentFragmentDialog;
import com.ralrimex.android.flyone.ui.settings.SettingsViewModel;
import com.ralrimex.android.flyone.ui.settings.SettingsViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModel;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.signup.SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.splash.SplActivity;
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel;
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel_HiltModules;
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrimex.android.flyone.ui.trips.MyTripsFragment;
import com.ralrimex.android.flyone.ui.trips.RetrieveBookingFragmentDialog;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * The only way in is builder(), because the constructor below is private; all state lives in the
 * nested component classes that the builder produces.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerFlyOneApplication_HiltComponents_SingletonC {
  private DaggerFlyOneApplication_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on each call. Two separate builds give two independent graphs, each with
  // its own singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before the root component exists. Five of the six modules are
  // optional and get a default no-argument instance in build(); only the ApplicationContextModule
  // has no default.
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private InterceptorModule interceptorModule;

    private LocalSourceModule localSourceModule;

    private RemoteSourceModule remoteSourceModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException on null. Passing null is therefore an error here
      // rather than being treated as "not set" and silently replaced by a default in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // This module carries the application Context that every context-needing binding below
      // reads, which is why build() insists on it instead of creating one.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder interceptorModule(InterceptorModule interceptorModule) {
      this.interceptorModule = Preconditions.checkNotNull(interceptorModule);
      return this;
    }

    public Builder localSourceModule(LocalSourceModule localSourceModule) {
      this.localSourceModule = Preconditions.checkNotNull(localSourceModule);
      return this;
    }

    public Builder remoteSourceModule(RemoteSourceModule remoteSourceModule) {
      this.remoteSourceModule = Preconditions.checkNotNull(remoteSourceModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Fills in the missing modules and constructs SingletonCImpl. That constructor creates every
     * provider wrapper but none of the objects they provide; those appear on the first get().
     */
    public FlyOneApplication_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException when applicationContextModule was never set, because no
      // default can supply an application Context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A default module is created only when the caller passed none, so a module handed in
      // earlier through its setter is kept as given.
      if (interceptorModule == null) {
        this.interceptorModule = new InterceptorModule();
      }
      if (localSourceModule == null) {
        this.localSourceModule = new LocalSourceModule();
      }
      if (remoteSourceModule == null) {
        this.remoteSourceModule = new RemoteSourceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // All six modules are distinct types, so putting these arguments in the wrong order would
      // fail to compile rather than wire the wrong module.
      return new SingletonCImpl(appModule, applicationContextModule, interceptorModule, localSourceModule, remoteSourceModule, repositoryModule);
    }
  }

  // Returned by SingletonCImpl.serviceComponentBuilder(). The service must be set before build(),
  // or build() throws IllegalStateException.
  public static final class ServiceCBuilder implements FlyOneApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public FlyOneApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Each call makes a new ServiceCImpl, but it points at the same SingletonCImpl, so the
      // repository a service receives is the one activities and view models also get.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Returned by FragmentCImpl.viewWithFragmentComponentBuilder(). It carries all four ancestor
  // components so that a view component under a fragment can reach each of their bindings.
  public static final class ViewWithFragmentCBuilder implements FlyOneApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FlyOneApplication_HiltComponents.ViewWithFragmentC build() {
      // A view is required; calling build() without view() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Returned by ActivityCImpl.viewComponentBuilder(). Its parents are the root, the retained
  // component and the activity, with no fragment in between.
  public static final class ViewCBuilder implements FlyOneApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public FlyOneApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Made by ActivityCImpl, both in getViewModelComponentBuilder() and inside the factory that
  // getHiltInternalFactoryFactory() returns. It takes a SavedStateHandle and a ViewModelLifecycle
  // for the view model component it builds.
  public static final class ViewModelCBuilder implements FlyOneApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public FlyOneApplication_HiltComponents.ViewModelC build() {
      // Both values must be set before build(); each check throws IllegalStateException naming the
      // missing type.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // No activity component is passed, so view models can reach only root and retained-scope
      // bindings, never activity or fragment objects.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Returned by ActivityRetainedCImpl.activityComponentBuilder(). The activity must be set before
  // build().
  public static final class ActivityCBuilder implements FlyOneApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public FlyOneApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Each build gives a new ActivityCImpl that shares the retained component it came from.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Returned by ActivityCImpl.fragmentComponentBuilder(). The fragment must be set before build().
  public static final class FragmentCBuilder implements FlyOneApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FlyOneApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Returned by SingletonCImpl.retainedComponentBuilder(). It requires a SavedStateHandleHolder
  // before build().
  public static final class ActivityRetainedCBuilder implements FlyOneApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public FlyOneApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Throws IllegalStateException if savedStateHandleHolder() was not called first.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Holds only ancestor references and offers no bindings or inject methods of its own. Anything a
  // view under a fragment needs is resolved through those ancestors.
  public static final class ViewWithFragmentCImpl extends FlyOneApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Fragment-level component. It adds no bindings of its own, and of its inject methods only the
  // one for TDSWebDialog sets a value.
  public static final class FragmentCImpl extends FlyOneApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment's Hilt view models use the same key set, and the
      // same root and retained parents, as its host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call makes a new builder tied to this fragment component and its ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The body is empty, so nothing is set on AEDDialog. The same holds for each of the other
     * empty inject methods in this class.
     */
    @Override
    public void injectAEDDialog(AEDDialog arg0) {
    }

    @Override
    public void injectBaggagePicker(BaggagePicker arg0) {
    }

    @Override
    public void injectBaseBottomSheetDialogFragment(BaseBottomSheetDialogFragment arg0) {
    }

    @Override
    public void injectBaseDialogFragmentHilt(BaseDialogFragment arg0) {
    }

    @Override
    public void injectBaseFragmentHilt(BaseFragment arg0) {
    }

    @Override
    public void injectChangePasswordFragment(ChangePasswordFragment arg0) {
    }

    @Override
    public void injectContentFragmentDialog(ContentFragmentDialog arg0) {
    }

    @Override
    public void injectCountryPickerDialog(CountryPickerDialog arg0) {
    }

    @Override
    public void injectCyberSourceDialog(CyberSourceDialog arg0) {
    }

    @Override
    public void injectFOBaseFragment(FOBaseFragment arg0) {
    }

    @Override
    public void injectJourneyCheckboxPicker(JourneyCheckboxPicker arg0) {
    }

    @Override
    public void injectMealsPicker(MealsPicker arg0) {
    }

    @Override
    public void injectMyTripsFragment(MyTripsFragment arg0) {
    }

    @Override
    public void injectProfilePickerView(ProfilePickerView arg0) {
    }

    @Override
    public void injectRetrieveBookingFragmentDialog(RetrieveBookingFragmentDialog arg0) {
    }

    @Override
    public void injectSegmentCheckboxPicker(SegmentCheckboxPicker arg0) {
    }

    @Override
    public void injectTDSCyberSourceWebDialog(TDSCyberSourceWebDialog arg0) {
    }

    @Override
    public void injectTDSWebDialog(TDSWebDialog arg0) {
      // Delegates to a helper that sets the members and returns the instance. The activity and
      // service components use the same pattern.
      injectTDSWebDialog2(arg0);
    }

    @Override
    public void injectTmaDatePickerDialog(TmaDatePickerDialog arg0) {
    }

    @Override
    public void injectVTBDeviceRegistrationDialog(VTBDeviceRegistrationDialog arg0) {
    }

    private TDSWebDialog injectTDSWebDialog2(TDSWebDialog instance) {
      // The dialog receives the root's PreferencesHelper, the same instance RemoteConfig and
      // several repositories are built with. If no one has asked for it yet, this get() creates
      // it.
      TDSWebDialog_MembersInjector.injectPreferencesHelper(instance, singletonCImpl.providesSharedPreferencesProvider.get());
      return instance;
    }
  }

  // View-level component under an activity. It keeps ancestor references only and adds no
  // bindings.
  public static final class ViewCImpl extends FlyOneApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // Activity-level component. It supplies the view model factory inputs, creates builders for
  // fragments and views, and gives the network-state object to the activities that take it.
  public static final class ActivityCImpl extends FlyOneApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Nothing is injected into BaseActivity here.
     */
    @Override
    public void injectBaseActivityHilt(BaseActivity arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory-factory on each call. It pairs the view model key set with a fresh
      // ViewModelCBuilder, and that builder creates a ViewModelCImpl when a view model is
      // requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The expected size of 19 matches the 19 entries below. A wrong size only affects
      // allocation, but adding a view model needs an entry here, an entry in ViewModelCImpl's
      // value map, a provider field and a switch case.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(19);
      // Keys are class-name strings, not Class objects. LazyClassKeyMap lets callers look up by
      // Class without these view model classes being loaded just to build the map.
      builder.put(AddonsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddonsViewModel_HiltModules.KeyModule.provide());
      builder.put(BookingDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BookingDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(BookingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BookingViewModel_HiltModules.KeyModule.provide());
      builder.put(CartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CartViewModel_HiltModules.KeyModule.provide());
      builder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide());
      builder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide());
      builder.put(MMBViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MMBViewModel_HiltModules.KeyModule.provide());
      builder.put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide());
      builder.put(MessagesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessagesViewModel_HiltModules.KeyModule.provide());
      builder.put(MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MoreViewModel_HiltModules.KeyModule.provide());
      builder.put(PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PasswordViewModel_HiltModules.KeyModule.provide());
      builder.put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide());
      builder.put(PickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PickerViewModel_HiltModules.KeyModule.provide());
      builder.put(SearchFlightViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchFlightViewModel_HiltModules.KeyModule.provide());
      builder.put(SelectFlightViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelectFlightViewModel_HiltModules.KeyModule.provide());
      builder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide());
      builder.put(SharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SharedViewModel_HiltModules.KeyModule.provide());
      builder.put(SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignUpViewModel_HiltModules.KeyModule.provide());
      builder.put(TravelDocViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TravelDocViewModel_HiltModules.KeyModule.provide());
      // LazyClassKeyMap.of wraps the string-keyed map so that it answers Class-keyed lookups. A
      // view model whose name is absent here is not one this factory creates.
      return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Built the same way as the builder inside the factory-factory; each call returns an
      // independent builder.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // New builder per call, tied to this activity and its ancestors.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // New builder per call. Fragments built from it delegate view model creation back to this
      // activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      // MainActivity, FOBaseActivity and SplActivity each receive the root's single
      // NetworkLiveData through FOBaseActivity_MembersInjector.
      injectMainActivity2(arg0);
    }

    @Override
    public void injectFOBaseActivity(FOBaseActivity arg0) {
      injectFOBaseActivity2(arg0);
    }

    /**
     * Nothing is set on either web-view activity.
     */
    @Override
    public void injectWebViewLandscapeActivity(WebViewLandscapeActivity arg0) {
    }

    @Override
    public void injectWebViewActivity(WebViewActivity arg0) {
    }

    @Override
    public void injectSplActivity(SplActivity arg0) {
      injectSplActivity2(arg0);
    }

    private SplActivity injectSplActivity2(SplActivity instance) {
      // On first use, provideNetManagerProvider builds NetworkLiveData from the application
      // Context (id 21 in the root switch). Every activity after that shares the same object.
      FOBaseActivity_MembersInjector.injectNetManager(instance, singletonCImpl.provideNetManagerProvider.get());
      return instance;
    }

    private FOBaseActivity injectFOBaseActivity2(FOBaseActivity instance) {
      FOBaseActivity_MembersInjector.injectNetManager(instance, singletonCImpl.provideNetManagerProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      FOBaseActivity_MembersInjector.injectNetManager(instance, singletonCImpl.provideNetManagerProvider.get());
      return instance;
    }
  }

  // Per-view-model component. It keeps the SavedStateHandle it was built with, and its providers
  // construct a new view model on each get() from root-scoped repositories.
  public static final class ViewModelCImpl extends FlyOneApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider per view model. All are SwitchingProvider instances that differ only by id, and
     * none is wrapped in DoubleCheck, so repeated get() calls return distinct objects.
     */
    Provider<AddonsViewModel> addonsViewModelProvider;

    Provider<BookingDetailViewModel> bookingDetailViewModelProvider;

    Provider<BookingViewModel> bookingViewModelProvider;

    Provider<CartViewModel> cartViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<MMBViewModel> mMBViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<MessagesViewModel> messagesViewModelProvider;

    Provider<MoreViewModel> moreViewModelProvider;

    Provider<PasswordViewModel> passwordViewModelProvider;

    Provider<PaymentViewModel> paymentViewModelProvider;

    Provider<PickerViewModel> pickerViewModelProvider;

    Provider<SearchFlightViewModel> searchFlightViewModelProvider;

    Provider<SelectFlightViewModel> selectFlightViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SharedViewModel> sharedViewModelProvider;

    Provider<SignUpViewModel> signUpViewModelProvider;

    Provider<TravelDocViewModel> travelDocViewModelProvider;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Kept so that MessagesViewModel (id 8) receives this component's handle; no other view
      // model in the switch takes it.
      this.savedStateHandle = savedStateHandleParam;

      // initialize() needs viewModelCImpl. The field initializer has already set it to this before
      // the constructor body runs, so it is not null here.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Creates a new FlyonePreferences on every call instead of caching one. BookingViewModel,
     * LoginViewModel, MMBViewModel and MainViewModel each get their own instance, all built from
     * the application Context and the same AppModule preferences name.
     */
    public FlyonePreferences flyonePreferences() {
      return new FlyonePreferences(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvidePreferencesNameFactory.providePreferencesName(singletonCImpl.appModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id selects the case in SwitchingProvider.get() and must match the view model type of
      // this field. Because of the unchecked (T) cast, a wrong id is not caught here; it surfaces
      // later as a ClassCastException where the result is used. Ids 0 to 18 follow the same
      // alphabetical order as both maps.
      this.addonsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.bookingDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bookingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mMBViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.messagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.moreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.passwordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.pickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.searchFlightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.selectFlightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.sharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.travelDocViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because no view model here is built through an assisted factory; every one comes
      // from getHiltViewModelMap().
      return ImmutableMap.<Class<?>, Object>of();
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Raw builder: the view model providers are stored under the common ViewModel provider type
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(19);
      // Each view model appears once in this map and once in getViewModelKeys, keyed by the class
      // name held in its matching LazyMapKey class.
      builder.put(AddonsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addonsViewModelProvider);
      builder.put(BookingDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bookingDetailViewModelProvider);
      builder.put(BookingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, bookingViewModelProvider);
      builder.put(CartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, cartViewModelProvider);
      builder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, homeViewModelProvider);
      builder.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, loginViewModelProvider);
      builder.put(MMBViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mMBViewModelProvider);
      builder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
      builder.put(MessagesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, messagesViewModelProvider);
      builder.put(MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, moreViewModelProvider);
      builder.put(PasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, passwordViewModelProvider);
      builder.put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentViewModelProvider);
      builder.put(PickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, pickerViewModelProvider);
      builder.put(SearchFlightViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchFlightViewModelProvider);
      builder.put(SelectFlightViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, selectFlightViewModelProvider);
      builder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsViewModelProvider);
      builder.put(SharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sharedViewModelProvider);
      builder.put(SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, signUpViewModelProvider);
      builder.put(TravelDocViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, travelDocViewModelProvider);
      // Returns the provider objects, not view models. A view model is constructed only when the
      // factory calls get() on the provider it picked.
      return LazyClassKeyMap.of(builder.build());
    }

    /**
     * One class serves all 19 view model providers, switching on id instead of having a class per
     * binding. It holds the components so that each case can reach root providers plus this
     * component's handle and preferences.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads repositories from the root's memoized providers, so all view models
        // share the same repository objects. The first view model built may trigger construction
        // of a large part of the root graph.
        switch (id) {
          case 0:
          // AddonsViewModel receives six root repositories (booking, user, SSR group, SSR, seat
          // and station) and no RxSchedulers.
          return (T) new AddonsViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideSSRGroupRepositoryProvider.get(), singletonCImpl.provideSSRRepositoryProvider.get(), singletonCImpl.provideSeatRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get());

          case 1:
          // Every view model and repository gets the one RxSchedulers object.
          return (T) new BookingDetailViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideBoardingPassRepositoryProvider.get(), RxSchedulers.INSTANCE);

          case 2:
          // BookingViewModel gets its own FlyonePreferences from flyonePreferences() along with
          // four repositories and RxSchedulers.
          return (T) new BookingViewModel(viewModelCImpl.flyonePreferences(), singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get(), RxSchedulers.INSTANCE);

          case 3:
          // CartViewModel takes seven repositories, including currencies, content and
          // localization, with no scheduler or dispatcher.
          return (T) new CartViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get(), singletonCImpl.provideSSRRepositoryProvider.get(), singletonCImpl.provideCurrenciesRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get());

          case 4:
          // HomeViewModel uses booking, content, user, station and flight repositories plus
          // RxSchedulers.
          return (T) new HomeViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get(), RxSchedulers.INSTANCE);

          case 5:
          // Argument order is preferences, user repository, RxSchedulers, content repository,
          // matching LoginViewModel's constructor.
          return (T) new LoginViewModel(viewModelCImpl.flyonePreferences(), singletonCImpl.provideUserRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideContentRepositoryProvider.get());

          case 6:
          // MMBViewModel receives both RxSchedulers and the coroutine IO dispatcher (root id 48).
          // That dispatcher is memoized, so every view model that takes one gets the same object.
          return (T) new MMBViewModel(viewModelCImpl.flyonePreferences(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideCurrenciesRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideIODispatcherProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get());

          case 7:
          // MainViewModel takes the widest set, seventeen arguments, including LocaleHelper,
          // AppVersionListener and the country, carrier and seat repositories. Building the first
          // MainViewModel can therefore force creation of most of the root's objects.
          return (T) new MainViewModel(viewModelCImpl.flyonePreferences(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideSSRGroupRepositoryProvider.get(), singletonCImpl.provideSSRRepositoryProvider.get(), singletonCImpl.provideBoardingPassRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideCountryRepositoryProvider.get(), singletonCImpl.provideSeatRepositoryProvider.get(), singletonCImpl.provideCarriersRepositoryProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), singletonCImpl.providesConfigurationRepositoryProvider.get(), singletonCImpl.provideCurrenciesRepositoryProvider.get());

          case 8:
          // The only view model given the SavedStateHandle, which is read from this component
          // rather than from a provider.
          return (T) new MessagesViewModel(singletonCImpl.provideContentRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 9:
          // MoreViewModel gets the Application object itself from ApplicationContextModule, as
          // SettingsViewModel does in case 15.
          return (T) new MoreViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get());

          case 10:
          // PasswordViewModel and SignUpViewModel (case 17) share the same shape: the user
          // repository plus RxSchedulers.
          return (T) new PasswordViewModel(singletonCImpl.provideUserRepositoryProvider.get(), RxSchedulers.INSTANCE);

          case 11:
          // PaymentViewModel takes booking, currency and user repositories together with both
          // RxSchedulers and the IO dispatcher.
          return (T) new PaymentViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideCurrenciesRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideIODispatcherProvider.get());

          case 12:
          // PickerViewModel needs only booking, SSR and currency repositories.
          return (T) new PickerViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideSSRRepositoryProvider.get(), singletonCImpl.provideCurrenciesRepositoryProvider.get());

          case 13:
          // SearchFlightViewModel takes booking, user, station and flight repositories plus
          // RxSchedulers.
          return (T) new SearchFlightViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get(), RxSchedulers.INSTANCE);

          case 14:
          // SelectFlightViewModel takes eight arguments, including the carrier repository, which
          // elsewhere only MainViewModel receives.
          return (T) new SelectFlightViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get(), singletonCImpl.provideCurrenciesRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideCarriersRepositoryProvider.get());

          case 15:
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideCurrenciesRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get());

          case 16:
          // SharedViewModel's eight arguments are station, flight, the LocationViewModel singleton
          // (root id 53), currency, country, booking, content and localization.
          return (T) new SharedViewModel(singletonCImpl.provideStationRepositoryProvider.get(), singletonCImpl.provideFlightRepositoryProvider.get(), singletonCImpl.provideLocationManagerProvider.get(), singletonCImpl.provideCurrenciesRepositoryProvider.get(), singletonCImpl.provideCountryRepositoryProvider.get(), singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get());

          case 17:
          return (T) new SignUpViewModel(singletonCImpl.provideUserRepositoryProvider.get(), RxSchedulers.INSTANCE);

          case 18:
          // TravelDocViewModel takes booking and user repositories with the IO dispatcher, and no
          // RxSchedulers.
          return (T) new TravelDocViewModel(singletonCImpl.provideBookingRepositoryProvider.get(), singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.provideIODispatcherProvider.get());

          // An id outside 0 to 18 throws an AssertionError carrying that id, which points to a
          // provider field created with a number that has no case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the root and each activity. Its one binding is the ActivityRetainedLifecycle,
  // which is memoized so that every activity component built from it sees the same lifecycle
  // object.
  public static final class ActivityRetainedCImpl extends FlyOneApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps one lifecycle per retained component. Without it, each
      // getActivityRetainedLifecycle() call would run the lifecycle factory again and return a
      // different object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // New builder per call; every ActivityCImpl made from it shares this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider for the retained component. It has exactly one valid id, 0, which builds the
     * lifecycle.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined here, so any other value is a wiring error and throws
        // AssertionError.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  // Service-level component directly under the root. It has one inject method, for the messaging
  // service.
  public static final class ServiceCImpl extends FlyOneApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFCMMessagingService(FCMMessagingService arg0) {
      injectFCMMessagingService2(arg0);
    }

    private FCMMessagingService injectFCMMessagingService2(FCMMessagingService instance) {
      // FCMMessagingService receives the root's ContentRepository, the same instance the view
      // models and SendFcmTokenWorker get.
      FCMMessagingService_MembersInjector.injectContentRepository(instance, singletonCImpl.provideContentRepositoryProvider.get());
      return instance;
    }
  }

  // Root component that holds the modules and one provider per application-wide binding. All
  // providers are created by three initialize passes during construction. No binding is built
  // before its first get(), which then pulls in its dependencies through the other providers
  // recursively.
  public static final class SingletonCImpl extends FlyOneApplication_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final InterceptorModule interceptorModule;

    private final RepositoryModule repositoryModule;

    private final RemoteSourceModule remoteSourceModule;

    private final LocalSourceModule localSourceModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each field holds a DoubleCheck, or for the worker factory a SingleCheck, wrapped around a
     * SwitchingProvider with a fixed id. The field and its id are the only link between a binding
     * and the switch case that builds it.
     */
    Provider<PreferencesHelper> providesSharedPreferencesProvider;

    Provider<RemoteConfig> provideRemoteConfigProvider;

    /**
     * The client headers map is memoized, so the interceptor receives one shared map object.
     */
    Provider<Map<String, String>> provideClientHeadersProvider;

    Provider<AccessTokenInterceptorV2> provideInterceptorProvider;

    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<Gson> provideGsonProvider;

    Provider<TMAService> provideTmaServiceProvider;

    Provider<FirebaseFirestore> provideFirebaseFirestoreProvider;

    Provider<FirebaseStorage> provideFirebaseStorageProvider;

    Provider<FirebaseAuth> provideFirebaseAuthProvider;

    Provider<TMADatabase> provideAppDatabaseProvider;

    Provider<LocalizationDao> providesLocalizationDaoProvider;

    Provider<LocaleHelper> provideSettingsRepositoryProvider;

    Provider<LocalizationManager> provideLocalizationRepositoryProvider;

    Provider<BookingClassDao> providesBookingClassDaoProvider;

    Provider<FeeDao> providesFeeDaoProvider;

    Provider<MessagesDao> provideMessagesDaoProvider;

    Provider<FareInfoDao> providesFareInfoDaoProvider;

    Provider<ContentFirestoreDao> providesContentFirestoreDaoProvider;

    Provider<ContentRepository> provideContentRepositoryProvider;

    /**
     * The worker assisted factory uses SingleCheck instead of DoubleCheck. It caches its instance
     * without locking, so concurrent first calls may each build one; the factory holds only a
     * reference to this component.
     */
    Provider<SendFcmTokenWorker_AssistedFactory> sendFcmTokenWorker_AssistedFactoryProvider;

    Provider<NetworkLiveData> provideNetManagerProvider;

    Provider<BookingDao> providesBookingDaoProvider;

    Provider<BookingCardDao> providesBookingCardDaoProvider;

    Provider<BoardingPassDao> providesBoardingPassDaoProvider;

    Provider<ProfileDao> providesProfileDaoProvider;

    Provider<BookingRepository> provideBookingRepositoryProvider;

    Provider<AuthManager> provideAuthManagerProvider;

    Provider<CaptchaAssistant> provideCaptchaAssistantProvider;

    Provider<IntegrityManagerV3> provideIntegrityManagerProvider;

    Provider<AuthManagerV3> provideAuthManagerV3Provider;

    Provider<UserDao> providesUserDaoProvider;

    Provider<UserRepository> provideUserRepositoryProvider;

    Provider<SSRGroupDao> providesSSRGroupDaoProvider;

    Provider<SsrGroupLocalizer> provideSSRGroupRepositoryProvider;

    Provider<SSRDao> providesSSRDaoProvider;

    Provider<SsrStoreRepository> provideSSRRepositoryProvider;

    Provider<SeatFirestoreDao> providesSeatDaoProvider;

    Provider<SeatImageRepository> provideSeatRepositoryProvider;

    Provider<StationDao> providesStationDaoProvider;

    Provider<CountryDao> providesCountryDaoProvider;

    Provider<CountryRepository> provideCountryRepositoryProvider;

    Provider<StationRepository> provideStationRepositoryProvider;

    Provider<BoardingPassRepository> provideBoardingPassRepositoryProvider;

    Provider<SearchFlightFormDao> providesSearchFlightFormDaoProvider;

    Provider<FlightSearchRepository> provideFlightRepositoryProvider;

    Provider<CurrencyDao> providesCurrencyDaoProvider;

    Provider<CurrencyRepository> provideCurrenciesRepositoryProvider;

    Provider<CoroutineDispatcher> provideIODispatcherProvider;

    Provider<CarrierDao> providesCarrierDaoProvider;

    Provider<CarrierRepository> provideCarriersRepositoryProvider;

    Provider<FirebaseAppversionDao> providesFireBaseAppVersionDaoProvider;

    Provider<AppVersionListener> providesConfigurationRepositoryProvider;

    Provider<LocationViewModel> provideLocationManagerProvider;

    public SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        InterceptorModule interceptorModuleParam, LocalSourceModule localSourceModuleParam,
        RemoteSourceModule remoteSourceModuleParam, RepositoryModule repositoryModuleParam) {
      // Modules are kept as fields because each SwitchingProvider case reads them from this object
      // when get() runs, not from the constructor parameters.
      this.repositoryModule = repositoryModuleParam;
      this.remoteSourceModule = remoteSourceModuleParam;
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.interceptorModule = interceptorModuleParam;
      this.localSourceModule = localSourceModuleParam;

      // The three passes run in order and assign every provider field. Switch cases read those
      // fields only inside get(), so assignment order within and across passes does not matter as
      // long as nothing asks a provider for a value during construction.
      initialize(appModuleParam, applicationContextModuleParam, interceptorModuleParam, localSourceModuleParam, remoteSourceModuleParam, repositoryModuleParam);
      initialize2(appModuleParam, applicationContextModuleParam, interceptorModuleParam, localSourceModuleParam, remoteSourceModuleParam, repositoryModuleParam);
      initialize3(appModuleParam, applicationContextModuleParam, interceptorModuleParam, localSourceModuleParam, remoteSourceModuleParam, repositoryModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final InterceptorModule interceptorModuleParam,
        final LocalSourceModule localSourceModuleParam,
        final RemoteSourceModule remoteSourceModuleParam,
        final RepositoryModule repositoryModuleParam) {
      // Ids do not follow field order; for example, preferences is 5 and remote config is 4. What
      // matters is that each id matches the case that builds this field's type.
      this.providesSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesHelper>(singletonCImpl, 5));
      this.provideRemoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfig>(singletonCImpl, 4));
      this.provideClientHeadersProvider = DoubleCheck.provider(new SwitchingProvider<Map<String, String>>(singletonCImpl, 7));
      this.provideInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenInterceptorV2>(singletonCImpl, 6));
      // OkHttpClient (id 3) depends on RemoteConfig and the interceptor, and it feeds TMAService,
      // AuthManager, AuthManagerV3 and IntegrityManagerV3, all of which share this one client.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 8));
      this.provideTmaServiceProvider = DoubleCheck.provider(new SwitchingProvider<TMAService>(singletonCImpl, 2));
      this.provideFirebaseFirestoreProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseFirestore>(singletonCImpl, 9));
      this.provideFirebaseStorageProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseStorage>(singletonCImpl, 10));
      this.provideFirebaseAuthProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAuth>(singletonCImpl, 11));
      // One TMADatabase backs every DAO. Each DAO case calls provideAppDatabaseProvider.get(), so
      // the database is created once, on the first DAO request.
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<TMADatabase>(singletonCImpl, 14));
      this.providesLocalizationDaoProvider = DoubleCheck.provider(new SwitchingProvider<LocalizationDao>(singletonCImpl, 13));
      this.provideSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocaleHelper>(singletonCImpl, 15));
      this.provideLocalizationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalizationManager>(singletonCImpl, 12));
      this.providesBookingClassDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookingClassDao>(singletonCImpl, 16));
      this.providesFeeDaoProvider = DoubleCheck.provider(new SwitchingProvider<FeeDao>(singletonCImpl, 17));
      this.provideMessagesDaoProvider = DoubleCheck.provider(new SwitchingProvider<MessagesDao>(singletonCImpl, 18));
      this.providesFareInfoDaoProvider = DoubleCheck.provider(new SwitchingProvider<FareInfoDao>(singletonCImpl, 19));
      this.providesContentFirestoreDaoProvider = DoubleCheck.provider(new SwitchingProvider<ContentFirestoreDao>(singletonCImpl, 20));
      // ContentRepository (id 1) sits at the top of a deep dependency chain; the case that builds
      // it shows the full first-call trace.
      this.provideContentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentRepository>(singletonCImpl, 1));
      this.sendFcmTokenWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SendFcmTokenWorker_AssistedFactory>(singletonCImpl, 0));
      this.provideNetManagerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkLiveData>(singletonCImpl, 21));
      this.providesBookingDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookingDao>(singletonCImpl, 23));
      this.providesBookingCardDaoProvider = DoubleCheck.provider(new SwitchingProvider<BookingCardDao>(singletonCImpl, 24));
      this.providesBoardingPassDaoProvider = DoubleCheck.provider(new SwitchingProvider<BoardingPassDao>(singletonCImpl, 25));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final InterceptorModule interceptorModuleParam,
        final LocalSourceModule localSourceModuleParam,
        final RemoteSourceModule remoteSourceModuleParam,
        final RepositoryModule repositoryModuleParam) {
      this.providesProfileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDao>(singletonCImpl, 26));
      // BookingRepository is id 22. Its DAOs (ids 23 to 26) are split across the first two passes,
      // which works because they are read only at get() time.
      this.provideBookingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BookingRepository>(singletonCImpl, 22));
      this.provideAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 28));
      this.provideCaptchaAssistantProvider = DoubleCheck.provider(new SwitchingProvider<CaptchaAssistant>(singletonCImpl, 31));
      this.provideIntegrityManagerProvider = DoubleCheck.provider(new SwitchingProvider<IntegrityManagerV3>(singletonCImpl, 30));
      this.provideAuthManagerV3Provider = DoubleCheck.provider(new SwitchingProvider<AuthManagerV3>(singletonCImpl, 29));
      this.providesUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserDao>(singletonCImpl, 32));
      // UserRepository (27) needs both auth managers. AuthManagerV3 (29) needs IntegrityManagerV3
      // (30), which needs CaptchaAssistant (31), so the first user repository request builds that
      // chain from the bottom up.
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 27));
      this.providesSSRGroupDaoProvider = DoubleCheck.provider(new SwitchingProvider<SSRGroupDao>(singletonCImpl, 34));
      this.provideSSRGroupRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SsrGroupLocalizer>(singletonCImpl, 33));
      this.providesSSRDaoProvider = DoubleCheck.provider(new SwitchingProvider<SSRDao>(singletonCImpl, 36));
      this.provideSSRRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SsrStoreRepository>(singletonCImpl, 35));
      this.providesSeatDaoProvider = DoubleCheck.provider(new SwitchingProvider<SeatFirestoreDao>(singletonCImpl, 38));
      this.provideSeatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SeatImageRepository>(singletonCImpl, 37));
      this.providesStationDaoProvider = DoubleCheck.provider(new SwitchingProvider<StationDao>(singletonCImpl, 40));
      this.providesCountryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CountryDao>(singletonCImpl, 42));
      this.provideCountryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CountryRepository>(singletonCImpl, 41));
      // StationRepository (39) takes CountryRepository (41), so building stations also builds
      // countries if they do not exist yet.
      this.provideStationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StationRepository>(singletonCImpl, 39));
      this.provideBoardingPassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BoardingPassRepository>(singletonCImpl, 43));
      this.providesSearchFlightFormDaoProvider = DoubleCheck.provider(new SwitchingProvider<SearchFlightFormDao>(singletonCImpl, 45));
      this.provideFlightRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FlightSearchRepository>(singletonCImpl, 44));
      this.providesCurrencyDaoProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyDao>(singletonCImpl, 47));
      this.provideCurrenciesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CurrencyRepository>(singletonCImpl, 46));
      // The IO dispatcher is memoized too, so every view model that takes it gets the same
      // CoroutineDispatcher.
      this.provideIODispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 48));
      this.providesCarrierDaoProvider = DoubleCheck.provider(new SwitchingProvider<CarrierDao>(singletonCImpl, 50));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final InterceptorModule interceptorModuleParam,
        final LocalSourceModule localSourceModuleParam,
        final RemoteSourceModule remoteSourceModuleParam,
        final RepositoryModule repositoryModuleParam) {
      this.provideCarriersRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CarrierRepository>(singletonCImpl, 49));
      this.providesFireBaseAppVersionDaoProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAppversionDao>(singletonCImpl, 52));
      // AppVersionListener (51) depends on the app-version DAO (52), which is assigned just before
      // it in this pass.
      this.providesConfigurationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AppVersionListener>(singletonCImpl, 51));
      // LocationViewModel is memoized at the root, so SharedViewModel instances share one location
      // object.
      this.provideLocationManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationViewModel>(singletonCImpl, 53));
    }

    /**
     * Nothing is set on the application object; injectAlarmBroadcastReceiver below is likewise
     * empty.
     */
    @Override
    public void injectFlyOneApplication(FlyOneApplication arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public HiltWorkerFactory workerFactory() {
      // Each call wraps the current worker map in a new HiltWorkerFactory. The map's provider is
      // shared, so the assisted factory inside stays cached.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    public Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // The key is SendFcmTokenWorker's fully qualified class name as a string. The worker factory
      // matches it against the class name it is asked to create, so moving or renaming the class
      // without changing this string leaves the worker unrecognized. The raw cast fits the
      // SingleCheck provider to the wildcard value type.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.ralrimex.android.flyone.push_notifications.SendFcmTokenWorker", (javax.inject.Provider) sendFcmTokenWorker_AssistedFactoryProvider);
    }

    @Override
    public void injectAlarmBroadcastReceiver(AlarmBroadcastReceiver arg0) {
    }

    /**
     * Builds the object for one id each time get() runs. Memoization comes from the DoubleCheck or
     * SingleCheck around it, not from this class, so calling get() on it directly would build a
     * new object.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases call other fields' get(), so building one id recursively builds any dependency
        // that is not cached yet. A dependency that points back up its own chain would recurse
        // until the stack overflows.
        switch (id) {
          case 0:
          // Returns an anonymous factory. The content repository is fetched inside create(), each
          // time a worker is made, so creating the factory does not force the repository into
          // existence.
          return (T) new SendFcmTokenWorker_AssistedFactory() {
            @Override
            public SendFcmTokenWorker create(Context appContext, WorkerParameters params) {
              // The worker factory supplies appContext and params; only the content repository
              // comes from this graph.
              return new SendFcmTokenWorker(appContext, params, singletonCImpl.provideContentRepositoryProvider.get());
            }
          };

          case 1:
          // Trace of a first get() on id 1. It asks for TMAService (2), which needs OkHttpClient
          // (3), which needs RemoteConfig (4), which needs PreferencesHelper (5). Next the
          // interceptor (6) needs client headers (7) plus the now-cached RemoteConfig, and Gson
          // (8) completes TMAService. Then come Firestore, Storage and Auth (9 to 11),
          // LocalizationManager (12, which pulls in DAO 13, database 14 and LocaleHelper 15), and
          // DAOs 16 to 20. Preferences and RemoteConfig are served from cache.
          return (T) RepositoryModule_ProvideContentRepositoryFactory.provideContentRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideFirebaseStorageProvider.get(), singletonCImpl.provideFirebaseAuthProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), singletonCImpl.providesBookingClassDaoProvider.get(), singletonCImpl.providesFeeDaoProvider.get(), singletonCImpl.provideMessagesDaoProvider.get(), singletonCImpl.providesFareInfoDaoProvider.get(), singletonCImpl.providesContentFirestoreDaoProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.providesSharedPreferencesProvider.get(), singletonCImpl.provideRemoteConfigProvider.get());

          case 2:
          // The base URL is taken straight from AppModule rather than through a provider. The HTTP
          // client and Gson are the shared instances.
          return (T) RemoteSourceModule_ProvideTmaServiceFactory.provideTmaService(singletonCImpl.remoteSourceModule, singletonCImpl.provideOkHttpClientProvider.get(), AppModule_ProvideApiUrlFactory.provideApiUrl(singletonCImpl.appModule), singletonCImpl.provideGsonProvider.get());

          case 3:
          // Unlike the other AppModule values, debug info comes from calling the module method
          // directly instead of through a factory class.
          return (T) RemoteSourceModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.remoteSourceModule, singletonCImpl.provideRemoteConfigProvider.get(), singletonCImpl.provideInterceptorProvider.get(), singletonCImpl.appModule.provideDebugInfo());

          case 4:
          // RemoteConfig is assembled from the preferences and six AppModule values. This case
          // runs once behind DoubleCheck, so those values are read only once for the lifetime of
          // the component.
          return (T) RemoteSourceModule_ProvideRemoteConfigFactory.provideRemoteConfig(singletonCImpl.remoteSourceModule, singletonCImpl.providesSharedPreferencesProvider.get(), AppModule_ProvideApiUrlFactory.provideApiUrl(singletonCImpl.appModule), AppModule_ProvideClientIdFactory.provideClientId(singletonCImpl.appModule), AppModule_ProvideAnonymouseClientIdFactory.provideAnonymouseClientId(singletonCImpl.appModule), AppModule_ProvideAnonymouseSecretFactory.provideAnonymouseSecret(singletonCImpl.appModule), AppModule_ProvideAnonymouseGrantTypeFactory.provideAnonymouseGrantType(singletonCImpl.appModule), AppModule_ProvideAuthGrantTypeFactory.provideAuthGrantType(singletonCImpl.appModule));

          case 5:
          // Built from the application Context and the AppModule preferences name, the same name
          // flyonePreferences() passes to each FlyonePreferences it creates.
          return (T) AppModule_ProvidesSharedPreferencesFactory.providesSharedPreferences(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvidePreferencesNameFactory.providePreferencesName(singletonCImpl.appModule));

          case 6:
          // The interceptor gets the shared headers map and RemoteConfig, and is then handed to
          // the OkHttpClient in case 3.
          return (T) InterceptorModule_ProvideInterceptorFactory.provideInterceptor(singletonCImpl.interceptorModule, singletonCImpl.provideClientHeadersProvider.get(), singletonCImpl.provideRemoteConfigProvider.get());

          case 7:
          return (T) AppModule_ProvideClientHeadersFactory.provideClientHeaders(singletonCImpl.appModule);

          case 8:
          return (T) RemoteSourceModule_ProvideGsonFactory.provideGson(singletonCImpl.remoteSourceModule);

          case 9:
          // The Firebase handles (cases 9 to 11) come from AppModule with no inputs; each is
          // obtained once because its provider is memoized.
          return (T) AppModule_ProvideFirebaseFirestoreFactory.provideFirebaseFirestore(singletonCImpl.appModule);

          case 10:
          return (T) AppModule_ProvideFirebaseStorageFactory.provideFirebaseStorage(singletonCImpl.appModule);

          case 11:
          return (T) AppModule_ProvideFirebaseAuthFactory.provideFirebaseAuth(singletonCImpl.appModule);

          case 12:
          // LocalizationManager feeds the content, SSR, SSR group, station, country, currency and
          // carrier repositories, all of which share this one instance.
          return (T) RepositoryModule_ProvideLocalizationRepositoryFactory.provideLocalizationRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesLocalizationDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideSettingsRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 13:
          return (T) LocalSourceModule_ProvidesLocalizationDaoFactory.providesLocalizationDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 14:
          // The database is built from the application Context and the AppModule database name.
          // Every DAO case (13, 16 to 20, 23 to 26, 32, 34, 36, 38, 40, 42, 45, 47, 50 and 52)
          // asks for this one instance.
          return (T) LocalSourceModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.localSourceModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), AppModule_ProvideDatabaseNameFactory.provideDatabaseName(singletonCImpl.appModule));

          case 15:
          // LocaleHelper needs only the Application object; the localization manager in case 12
          // takes it as an input.
          return (T) RepositoryModule_ProvideSettingsRepositoryFactory.provideSettingsRepository(singletonCImpl.repositoryModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 16:
          return (T) LocalSourceModule_ProvidesBookingClassDaoFactory.providesBookingClassDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 17:
          return (T) LocalSourceModule_ProvidesFeeDaoFactory.providesFeeDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 18:
          return (T) LocalSourceModule_ProvideMessagesDaoFactory.provideMessagesDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 19:
          return (T) LocalSourceModule_ProvidesFareInfoDaoFactory.providesFareInfoDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 20:
          return (T) LocalSourceModule_ProvidesContentFirestoreDaoFactory.providesContentFirestoreDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 21:
          // NetworkLiveData is built from the Application object and handed to the activities
          // through the activity component.
          return (T) AppModule_ProvideNetManagerFactory.provideNetManager(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 22:
          // BookingRepository takes four DAOs: booking, booking card, boarding pass and profile.
          // The profile DAO is also given to UserRepository and the boarding pass DAO to
          // BoardingPassRepository, as the same instances.
          return (T) RepositoryModule_ProvideBookingRepositoryFactory.provideBookingRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesBookingDaoProvider.get(), singletonCImpl.providesBookingCardDaoProvider.get(), singletonCImpl.providesBoardingPassDaoProvider.get(), singletonCImpl.providesProfileDaoProvider.get(), singletonCImpl.providesSharedPreferencesProvider.get(), singletonCImpl.provideRemoteConfigProvider.get());

          case 23:
          return (T) LocalSourceModule_ProvidesBookingDaoFactory.providesBookingDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 24:
          return (T) LocalSourceModule_ProvidesBookingCardDaoFactory.providesBookingCardDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 25:
          return (T) LocalSourceModule_ProvidesBoardingPassDaoFactory.providesBoardingPassDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 26:
          return (T) LocalSourceModule_ProvidesProfileDaoFactory.providesProfileDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 27:
          // UserRepository is the only binding that receives both AuthManager and AuthManagerV3.
          return (T) RepositoryModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.provideAuthManagerProvider.get(), singletonCImpl.provideAuthManagerV3Provider.get(), singletonCImpl.providesUserDaoProvider.get(), singletonCImpl.providesProfileDaoProvider.get(), singletonCImpl.provideRemoteConfigProvider.get(), singletonCImpl.providesSharedPreferencesProvider.get());

          case 28:
          // AuthManager uses the shared OkHttpClient, which already carries the interceptor from
          // case 6.
          return (T) RemoteSourceModule_ProvideAuthManagerFactory.provideAuthManager(singletonCImpl.remoteSourceModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideRemoteConfigProvider.get());

          case 29:
          // AuthManagerV3 adds IntegrityManagerV3 to the client and config that AuthManager uses.
          return (T) RemoteSourceModule_ProvideAuthManagerV3Factory.provideAuthManagerV3(singletonCImpl.remoteSourceModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideRemoteConfigProvider.get(), singletonCImpl.provideIntegrityManagerProvider.get());

          case 30:
          // IntegrityManagerV3 takes the CaptchaAssistant, which in turn needs only RemoteConfig.
          return (T) RemoteSourceModule_ProvideIntegrityManagerFactory.provideIntegrityManager(singletonCImpl.remoteSourceModule, singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideRemoteConfigProvider.get(), singletonCImpl.provideCaptchaAssistantProvider.get());

          case 31:
          return (T) RemoteSourceModule_ProvideCaptchaAssistantFactory.provideCaptchaAssistant(singletonCImpl.remoteSourceModule, singletonCImpl.provideRemoteConfigProvider.get());

          case 32:
          return (T) LocalSourceModule_ProvidesUserDaoFactory.providesUserDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 33:
          // The SSR group and SSR repositories (cases 33 and 35) share the same argument shape,
          // each with its own DAO.
          return (T) RepositoryModule_ProvideSSRGroupRepositoryFactory.provideSSRGroupRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesSSRGroupDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 34:
          return (T) LocalSourceModule_ProvidesSSRGroupDaoFactory.providesSSRGroupDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 35:
          return (T) RepositoryModule_ProvideSSRRepositoryFactory.provideSSRRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesSSRDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 36:
          return (T) LocalSourceModule_ProvidesSSRDaoFactory.providesSSRDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 37:
          // The seat repository is the only one besides ContentRepository that also takes
          // FirebaseStorage.
          return (T) RepositoryModule_ProvideSeatRepositoryFactory.provideSeatRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesSeatDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideFirebaseStorageProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 38:
          return (T) LocalSourceModule_ProvidesSeatDaoFactory.providesSeatDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 39:
          // StationRepository receives CountryRepository as an argument, so a station request can
          // trigger case 41.
          return (T) RepositoryModule_ProvideStationRepositoryFactory.provideStationRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesStationDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), singletonCImpl.provideCountryRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 40:
          return (T) LocalSourceModule_ProvidesStationDaoFactory.providesStationDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 41:
          return (T) RepositoryModule_ProvideCountryRepositoryFactory.provideCountryRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesCountryDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 42:
          return (T) LocalSourceModule_ProvidesCountryDaoFactory.providesCountryDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 43:
          // BoardingPassRepository uses the shared preferences and the same boarding pass DAO as
          // BookingRepository.
          return (T) RepositoryModule_ProvideBoardingPassRepositoryFactory.provideBoardingPassRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesBoardingPassDaoProvider.get(), singletonCImpl.providesSharedPreferencesProvider.get(), singletonCImpl.provideRemoteConfigProvider.get());

          case 44:
          // The flight repository keeps its search form DAO (case 45) and receives RxSchedulers.
          return (T) RepositoryModule_ProvideFlightRepositoryFactory.provideFlightRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesSearchFlightFormDaoProvider.get(), singletonCImpl.providesSharedPreferencesProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 45:
          return (T) LocalSourceModule_ProvidesSearchFlightFormDaoFactory.providesSearchFlightFormDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 46:
          return (T) RepositoryModule_ProvideCurrenciesRepositoryFactory.provideCurrenciesRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesCurrencyDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 47:
          return (T) LocalSourceModule_ProvidesCurrencyDaoFactory.providesCurrencyDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 48:
          // Unlike the other provider factory calls, this one takes no module instance.
          return (T) DispatcherModule_ProvideIODispatcherFactory.provideIODispatcher();

          case 49:
          return (T) RepositoryModule_ProvideCarriersRepositoryFactory.provideCarriersRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.providesCarrierDaoProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), singletonCImpl.provideLocalizationRepositoryProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.provideRemoteConfigProvider.get());

          case 50:
          return (T) LocalSourceModule_ProvidesCarrierDaoFactory.providesCarrierDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 51:
          // The configuration repository takes its app-version DAO from case 52 along with
          // TMAService, Firestore and RemoteConfig.
          return (T) RepositoryModule_ProvidesConfigurationRepositoryFactory.providesConfigurationRepository(singletonCImpl.repositoryModule, singletonCImpl.provideTmaServiceProvider.get(), singletonCImpl.provideFirebaseFirestoreProvider.get(), RxSchedulers.INSTANCE, singletonCImpl.providesFireBaseAppVersionDaoProvider.get(), singletonCImpl.provideRemoteConfigProvider.get());

          case 52:
          return (T) LocalSourceModule_ProvidesFireBaseAppVersionDaoFactory.providesFireBaseAppVersionDao(singletonCImpl.localSourceModule, singletonCImpl.provideAppDatabaseProvider.get());

          case 53:
          // The LocationViewModel is built from the Application and is only handed to SharedViewModel.
          return (T) AppModule_ProvideLocationManagerFactory.provideLocationManager(singletonCImpl.appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // Any id without a case throws an AssertionError carrying that id, which points to a
          // provider field in the initialize passes created with an unmatched number.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
