/*
 * Builds RatingDialogVM instances for injection. The factory holds providers for an analytics
 * service, a dialogs manager and a rating-dialog manager, and each get() resolves all three and
 * passes them to the view-model constructor through newInstance. create builds the factory from
 * providers, while newInstance lets code construct the view model from instances it already holds.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog;

import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager;
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingDialogVM_Factory implements Factory<RatingDialogVM> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<RatingDialogManager> ratePopUpManagerProvider;

  public RatingDialogVM_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.ratePopUpManagerProvider = ratePopUpManagerProvider;
  }

  @Override
  public RatingDialogVM get() {
    // Arguments are resolved in constructor order on every call, so each get() yields a new
    // RatingDialogVM.
    return newInstance(analyticsServiceProvider.get(), dialogManagerProvider.get(), ratePopUpManagerProvider.get());
  }

  public static RatingDialogVM_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider) {
    return new RatingDialogVM_Factory(analyticsServiceProvider, dialogManagerProvider, ratePopUpManagerProvider);
  }

  public static RatingDialogVM newInstance(AnalyticsService analyticsService,
      DialogsManager dialogManager, RatingDialogManager ratePopUpManager) {
    // Plain constructor call: any null from a provider passes straight through to the view model.
    return new RatingDialogVM(analyticsService, dialogManager, ratePopUpManager);
  }
}
