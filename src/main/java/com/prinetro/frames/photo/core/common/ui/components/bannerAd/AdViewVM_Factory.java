/*
 * Builds AdViewVM instances from a banner ad service, a remote config service and an analytics
 * service. The three providers are stored at construction. Each get call asks every provider once
 * and passes the results to the AdViewVM constructor through newInstance.
 */
package com.prinetro.frames.photo.core.common.ui.components.bannerAd;

import com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdService;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdViewVM_Factory implements Factory<AdViewVM> {
  private final Provider<BannerAdService> bannerAdServiceProvider;

  private final Provider<RemoteConfigService> configProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AdViewVM_Factory(Provider<BannerAdService> bannerAdServiceProvider,
      Provider<RemoteConfigService> configProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.bannerAdServiceProvider = bannerAdServiceProvider;
    this.configProvider = configProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AdViewVM get() {
    // Java evaluates arguments left to right, so the banner, config and analytics providers are
    // queried in that order. A provider that throws stops construction before any AdViewVM exists.
    return newInstance(bannerAdServiceProvider.get(), configProvider.get(), analyticsServiceProvider.get());
  }

  public static AdViewVM_Factory create(Provider<BannerAdService> bannerAdServiceProvider,
      Provider<RemoteConfigService> configProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AdViewVM_Factory(bannerAdServiceProvider, configProvider, analyticsServiceProvider);
  }

  /**
   * Static path that skips the providers, for use when the three dependencies are already at hand.
   * It builds a new AdViewVM on each call.
   */
  public static AdViewVM newInstance(BannerAdService bannerAdService, RemoteConfigService config,
      AnalyticsService analyticsService) {
    return new AdViewVM(bannerAdService, config, analyticsService);
  }
}
