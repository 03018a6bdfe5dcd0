/*
 * Dagger factory for RatePopupController. Each get call takes a rating dialog manager from the
 * provider and builds a new controller; create wraps a provider, and newInstance builds from a
 * ready manager.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.share;

import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatePopupController_Factory implements Factory<RatePopupController> {
  private final Provider<RatingDialogManager> rateDialogManagerProvider;

  public RatePopupController_Factory(Provider<RatingDialogManager> rateDialogManagerProvider) {
    this.rateDialogManagerProvider = rateDialogManagerProvider;
  }

  @Override
  public RatePopupController get() {
    // The provider is asked on every call, so any sharing of the manager comes from the provider's
    // own scope.
    return newInstance(rateDialogManagerProvider.get());
  }

  public static RatePopupController_Factory create(
      Provider<RatingDialogManager> rateDialogManagerProvider) {
    return new RatePopupController_Factory(rateDialogManagerProvider);
  }

  public static RatePopupController newInstance(RatingDialogManager rateDialogManager) {
    return new RatePopupController(rateDialogManager);
  }
}
