/*
 * Supplies a SavePngHelper from the module's no-argument provideSavePngHelper method, so there are
 * no provider dependencies to resolve first.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery.di;

import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveToGalleryModule_ProvideSavePngHelperFactory implements Factory<SavePngHelper> {
  private final SaveToGalleryModule module;

  public SaveToGalleryModule_ProvideSavePngHelperFactory(SaveToGalleryModule module) {
    this.module = module;
  }

  @Override
  public SavePngHelper get() {
    return provideSavePngHelper(module);
  }

  public static SaveToGalleryModule_ProvideSavePngHelperFactory create(SaveToGalleryModule module) {
    return new SaveToGalleryModule_ProvideSavePngHelperFactory(module);
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null, so
   * callers of get() never receive a null helper.
   */
  public static SavePngHelper provideSavePngHelper(SaveToGalleryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavePngHelper());
  }
}
