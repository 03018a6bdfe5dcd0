/*
 * Builds SnackbarViewModel for Dagger from a single NetworkService provider. get reads the
 * provider on every call and passes the value to newInstance, which calls the view model
 * constructor.
 */
package com.prinetro.frames.photo.features.frame.ui;

import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnackbarViewModel_Factory implements Factory<SnackbarViewModel> {
  private final Provider<NetworkService> networkServiceProvider;

  public SnackbarViewModel_Factory(Provider<NetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public SnackbarViewModel get() {
    // A new view model is built on every call; nothing is cached here.
    return newInstance(networkServiceProvider.get());
  }

  public static SnackbarViewModel_Factory create(
      Provider<NetworkService> networkServiceProvider) {
    return new SnackbarViewModel_Factory(networkServiceProvider);
  }

  public static SnackbarViewModel newInstance(NetworkService networkService) {
    return new SnackbarViewModel(networkService);
  }
}
