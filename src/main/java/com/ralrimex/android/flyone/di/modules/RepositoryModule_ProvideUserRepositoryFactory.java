/*
 * Creates UserRepository for injection by forwarding to RepositoryModule.provideUserRepository.
 * The constructor, or create, stores the module with seven providers: the service, two
 * authentication managers, two DAOs, remote config and preferences. get() resolves all of them in
 * that order and hands the values to the static provideUserRepository, which converts a null
 * result into an exception. No instance is kept here, so any singleton sharing relies on the code
 * that holds this factory.
 */
package com.ralrimex.android.flyone.di.modules;

import com.pritarel.tma.base.data.local.database.dao.ProfileDao;
import com.pritarel.tma.base.data.local.database.dao.UserDao;
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.AuthManager;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;
import com.pritarel.tma.base.data.remote.accesstoken.AuthManagerV3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.repository.UserRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * Module whose provideUserRepository receives the seven resolved dependencies.
   */
  private final RepositoryModule module;

  private final Provider<TMAService> tmaServiceProvider;

  /**
   * AuthManager and AuthManagerV3 are separate bindings with separate providers, and both are
   * resolved on every get().
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<AuthManagerV3> authManagerV3Provider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Preferences provider, passed last to the module.
   */
  private final Provider<PreferencesHelper> sharedPreferencesProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<AuthManagerV3> authManagerV3Provider, Provider<UserDao> userDaoProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider) {
    this.module = module;
    this.tmaServiceProvider = tmaServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.authManagerV3Provider = authManagerV3Provider;
    this.userDaoProvider = userDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * The providers are called left to right, once each per call. If any throws, the remaining ones
   * are skipped and nothing is built. A fresh module call happens every time, because this class
   * stores nothing.
   */
  @Override
  public UserRepository get() {
    return provideUserRepository(module, tmaServiceProvider.get(), authManagerProvider.get(), authManagerV3Provider.get(), userDaoProvider.get(), profileDaoProvider.get(), remoteConfigProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static creation method with the same eight parameters, in the same order, as the constructor.
   */
  public static RepositoryModule_ProvideUserRepositoryFactory create(RepositoryModule module,
      Provider<TMAService> tmaServiceProvider, Provider<AuthManager> authManagerProvider,
      Provider<AuthManagerV3> authManagerV3Provider, Provider<UserDao> userDaoProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<PreferencesHelper> sharedPreferencesProvider) {
    return new RepositoryModule_ProvideUserRepositoryFactory(module, tmaServiceProvider, authManagerProvider, authManagerV3Provider, userDaoProvider, profileDaoProvider, remoteConfigProvider, sharedPreferencesProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static UserRepository provideUserRepository(RepositoryModule instance,
      TMAService tmaService, AuthManager authManager, AuthManagerV3 authManagerV3, UserDao userDao,
      ProfileDao profileDao, RemoteConfig remoteConfig, PreferencesHelper sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(tmaService, authManager, authManagerV3, userDao, profileDao, remoteConfig, sharedPreferences));
  }
}
