/*
 * A Dagger Factory that supplies a LoadInterstitialHelper by passing a Context and a
 * RemoteConfigService to AdsModule.provideLoadInterstitialAdHelper. Both dependencies are fetched
 * from their providers inside get(), not when the factory is built. This helper is one of the
 * inputs that the InterstitialAdService factory asks for.
 */
package com.prinetro.frames.photo.core.common.services.ads.di;

import android.content.Context;
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.LoadInterstitialHelper;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideLoadInterstitialAdHelperFactory implements Factory<LoadInterstitialHelper> {
  private final AdsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigService> configServiceProvider;

  public AdsModule_ProvideLoadInterstitialAdHelperFactory(AdsModule module, Provider<Context> contextProvider, Provider<RemoteConfigService> configServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public LoadInterstitialHelper get() {
    // The Context is whichever Context binding the component offers; this factory applies no
    // qualifier of its own.
    return provideLoadInterstitialAdHelper(module, contextProvider.get(), configServiceProvider.get());
  }

  public static AdsModule_ProvideLoadInterstitialAdHelperFactory create(AdsModule module, Provider<Context> contextProvider, Provider<RemoteConfigService> configServiceProvider) {
    return new AdsModule_ProvideLoadInterstitialAdHelperFactory(module, contextProvider, configServiceProvider);
  }

  public static LoadInterstitialHelper provideLoadInterstitialAdHelper(AdsModule instance, Context context, RemoteConfigService configService) {
    // checkNotNullFromProvides turns a null helper from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideLoadInterstitialAdHelper(context, configService));
  }
}
