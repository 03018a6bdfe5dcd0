/*
 * A Dagger Factory that supplies a BannerAdService by passing a RemoteConfigService to
 * AdsModule.provideBannerAdService. The module is fixed when the factory is built, but the config
 * service is fetched from its provider only when get() runs. The static create method builds the
 * factory, and the static provide method lets a caller pass both values in directly.
 */
package com.prinetro.frames.photo.core.common.services.ads.di;

import com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdService;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideBannerAdServiceFactory implements Factory<BannerAdService> {
  private final AdsModule module;

  private final Provider<RemoteConfigService> configServiceProvider;

  public AdsModule_ProvideBannerAdServiceFactory(AdsModule module, Provider<RemoteConfigService> configServiceProvider) {
    this.module = module;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public BannerAdService get() {
    return provideBannerAdService(module, configServiceProvider.get());
  }

  public static AdsModule_ProvideBannerAdServiceFactory create(AdsModule module, Provider<RemoteConfigService> configServiceProvider) {
    return new AdsModule_ProvideBannerAdServiceFactory(module, configServiceProvider);
  }

  public static BannerAdService provideBannerAdService(AdsModule instance, RemoteConfigService configService) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing service
    // fails at injection rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBannerAdService(configService));
  }
}
