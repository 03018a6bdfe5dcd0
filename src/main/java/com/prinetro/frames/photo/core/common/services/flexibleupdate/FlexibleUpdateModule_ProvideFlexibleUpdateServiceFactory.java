/*
 * A Dagger Factory that supplies a FlexibleUpdateService from a Context and a DispatcherProvider,
 * both resolved inside get(). FlexibleUpdateModule is reached through its INSTANCE field rather
 * than through a stored module. For that reason, create and the constructor take only the two
 * providers.
 */
package com.prinetro.frames.photo.core.common.services.flexibleupdate;

import android.content.Context;
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlexibleUpdateModule_ProvideFlexibleUpdateServiceFactory implements Factory<FlexibleUpdateService> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public FlexibleUpdateModule_ProvideFlexibleUpdateServiceFactory(Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FlexibleUpdateService get() {
    // The Context is resolved before the dispatcher provider, in the same order as the module
    // method's parameters.
    return provideFlexibleUpdateService(contextProvider.get(), dispatcherProvider.get());
  }

  public static FlexibleUpdateModule_ProvideFlexibleUpdateServiceFactory create(Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new FlexibleUpdateModule_ProvideFlexibleUpdateServiceFactory(contextProvider, dispatcherProvider);
  }

  public static FlexibleUpdateService provideFlexibleUpdateService(Context context, DispatcherProvider dispatcherProvider) {
    // A null service from the module makes this throw during injection.
    return Preconditions.checkNotNullFromProvides(FlexibleUpdateModule.INSTANCE.provideFlexibleUpdateService(context, dispatcherProvider));
  }
}
