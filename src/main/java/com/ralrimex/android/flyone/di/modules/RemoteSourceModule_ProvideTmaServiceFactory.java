/*
 * Creates the TMAService used by the repository factories, by calling
 * RemoteSourceModule.provideTmaService with an OkHttpClient, an API URL String and a Gson
 * instance. Get reads all three from their providers at call time, and the static
 * provideTmaService throws if the module returns null.
 */
package com.ralrimex.android.flyone.di.modules;

import com.google.gson.Gson;
import com.pritarel.tma.base.data.remote.TMAService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.pritarel.tma.base.annotations.ApiInfo")
@DaggerGenerated
public final class RemoteSourceModule_ProvideTmaServiceFactory implements Factory<TMAService> {
  private final RemoteSourceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> apiUrlProvider;

  private final Provider<Gson> gsonProvider;

  public RemoteSourceModule_ProvideTmaServiceFactory(RemoteSourceModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> apiUrlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TMAService get() {
    // Every call reaches the module again for a new service, so one service per graph depends on
    // the Singleton scope applied outside this class.
    return provideTmaService(module, clientProvider.get(), apiUrlProvider.get(), gsonProvider.get());
  }

  public static RemoteSourceModule_ProvideTmaServiceFactory create(RemoteSourceModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> apiUrlProvider,
      Provider<Gson> gsonProvider) {
    return new RemoteSourceModule_ProvideTmaServiceFactory(module, clientProvider, apiUrlProvider, gsonProvider);
  }

  public static TMAService provideTmaService(RemoteSourceModule instance, OkHttpClient client,
      String apiUrl, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideTmaService(client, apiUrl, gson));
  }
}
