/*
 * Builds InterstitialViewModel instances from an InterstitialAdService provider. get() resolves
 * the service and passes it to newInstance, which calls the constructor; create wraps a provider
 * in a new factory.
 */
package com.prinetro.frames.photo.core.common.ui.components.interstitialBtn;

import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialViewModel_Factory implements Factory<InterstitialViewModel> {
  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  public InterstitialViewModel_Factory(
      Provider<InterstitialAdService> interstitialAdServiceProvider) {
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
  }

  @Override
  public InterstitialViewModel get() {
    // The service is fetched from its provider on every call, and every call constructs a new view
    // model around it.
    return newInstance(interstitialAdServiceProvider.get());
  }

  public static InterstitialViewModel_Factory create(
      Provider<InterstitialAdService> interstitialAdServiceProvider) {
    return new InterstitialViewModel_Factory(interstitialAdServiceProvider);
  }

  public static InterstitialViewModel newInstance(InterstitialAdService interstitialAdService) {
    return new InterstitialViewModel(interstitialAdService);
  }
}
