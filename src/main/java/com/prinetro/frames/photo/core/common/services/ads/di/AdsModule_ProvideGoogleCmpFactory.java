/*
 * A Dagger Factory that supplies a GoogleCmp by handing an AnalyticsService and a
 * PerformanceService to AdsModule.provideGoogleCmp. It keeps the module and the two providers, and
 * resolves the services only inside get(). The static provideGoogleCmp does the same work for
 * callers that already hold both services.
 */
package com.prinetro.frames.photo.core.common.services.ads.di;

import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideGoogleCmpFactory implements Factory<GoogleCmp> {
  private final AdsModule module;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<PerformanceService> performanceServiceProvider;

  public AdsModule_ProvideGoogleCmpFactory(AdsModule module, Provider<AnalyticsService> analyticsServiceProvider, Provider<PerformanceService> performanceServiceProvider) {
    this.module = module;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  @Override
  public GoogleCmp get() {
    // Analytics is resolved before performance on every call, so each call reaches both bindings
    // again. Whether they return shared instances depends on how they are bound, not on this
    // factory.
    return provideGoogleCmp(module, analyticsServiceProvider.get(), performanceServiceProvider.get());
  }

  public static AdsModule_ProvideGoogleCmpFactory create(AdsModule module, Provider<AnalyticsService> analyticsServiceProvider, Provider<PerformanceService> performanceServiceProvider) {
    return new AdsModule_ProvideGoogleCmpFactory(module, analyticsServiceProvider, performanceServiceProvider);
  }

  public static GoogleCmp provideGoogleCmp(AdsModule instance, AnalyticsService analyticsService, PerformanceService performanceService) {
    // A null from the module method makes checkNotNullFromProvides throw here, so injection fails
    // fast.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleCmp(analyticsService, performanceService));
  }
}
