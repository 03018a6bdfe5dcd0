/*
 * Supplies a NetworkReceiverService to the injection graph: get() takes a NetworkService from its
 * provider and passes it to the module's provideNetworkReceiverService. The result goes through
 * Dagger's checkNotNullFromProvides, which throws a NullPointerException if the module returns
 * null.
 */
package com.prinetro.frames.photo.features.editor.common.services.network.di;

import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkReceiverServiceFactory implements Factory<NetworkReceiverService> {
  private final NetworkModule module;

  private final Provider<NetworkService> networkServiceProvider;

  public NetworkModule_ProvideNetworkReceiverServiceFactory(NetworkModule module,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public NetworkReceiverService get() {
    return provideNetworkReceiverService(module, networkServiceProvider.get());
  }

  /**
   * Static entry point for wiring the graph; it only stores the module and provider, so no
   * NetworkService is requested until get() is called.
   */
  public static NetworkModule_ProvideNetworkReceiverServiceFactory create(NetworkModule module,
      Provider<NetworkService> networkServiceProvider) {
    return new NetworkModule_ProvideNetworkReceiverServiceFactory(module, networkServiceProvider);
  }

  public static NetworkReceiverService provideNetworkReceiverService(NetworkModule instance,
      NetworkService networkService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkReceiverService(networkService));
  }
}
