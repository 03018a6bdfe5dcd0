/*
 * Constructs an AppDrawerVM from five dependency providers kept since construction. get resolves
 * all five on every call and passes them to newInstance, so each get returns a new view model.
 * create takes the same arguments as the constructor. newInstance can be called directly when the
 * five dependencies are already available.
 */
package com.prinetro.frames.photo.app.ui.components.appDrawer;

import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDrawerVM_Factory implements Factory<AppDrawerVM> {
  private final Provider<RemoteConfigService> remoteConfigServiceProvider;

  private final Provider<GoogleCmp> googleCmpProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<RatingDialogManager> rateDialogManagerProvider;

  private final Provider<LoadingDialogManager> loadingManagerProvider;

  public AppDrawerVM_Factory(Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<GoogleCmp> googleCmpProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RatingDialogManager> rateDialogManagerProvider,
      Provider<LoadingDialogManager> loadingManagerProvider) {
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.googleCmpProvider = googleCmpProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.rateDialogManagerProvider = rateDialogManagerProvider;
    this.loadingManagerProvider = loadingManagerProvider;
  }

  @Override
  public AppDrawerVM get() {
    // Arguments are evaluated left to right, so the remote config provider is asked first and the
    // loading manager provider last. An exception from one leaves the later providers uncalled,
    // and no view model is created.
    return newInstance(remoteConfigServiceProvider.get(), googleCmpProvider.get(), analyticsServiceProvider.get(), rateDialogManagerProvider.get(), loadingManagerProvider.get());
  }

  public static AppDrawerVM_Factory create(
      Provider<RemoteConfigService> remoteConfigServiceProvider,
      Provider<GoogleCmp> googleCmpProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<RatingDialogManager> rateDialogManagerProvider,
      Provider<LoadingDialogManager> loadingManagerProvider) {
    return new AppDrawerVM_Factory(remoteConfigServiceProvider, googleCmpProvider, analyticsServiceProvider, rateDialogManagerProvider, loadingManagerProvider);
  }

  /**
   * Takes the dependencies in the same order as the providers. There are no null checks, so null
   * arguments reach the view model unchanged.
   */
  public static AppDrawerVM newInstance(RemoteConfigService remoteConfigService, GoogleCmp googleCmp,
      AnalyticsService analyticsService, RatingDialogManager rateDialogManager,
      LoadingDialogManager loadingManager) {
    return new AppDrawerVM(remoteConfigService, googleCmp, analyticsService, rateDialogManager, loadingManager);
  }
}
