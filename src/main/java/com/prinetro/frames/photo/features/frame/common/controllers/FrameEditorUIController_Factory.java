/*
 * Builds FrameEditorUIController objects by passing six dependencies straight to the controller's
 * constructor. The constructor or the static create method only stores the six providers. Each get
 * call takes one value from every provider, in the fixed parameter order, and hands them to
 * newInstance, which calls the controller constructor. newInstance can also be called on its own
 * when the six dependencies are already at hand, which skips the providers entirely.
 */
package com.prinetro.frames.photo.features.frame.common.controllers;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager;
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager;
import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so this object can be used anywhere a Provider of the controller is
 * expected.
 */
public final class FrameEditorUIController_Factory implements Factory<FrameEditorUIController> {
  /**
   * Holds one provider for each controller constructor argument. The fields are final and set
   * once, so the factory keeps no other state between calls.
   */
  private final Provider<PrepareFrameEditorPreviewUiManager> prepareFrameEditorPreviewUiManagerProvider;

  private final Provider<TransformStickerUiManager> transformStickerUiManagerProvider;

  private final Provider<LoadImageManager> loadImageManagerProvider;

  private final Provider<ReplaceAddSlotWithImageUiManager> replaceAddSlotWithImageUiManagerProvider;

  private final Provider<OpenGalleryUiManager> openGalleryUiManagerProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * Only stores the references, so no dependency is created until get runs.
   */
  public FrameEditorUIController_Factory(
      Provider<PrepareFrameEditorPreviewUiManager> prepareFrameEditorPreviewUiManagerProvider,
      Provider<TransformStickerUiManager> transformStickerUiManagerProvider,
      Provider<LoadImageManager> loadImageManagerProvider,
      Provider<ReplaceAddSlotWithImageUiManager> replaceAddSlotWithImageUiManagerProvider,
      Provider<OpenGalleryUiManager> openGalleryUiManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.prepareFrameEditorPreviewUiManagerProvider = prepareFrameEditorPreviewUiManagerProvider;
    this.transformStickerUiManagerProvider = transformStickerUiManagerProvider;
    this.loadImageManagerProvider = loadImageManagerProvider;
    this.replaceAddSlotWithImageUiManagerProvider = replaceAddSlotWithImageUiManagerProvider;
    this.openGalleryUiManagerProvider = openGalleryUiManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Returns a new controller on every call, because newInstance always uses new; whether the six
   * dependencies are shared between calls depends only on the providers passed in. Java evaluates
   * arguments left to right, so the providers are queried in the listed order, and an exception
   * from any of them stops construction before the constructor runs.
   */
  @Override
  public FrameEditorUIController get() {
    return newInstance(prepareFrameEditorPreviewUiManagerProvider.get(), transformStickerUiManagerProvider.get(), loadImageManagerProvider.get(), replaceAddSlotWithImageUiManagerProvider.get(), openGalleryUiManagerProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor; it returns a factory wired to the same six providers.
   */
  public static FrameEditorUIController_Factory create(
      Provider<PrepareFrameEditorPreviewUiManager> prepareFrameEditorPreviewUiManagerProvider,
      Provider<TransformStickerUiManager> transformStickerUiManagerProvider,
      Provider<LoadImageManager> loadImageManagerProvider,
      Provider<ReplaceAddSlotWithImageUiManager> replaceAddSlotWithImageUiManagerProvider,
      Provider<OpenGalleryUiManager> openGalleryUiManagerProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new FrameEditorUIController_Factory(prepareFrameEditorPreviewUiManagerProvider, transformStickerUiManagerProvider, loadImageManagerProvider, replaceAddSlotWithImageUiManagerProvider, openGalleryUiManagerProvider, analyticsServiceProvider);
  }

  /**
   * Argument order matches the FrameEditorUIController constructor. Nothing here checks the
   * arguments or the result for null.
   */
  public static FrameEditorUIController newInstance(
      PrepareFrameEditorPreviewUiManager prepareFrameEditorPreviewUiManager,
      TransformStickerUiManager transformStickerUiManager, LoadImageManager loadImageManager,
      ReplaceAddSlotWithImageUiManager replaceAddSlotWithImageUiManager,
      OpenGalleryUiManager openGalleryUiManager, AnalyticsService analyticsService) {
    return new FrameEditorUIController(prepareFrameEditorPreviewUiManager, transformStickerUiManager, loadImageManager, replaceAddSlotWithImageUiManager, openGalleryUiManager, analyticsService);
  }
}
