/*
 * Supplies a NetworkService by pulling a ConnectivityManager from its provider on each get() call
 * and passing it to the module's provideNetworkService.
 */
package com.prinetro.frames.photo.features.editor.common.services.network.di;

import android.net.ConnectivityManager;

import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkServiceFactory implements Factory<NetworkService> {
  private final NetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkModule_ProvideNetworkServiceFactory(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Nothing is cached here; every call asks the provider and the module again.
   */
  @Override
  public NetworkService get() {
    return provideNetworkService(module, connectivityManagerProvider.get());
  }

  public static NetworkModule_ProvideNetworkServiceFactory create(NetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkModule_ProvideNetworkServiceFactory(module, connectivityManagerProvider);
  }

  /**
   * Wraps the module call in Dagger's null check, so a null NetworkService throws a
   * NullPointerException, while a null ConnectivityManager is passed through unchecked.
   */
  public static NetworkService provideNetworkService(NetworkModule instance,
      ConnectivityManager connectivityManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService(connectivityManager));
  }
}
