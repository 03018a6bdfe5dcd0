/*
 * Sets the five service fields of a MainActivity from providers kept since construction.
 * injectMembers resolves each provider once per call and stores the result through the matching
 * static setter. Each setter writes one field directly with no null check, so a provider that
 * returns null leaves that field null. Calling injectMembers again on the same activity calls
 * every provider again and overwrites all five fields with what they return.
 */
package com.prinetro.frames.photo.app.presentation;

import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager;
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.flexibleupdate.FlexibleUpdateService;
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PerformanceService> performanceServiceProvider;

  private final Provider<InterstitialAdService> interstitialAdServiceProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<FlexibleUpdateService> flexibleUpdateServiceProvider;

  public MainActivity_MembersInjector(Provider<PerformanceService> performanceServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FlexibleUpdateService> flexibleUpdateServiceProvider) {
    this.performanceServiceProvider = performanceServiceProvider;
    this.interstitialAdServiceProvider = interstitialAdServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.flexibleUpdateServiceProvider = flexibleUpdateServiceProvider;
  }

  /**
   * Equivalent to the constructor, but returns only the MembersInjector interface, so callers
   * depend on nothing else of this class.
   */
  public static MembersInjector<MainActivity> create(
      Provider<PerformanceService> performanceServiceProvider,
      Provider<InterstitialAdService> interstitialAdServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<FlexibleUpdateService> flexibleUpdateServiceProvider) {
    return new MainActivity_MembersInjector(performanceServiceProvider, interstitialAdServiceProvider, dialogManagerProvider, analyticsServiceProvider, flexibleUpdateServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Resolution runs from the performance service to the flexible update service. If a provider
    // throws, the fields written before it keep their new values and those after it are left as
    // they were.
    injectPerformanceService(instance, performanceServiceProvider.get());
    injectInterstitialAdService(instance, interstitialAdServiceProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectFlexibleUpdateService(instance, flexibleUpdateServiceProvider.get());
  }

  /**
   * Public and static so one activity field can be set on its own, without building the injector
   * or supplying the other four providers.
   */
  public static void injectPerformanceService(MainActivity instance,
      PerformanceService performanceService) {
    instance.performanceService = performanceService;
  }

  public static void injectInterstitialAdService(MainActivity instance,
      InterstitialAdService interstitialAdService) {
    instance.interstitialAdService = interstitialAdService;
  }

  public static void injectDialogManager(MainActivity instance, DialogsManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectAnalyticsService(MainActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectFlexibleUpdateService(MainActivity instance,
      FlexibleUpdateService flexibleUpdateService) {
    instance.flexibleUpdateService = flexibleUpdateService;
  }
}
