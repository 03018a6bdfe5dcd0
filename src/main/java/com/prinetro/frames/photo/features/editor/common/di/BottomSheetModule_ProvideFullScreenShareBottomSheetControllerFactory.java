/*
 * Dagger factory for the full-screen share bottom sheet controller. The constructor or create()
 * stores the module and two providers. Each get() pulls a fresh RatingDialogManager and
 * RatePopupController from those providers and hands them to the module's provide method. The
 * static provide method does the actual call and rejects a null result.
 */
package com.prinetro.frames.photo.features.editor.common.di;

import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.FullScreenShareBottomSheetController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.RatePopupController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class BottomSheetModule_ProvideFullScreenShareBottomSheetControllerFactory implements Factory<FullScreenShareBottomSheetController> {
  private final BottomSheetModule module;

  private final Provider<RatingDialogManager> ratingDialogManagerImplProvider;

  private final Provider<RatePopupController> ratePopupControllerProvider;

  public BottomSheetModule_ProvideFullScreenShareBottomSheetControllerFactory(
      BottomSheetModule module,
      Provider<RatingDialogManager> ratingDialogManagerImplProvider,
      Provider<RatePopupController> ratePopupControllerProvider) {
    this.module = module;
    this.ratingDialogManagerImplProvider = ratingDialogManagerImplProvider;
    this.ratePopupControllerProvider = ratePopupControllerProvider;
  }

  @Override
  public FullScreenShareBottomSheetController get() {
    // Both providers are resolved on every call and nothing is cached here. Whether the same
    // controller comes back each time depends on the module and the providers' scopes.
    return provideFullScreenShareBottomSheetController(module, ratingDialogManagerImplProvider.get(), ratePopupControllerProvider.get());
  }

  public static BottomSheetModule_ProvideFullScreenShareBottomSheetControllerFactory create(
      BottomSheetModule module,
      Provider<RatingDialogManager> ratingDialogManagerImplProvider,
      Provider<RatePopupController> ratePopupControllerProvider) {
    // Static entry point equivalent to the constructor. It lets callers wire the factory without
    // naming it as a type.
    return new BottomSheetModule_ProvideFullScreenShareBottomSheetControllerFactory(module, ratingDialogManagerImplProvider, ratePopupControllerProvider);
  }

  public static FullScreenShareBottomSheetController provideFullScreenShareBottomSheetController(
      BottomSheetModule instance, RatingDialogManager ratingDialogManagerImpl,
      RatePopupController ratePopupController) {
    // checkNotNullFromProvides throws a NullPointerException if the module's method returns null.
    // The failure therefore surfaces at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideFullScreenShareBottomSheetController(ratingDialogManagerImpl, ratePopupController));
  }
}
