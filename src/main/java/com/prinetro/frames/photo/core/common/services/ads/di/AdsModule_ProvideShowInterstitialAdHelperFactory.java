/*
 * A Dagger Factory for ShowInterstitialHelper that needs only the module. The interstitial service
 * factory consumes its result.
 */
package com.prinetro.frames.photo.core.common.services.ads.di;

import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.ShowInterstitialHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsModule_ProvideShowInterstitialAdHelperFactory implements Factory<ShowInterstitialHelper> {
  private final AdsModule module;

  public AdsModule_ProvideShowInterstitialAdHelperFactory(AdsModule module) {
    this.module = module;
  }

  @Override
  public ShowInterstitialHelper get() {
    return provideShowInterstitialAdHelper(module);
  }

  public static AdsModule_ProvideShowInterstitialAdHelperFactory create(AdsModule module) {
    return new AdsModule_ProvideShowInterstitialAdHelperFactory(module);
  }

  public static ShowInterstitialHelper provideShowInterstitialAdHelper(AdsModule instance) {
    // checkNotNullFromProvides rejects a null from the module, so a missing helper fails at
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.provideShowInterstitialAdHelper());
  }
}
