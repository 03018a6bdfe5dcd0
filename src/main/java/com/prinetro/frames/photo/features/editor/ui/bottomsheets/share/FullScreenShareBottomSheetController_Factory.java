/*
 * Dagger factory for FullScreenShareBottomSheetController. It holds providers of the rating dialog
 * manager and the rate popup controller. Each get call asks both providers and passes their
 * results to the constructor through newInstance, so each call yields a new controller. create
 * wraps a pair of providers; newInstance builds directly from ready instances.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.share;

import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullScreenShareBottomSheetController_Factory implements Factory<FullScreenShareBottomSheetController> {
  private final Provider<RatingDialogManager> rateDialogManagerProvider;

  private final Provider<RatePopupController> ratePopupControllerProvider;

  public FullScreenShareBottomSheetController_Factory(
      Provider<RatingDialogManager> rateDialogManagerProvider,
      Provider<RatePopupController> ratePopupControllerProvider) {
    this.rateDialogManagerProvider = rateDialogManagerProvider;
    this.ratePopupControllerProvider = ratePopupControllerProvider;
  }

  @Override
  public FullScreenShareBottomSheetController get() {
    // Providers are read on every call, so whether the dependencies are shared depends on the
    // providers passed to create.
    return newInstance(rateDialogManagerProvider.get(), ratePopupControllerProvider.get());
  }

  public static FullScreenShareBottomSheetController_Factory create(
      Provider<RatingDialogManager> rateDialogManagerProvider,
      Provider<RatePopupController> ratePopupControllerProvider) {
    return new FullScreenShareBottomSheetController_Factory(rateDialogManagerProvider, ratePopupControllerProvider);
  }

  public static FullScreenShareBottomSheetController newInstance(
      RatingDialogManager rateDialogManager, RatePopupController ratePopupController) {
    return new FullScreenShareBottomSheetController(rateDialogManager, ratePopupController);
  }
}
