/*
 * Supplies an AnalyticsService by taking a Context and a DispatcherProvider from their providers
 * and passing both to ApiModule.INSTANCE, whose result must not be null.
 */
package com.prinetro.frames.photo.core.network.api.di;

import android.content.Context;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideAnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final Provider<Context> contextProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ApiModule_ProvideAnalyticsServiceFactory(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticsService get() {
    // Both providers are queried on every call, the context first, so each get() builds through
    // the module again, because no instance is kept here.
    return provideAnalyticsService(contextProvider.get(), dispatcherProvider.get());
  }

  public static ApiModule_ProvideAnalyticsServiceFactory create(Provider<Context> contextProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ApiModule_ProvideAnalyticsServiceFactory(contextProvider, dispatcherProvider);
  }

  public static AnalyticsService provideAnalyticsService(Context context,
      DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAnalyticsService(context, dispatcherProvider));
  }
}
