/*
 * Supplies FrameEditorUIController through a provider method on UiControllersModule instead of
 * through the controller's constructor. The factory keeps the module instance and six dependency
 * providers. get resolves each provider in parameter order and passes the values, together with
 * the module, to the static provideFrameEditorUiController, which calls the module method and
 * rejects a null result. Because construction goes through the module, that module method decides
 * what object comes back and whether it is new on each call.
 */
package com.prinetro.frames.photo.features.frame.common.controllers.di;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager;
import com.prinetro.frames.photo.features.frame.common.controllers.FrameEditorUIController;
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiControllersModule_ProvideFrameEditorUiControllerFactory
    implements Factory<FrameEditorUIController> {
  /**
   * The module whose instance method builds the controller; every get call on this factory uses
   * this same module.
   */
  private final UiControllersModule module;

  /**
   * Provider for the preview manager, which is the first value passed to the module method.
   */
  private final Provider<PrepareFrameEditorPreviewUiManager>
      prepareFrameEditorPreviewUiManagerProvider;

  private final Provider<TransformStickerUiManager> transformStickerUiManagerProvider;

  private final Provider<LoadImageManager> loadImageManagerProvider;

  private final Provider<ReplaceAddSlotWithImageUiManager> replaceAddSlotWithImageUiManagerProvider;

  private final Provider<OpenGalleryUiManager> openGalleryUiManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores references; no provider is called until get runs.
   */
  public UiControllersModule_ProvideFrameEditorUiControllerFactory(
      UiControllersModule module,
      Provider<PrepareFrameEditorPreviewUiManager> prepareFrameEditorPreviewUiManagerProvider,
      Provider<TransformStickerUiManager> transformStickerUiManagerProvider,
      Provider<LoadImageManager> loadImageManagerProvider,
      Provider<ReplaceAddSlotWithImageUiManager> replaceAddSlotWithImageUiManagerProvider,
      Provider<OpenGalleryUiManager> openGalleryUiManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.prepareFrameEditorPreviewUiManagerProvider =
        prepareFrameEditorPreviewUiManagerProvider;
    this.transformStickerUiManagerProvider = transformStickerUiManagerProvider;
    this.loadImageManagerProvider = loadImageManagerProvider;
    this.replaceAddSlotWithImageUiManagerProvider =
        replaceAddSlotWithImageUiManagerProvider;
    this.openGalleryUiManagerProvider = openGalleryUiManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Calls every provider once per invocation, left to right, before the module method runs, so a
   * failing provider throws before the module is touched.
   */
  @Override
  public FrameEditorUIController get() {
    return provideFrameEditorUiController(module, prepareFrameEditorPreviewUiManagerProvider.get(), transformStickerUiManagerProvider.get(), loadImageManagerProvider.get(), replaceAddSlotWithImageUiManagerProvider.get(), openGalleryUiManagerProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same module and providers in the same
   * order.
   */
  public static UiControllersModule_ProvideFrameEditorUiControllerFactory create(
      UiControllersModule module,
      Provider<PrepareFrameEditorPreviewUiManager> prepareFrameEditorPreviewUiManagerProvider,
      Provider<TransformStickerUiManager> transformStickerUiManagerProvider,
      Provider<LoadImageManager> loadImageManagerProvider,
      Provider<ReplaceAddSlotWithImageUiManager> replaceAddSlotWithImageUiManagerProvider,
      Provider<OpenGalleryUiManager> openGalleryUiManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UiControllersModule_ProvideFrameEditorUiControllerFactory(module, prepareFrameEditorPreviewUiManagerProvider, transformStickerUiManagerProvider, loadImageManagerProvider, replaceAddSlotWithImageUiManagerProvider, openGalleryUiManagerProvider, analyticsServiceProvider);
  }

  /**
   * Can be called without a factory instance when the dependencies are already resolved. The
   * parameter names differ from the field names, but the types and order match the module method
   * this call forwards to.
   */
  public static FrameEditorUIController provideFrameEditorUiController(
      UiControllersModule instance,
      PrepareFrameEditorPreviewUiManager prepareFrameEditorPreviewUseCase,
      TransformStickerUiManager transformUseCase, LoadImageManager loadImageUseCase,
      ReplaceAddSlotWithImageUiManager replaceAddSlotWithImageUseCase,
      OpenGalleryUiManager openGalleryUseCase, AnalyticsService analyticsService) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideFrameEditorUiController(prepareFrameEditorPreviewUseCase, transformUseCase, loadImageUseCase, replaceAddSlotWithImageUseCase, openGalleryUseCase, analyticsService));
  }
}
