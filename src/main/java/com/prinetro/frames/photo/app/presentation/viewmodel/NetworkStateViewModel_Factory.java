/*
 * Builds a NetworkStateViewModel from a ConnectivityManager provider. get asks the provider on
 * every call and passes the result to newInstance, so each call yields a separate view model.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStateViewModel_Factory implements Factory<NetworkStateViewModel> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkStateViewModel_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkStateViewModel get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetworkStateViewModel_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkStateViewModel_Factory(connectivityManagerProvider);
  }

  /**
   * Usable directly when a ConnectivityManager is already at hand, bypassing the provider.
   */
  public static NetworkStateViewModel newInstance(ConnectivityManager connectivityManager) {
    return new NetworkStateViewModel(connectivityManager);
  }
}
