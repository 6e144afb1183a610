/*
 * Writes a NetworkLiveData into the netManager field of an FOBaseActivity. injectMembers takes a
 * value from the provider on each call and hands it to the static injectNetManager. That method
 * assigns the field directly, so the field must be visible from this package.
 */
package com.ralrimex.android.flyone.ui.base;

import app.location.NetworkLiveData;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FOBaseActivity_MembersInjector implements MembersInjector<FOBaseActivity> {
  /**
   * Holds a provider rather than an instance, so the NetworkLiveData is resolved at injection
   * time.
   */
  private final Provider<NetworkLiveData> netManagerProvider;

  public FOBaseActivity_MembersInjector(Provider<NetworkLiveData> netManagerProvider) {
    this.netManagerProvider = netManagerProvider;
  }

  public static MembersInjector<FOBaseActivity> create(
      Provider<NetworkLiveData> netManagerProvider) {
    return new FOBaseActivity_MembersInjector(netManagerProvider);
  }

  @Override
  public void injectMembers(FOBaseActivity instance) {
    injectNetManager(instance, netManagerProvider.get());
  }

  @InjectedFieldSignature("com.ralrimex.android.flyone.ui.base.FOBaseActivity.netManager")
  public static void injectNetManager(FOBaseActivity instance, NetworkLiveData netManager) {
    instance.netManager = netManager;
  }
}
