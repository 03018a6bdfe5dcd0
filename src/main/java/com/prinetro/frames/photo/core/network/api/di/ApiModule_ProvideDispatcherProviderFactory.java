/*
 * Supplies the DispatcherProvider interface by taking a DispatcherProviderImpl from its provider
 * and handing it to ApiModule.INSTANCE, which returns it as the interface type; a null result is
 * rejected.
 */
package com.prinetro.frames.photo.core.network.api.di;

import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider;
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  private final Provider<DispatcherProviderImpl> dispatcherProvider;

  public ApiModule_ProvideDispatcherProviderFactory(
      Provider<DispatcherProviderImpl> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DispatcherProvider get() {
    // This factory keeps no instance, so whether repeated calls return the same object rests
    // entirely on the supplied provider.
    return provideDispatcherProvider(dispatcherProvider.get());
  }

  public static ApiModule_ProvideDispatcherProviderFactory create(
      Provider<DispatcherProviderImpl> dispatcherProvider) {
    return new ApiModule_ProvideDispatcherProviderFactory(dispatcherProvider);
  }

  public static DispatcherProvider provideDispatcherProvider(
      DispatcherProviderImpl dispatcherProvider) {
    // Being static, this lets code that already holds an implementation get the interface without
    // any provider.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDispatcherProvider(dispatcherProvider));
  }
}
