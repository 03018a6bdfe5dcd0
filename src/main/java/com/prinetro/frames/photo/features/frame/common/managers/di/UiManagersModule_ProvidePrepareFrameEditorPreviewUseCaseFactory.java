/*
 * Supplies PrepareFrameEditorPreviewUiManager from an Android Context and a LoadImageManager by
 * delegating to UiManagersModule. On each call, get resolves the context provider and then the
 * image loading provider. The static providePrepareFrameEditorPreviewUseCase passes both to the
 * module and rejects a null result.
 */
package com.prinetro.frames.photo.features.frame.common.managers.di;

import android.content.Context;

import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager;
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiManagersModule_ProvidePrepareFrameEditorPreviewUseCaseFactory
    implements Factory<PrepareFrameEditorPreviewUiManager> {
  private final UiManagersModule module;

  /**
   * The Context is taken from this provider on each get call and is not cached here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoadImageManager> loadImageUseCaseProvider;

  public UiManagersModule_ProvidePrepareFrameEditorPreviewUseCaseFactory(UiManagersModule module,
      Provider<Context> contextProvider, Provider<LoadImageManager> loadImageUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
  }

  /**
   * Both providers are resolved before the module method is invoked, so a failure in either one
   * throws before the module runs.
   */
  @Override
  public PrepareFrameEditorPreviewUiManager get() {
    return providePrepareFrameEditorPreviewUseCase(module, contextProvider.get(), loadImageUseCaseProvider.get());
  }

  public static UiManagersModule_ProvidePrepareFrameEditorPreviewUseCaseFactory create(
      UiManagersModule module, Provider<Context> contextProvider,
      Provider<LoadImageManager> loadImageUseCaseProvider) {
    return new UiManagersModule_ProvidePrepareFrameEditorPreviewUseCaseFactory(module, contextProvider, loadImageUseCaseProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so get never returns null.
   */
  public static PrepareFrameEditorPreviewUiManager providePrepareFrameEditorPreviewUseCase(
      UiManagersModule instance, Context context, LoadImageManager loadImageUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providePrepareFrameEditorPreviewUseCase(context, loadImageUseCase));
  }
}
