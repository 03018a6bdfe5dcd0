/*
 * A Dagger Factory that supplies an InterstitialAdService from four dependencies: the remote
 * config, analytics, a load helper and a show helper. Its constructor only stores the module and
 * four providers. get() resolves all four and passes them, in the module's parameter order, to
 * AdsModule.provideInterstitialAdService. The load and show helpers have their own AdsModule
 * factories, so this factory sits on top of them in the graph.
 */
package com.prinetro.frames.photo.core.common.services.ads.di;

import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService;
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.LoadInterstitialHelper;
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.ShowInterstitialHelper;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideInterstitialAdServiceFactory implements Factory<InterstitialAdService> {
  private final AdsModule module;

  private final Provider<RemoteConfigService> configServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<LoadInterstitialHelper> loadInterstitialHelperProvider;

  private final Provider<ShowInterstitialHelper> showInterstitialHelperProvider;

  public AdsModule_ProvideInterstitialAdServiceFactory(AdsModule module, Provider<RemoteConfigService> configServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<LoadInterstitialHelper> loadInterstitialHelperProvider, Provider<ShowInterstitialHelper> showInterstitialHelperProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.loadInterstitialHelperProvider = loadInterstitialHelperProvider;
    this.showInterstitialHelperProvider = showInterstitialHelperProvider;
  }

  @Override
  public InterstitialAdService get() {
    // The providers are called in argument order on every get(). Because the two helpers are
    // fetched here and not cached by this factory, an unscoped helper binding gives each new
    // service its own helper objects.
    return provideInterstitialAdService(module, configServiceProvider.get(), analyticsServiceProvider.get(), loadInterstitialHelperProvider.get(), showInterstitialHelperProvider.get());
  }

  public static AdsModule_ProvideInterstitialAdServiceFactory create(AdsModule module, Provider<RemoteConfigService> configServiceProvider, Provider<AnalyticsService> analyticsServiceProvider, Provider<LoadInterstitialHelper> loadInterstitialHelperProvider, Provider<ShowInterstitialHelper> showInterstitialHelperProvider) {
    return new AdsModule_ProvideInterstitialAdServiceFactory(module, configServiceProvider, analyticsServiceProvider, loadInterstitialHelperProvider, showInterstitialHelperProvider);
  }

  public static InterstitialAdService provideInterstitialAdService(AdsModule instance, RemoteConfigService configService, AnalyticsService analyticsService, LoadInterstitialHelper loadInterstitialHelper, ShowInterstitialHelper showInterstitialHelper) {
    // The argument order must match AdsModule.provideInterstitialAdService. A null result makes
    // checkNotNullFromProvides throw at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideInterstitialAdService(configService, analyticsService, loadInterstitialHelper, showInterstitialHelper));
  }
}
