/*
 * Supplies a SaveToGalleryService by taking a SavePngHelper from its provider and passing it to
 * the module's provideSaveToGalleryUseCase method. Because the helper arrives through a Provider,
 * it is resolved only when get() runs and not when the factory is created.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery.di;

import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService;
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveToGalleryModule_ProvideSaveToGalleryUseCaseFactory implements Factory<SaveToGalleryService> {
  private final SaveToGalleryModule module;

  private final Provider<SavePngHelper> savePngHelperProvider;

  public SaveToGalleryModule_ProvideSaveToGalleryUseCaseFactory(SaveToGalleryModule module,
      Provider<SavePngHelper> savePngHelperProvider) {
    this.module = module;
    this.savePngHelperProvider = savePngHelperProvider;
  }

  /**
   * Each call requests the helper again and reruns the module method; this class keeps no
   * reference to earlier results.
   */
  @Override
  public SaveToGalleryService get() {
    return provideSaveToGalleryUseCase(module, savePngHelperProvider.get());
  }

  public static SaveToGalleryModule_ProvideSaveToGalleryUseCaseFactory create(
      SaveToGalleryModule module, Provider<SavePngHelper> savePngHelperProvider) {
    return new SaveToGalleryModule_ProvideSaveToGalleryUseCaseFactory(module, savePngHelperProvider);
  }

  /**
   * A null from the module throws a NullPointerException through Dagger's provides check.
   */
  public static SaveToGalleryService provideSaveToGalleryUseCase(SaveToGalleryModule instance,
      SavePngHelper savePngHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSaveToGalleryUseCase(savePngHelper));
  }
}
