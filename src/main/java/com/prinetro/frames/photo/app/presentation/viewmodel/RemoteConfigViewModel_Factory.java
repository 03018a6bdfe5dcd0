/*
 * Builds a RemoteConfigViewModel from a RemoteConfigService provider. get resolves the provider
 * anew on each call and hands the service to newInstance. Two get calls therefore give two view
 * models, which share one service only if the provider returns the same object.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel;

import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigViewModel_Factory implements Factory<RemoteConfigViewModel> {
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  public RemoteConfigViewModel_Factory(
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public RemoteConfigViewModel get() {
    return newInstance(remoteConfigServiceProvider.get());
  }

  public static RemoteConfigViewModel_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider) {
    return new RemoteConfigViewModel_Factory(remoteConfigServiceProvider);
  }

  /**
   * Constructs the view model directly from a service that is already available.
   */
  public static RemoteConfigViewModel newInstance(RemoteConfigService remoteConfigService) {
    return new RemoteConfigViewModel(remoteConfigService);
  }
}
