/*
 * Supplies OpenGalleryUiManager by passing an ImagePickerService and a LoadImageManager to the
 * matching method on UiManagersModule. get resolves the image picker provider first, then the
 * image loading provider. It passes both values, with the stored module, to the static
 * provideOpenGalleryUseCase, which rejects a null result.
 */
package com.prinetro.frames.photo.features.frame.common.managers.di;

import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService;
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager;
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UiManagersModule_ProvideOpenGalleryUseCaseFactory
    implements Factory<OpenGalleryUiManager> {
  /**
   * Every get call uses this same module, and its method decides whether results are new or
   * reused.
   */
  private final UiManagersModule module;

  private final Provider<ImagePickerService> imagePickerServiceProvider;

  private final Provider<LoadImageManager> loadImageUseCaseProvider;

  public UiManagersModule_ProvideOpenGalleryUseCaseFactory(UiManagersModule module,
      Provider<ImagePickerService> imagePickerServiceProvider,
      Provider<LoadImageManager> loadImageUseCaseProvider) {
    this.module = module;
    this.imagePickerServiceProvider = imagePickerServiceProvider;
    this.loadImageUseCaseProvider = loadImageUseCaseProvider;
  }

  /**
   * Both providers are queried on every call, in the order listed.
   */
  @Override
  public OpenGalleryUiManager get() {
    return provideOpenGalleryUseCase(module, imagePickerServiceProvider.get(), loadImageUseCaseProvider.get());
  }

  public static UiManagersModule_ProvideOpenGalleryUseCaseFactory create(UiManagersModule module,
      Provider<ImagePickerService> imagePickerServiceProvider,
      Provider<LoadImageManager> loadImageUseCaseProvider) {
    return new UiManagersModule_ProvideOpenGalleryUseCaseFactory(module, imagePickerServiceProvider, loadImageUseCaseProvider);
  }

  /**
   * Can be called directly when both dependencies are already resolved; it throws
   * NullPointerException if the module returns null.
   */
  public static OpenGalleryUiManager provideOpenGalleryUseCase(UiManagersModule instance,
      ImagePickerService imagePickerService, LoadImageManager loadImageUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenGalleryUseCase(imagePickerService, loadImageUseCase));
  }
}
