/*
 * Builds an ImageLoaderService for injection by passing a Context from the injected provider to
 * the module's provideImageLoaderService method. The static provideImageLoaderService helper wraps
 * that call in Dagger's null check, so a null result throws a NullPointerException instead of
 * being injected.
 */
package com.prinetro.frames.photo.features.editor.common.services.imageloader.di;

import android.content.Context;

import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvideImageLoaderServiceFactory implements Factory<ImageLoaderService> {
  private final ImageLoaderModule module;

  private final Provider<Context> contextProvider;

  public ImageLoaderModule_ProvideImageLoaderServiceFactory(ImageLoaderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads the context provider again on every call and caches nothing here, so each get() reruns
   * the module method.
   */
  @Override
  public ImageLoaderService get() {
    return provideImageLoaderService(module, contextProvider.get());
  }

  public static ImageLoaderModule_ProvideImageLoaderServiceFactory create(ImageLoaderModule module,
      Provider<Context> contextProvider) {
    return new ImageLoaderModule_ProvideImageLoaderServiceFactory(module, contextProvider);
  }

  public static ImageLoaderService provideImageLoaderService(ImageLoaderModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoaderService(context));
  }
}
