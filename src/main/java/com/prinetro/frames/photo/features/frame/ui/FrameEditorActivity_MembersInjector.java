/*
 * Fills the twelve dependency fields of a FrameEditorActivity after the activity object already
 * exists. Twelve providers are stored at construction or through create. injectMembers then asks
 * each provider for a value once and hands it to the matching static inject method, which writes
 * it straight into the activity field of the same role. The static methods can also set a single
 * field without an injector instance. Each inject method assigns the activity field directly, so
 * those fields must stay reachable from this package.
 */
package com.prinetro.frames.photo.features.frame.ui;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager;
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService;
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService;
import com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.ScheduleExecutorService;
import com.prinetro.frames.photo.features.editor.common.services.share.ShareService;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.FullScreenShareBottomSheetController;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.share.RatePopupController;
import com.prinetro.frames.photo.features.frame.common.controllers.FrameEditorUIController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FrameEditorActivity_MembersInjector implements MembersInjector<FrameEditorActivity> {
  /**
   * Each provider field feeds exactly one activity field, which is written only in injectMembers.
   */
  private final Provider<FrameEditorUIController> frameEditorUIControllerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<NetworkReceiverService> networkReceiverProvider;

  /**
   * Feeds the activity field loadImageUseCase, which holds a LoadImageManager.
   */
  private final Provider<LoadImageManager> loadImageUseCaseProvider;

  /**
   * Feeds the executorService field with a ScheduleExecutorService.
   */
  private final Provider<ScheduleExecutorService> executorServiceProvider;

  private final Provider<BottomSheetUIHelper> bottomSheetUIHelperProvider;

  private final Provider<SaveToGalleryService> saveToGalleryServiceProvider;

  private final Provider<ImageLoaderService> imageLoaderServiceProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<RatePopupController> ratePopupControllerProvider;

  /**
   * Feeds the shareBottomSheetController field, typed FullScreenShareBottomSheetController.
   */
  private final Provider<FullScreenShareBottomSheetController> shareBottomSheetControllerProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so building the injector creates
   * none of the activity's collaborators.
   */
  public FrameEditorActivity_MembersInjector(
      Provider<FrameEditorUIController> frameEditorUIControllerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<NetworkReceiverService> networkReceiverProvider,
      Provider<LoadImageManager> loadImageUseCaseProvider,
      Provider<ScheduleExecutorService> executorServiceProvider,
      Provider<BottomSheetUIHelper> bottomSheetUIHelperProvider,
      Provider<SaveToGalleryService> saveToGalleryServiceProvider,
      Provider<ImageLoaderService> imageLoaderServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<RatePopupController> ratePopupControllerProvider,
      Provider<FullScreenShareBottomSheetController> shareBottomSheetControllerProvider) {
    this.frameEditorUIControllerProvider = frameEditorUIControllerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.networkReceiverProvider = networkReceiverProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.bottomSheetUIHelperProvider = bottomSheetUIHelperProvider;
    this.saveToGalleryServiceProvider = saveToGalleryServiceProvider;
    this.imageLoaderServiceProvider = imageLoaderServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.ratePopupControllerProvider = ratePopupControllerProvider;
    this.shareBottomSheetControllerProvider = shareBottomSheetControllerProvider;
  }

  /**
   * Static counterpart of the constructor, returned under the MembersInjector interface; it takes
   * the same twelve providers in the same order.
   */
  public static MembersInjector<FrameEditorActivity> create(
      Provider<FrameEditorUIController> frameEditorUIControllerProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<NetworkReceiverService> networkReceiverProvider,
      Provider<LoadImageManager> loadImageUseCaseProvider,
      Provider<ScheduleExecutorService> executorServiceProvider,
      Provider<BottomSheetUIHelper> bottomSheetUIHelperProvider,
      Provider<SaveToGalleryService> saveToGalleryServiceProvider,
      Provider<ImageLoaderService> imageLoaderServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<RatePopupController> ratePopupControllerProvider,
      Provider<FullScreenShareBottomSheetController> shareBottomSheetControllerProvider) {
    return new FrameEditorActivity_MembersInjector(frameEditorUIControllerProvider, analyticsServiceProvider, networkServiceProvider, networkReceiverProvider, loadImageUseCaseProvider, executorServiceProvider, bottomSheetUIHelperProvider, saveToGalleryServiceProvider, imageLoaderServiceProvider, shareServiceProvider, ratePopupControllerProvider, shareBottomSheetControllerProvider);
  }

  @Override
  public void injectMembers(FrameEditorActivity instance) {
    // Fields are set in declaration order, with one provider read per field. If a provider throws,
    // the fields after it are left unset. Calling this twice reads every provider again and
    // overwrites all twelve fields.
    injectFrameEditorUIController(instance, frameEditorUIControllerProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectNetworkService(instance, networkServiceProvider.get());
    injectNetworkReceiver(instance, networkReceiverProvider.get());
    injectLoadImageUseCase(instance, loadImageUseCaseProvider.get());
    injectExecutorService(instance, executorServiceProvider.get());
    injectBottomSheetUIHelper(instance, bottomSheetUIHelperProvider.get());
    injectSaveToGalleryService(instance, saveToGalleryServiceProvider.get());
    injectImageLoaderService(instance, imageLoaderServiceProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectRatePopupController(instance, ratePopupControllerProvider.get());
    injectShareBottomSheetController(instance, shareBottomSheetControllerProvider.get());
  }

  public static void injectFrameEditorUIController(FrameEditorActivity instance,
      FrameEditorUIController frameEditorUIController) {
    // Plain field write with no null check, so a null from the provider is stored as it is.
    instance.frameEditorUIController = frameEditorUIController;
  }

  public static void injectAnalyticsService(FrameEditorActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectNetworkService(FrameEditorActivity instance,
      NetworkService networkService) {
    instance.networkService = networkService;
  }

  public static void injectNetworkReceiver(FrameEditorActivity instance,
      NetworkReceiverService networkReceiver) {
    // Stores the NetworkReceiverService, which is separate from the NetworkService set just before
    // it.
    instance.networkReceiver = networkReceiver;
  }

  public static void injectLoadImageUseCase(FrameEditorActivity instance,
      LoadImageManager loadImageUseCase) {
    // The value goes into the field named loadImageUseCase even though its type is
    // LoadImageManager.
    instance.loadImageUseCase = loadImageUseCase;
  }

  public static void injectExecutorService(FrameEditorActivity instance,
      ScheduleExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectBottomSheetUIHelper(FrameEditorActivity instance,
      BottomSheetUIHelper bottomSheetUIHelper) {
    instance.bottomSheetUIHelper = bottomSheetUIHelper;
  }

  public static void injectSaveToGalleryService(FrameEditorActivity instance,
      SaveToGalleryService saveToGalleryService) {
    instance.saveToGalleryService = saveToGalleryService;
  }

  public static void injectImageLoaderService(FrameEditorActivity instance,
      ImageLoaderService imageLoaderService) {
    instance.imageLoaderService = imageLoaderService;
  }

  public static void injectShareService(FrameEditorActivity instance, ShareService shareService) {
    // Same direct assignment as the other inject methods, applied to the share service.
    instance.shareService = shareService;
  }

  public static void injectRatePopupController(FrameEditorActivity instance,
      RatePopupController ratePopupController) {
    instance.ratePopupController = ratePopupController;
  }

  public static void injectShareBottomSheetController(FrameEditorActivity instance,
      FullScreenShareBottomSheetController shareBottomSheetController) {
    // Last field written by injectMembers; it is set only after the rate popup controller.
    instance.shareBottomSheetController = shareBottomSheetController;
  }
}
