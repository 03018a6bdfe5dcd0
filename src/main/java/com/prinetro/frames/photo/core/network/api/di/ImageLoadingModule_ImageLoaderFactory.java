/*
 * Supplies a Coil ImageLoader by passing the Context from its provider to
 * ImageLoadingModule.INSTANCE, which is a separate module from ApiModule; a null loader is
 * refused.
 */
package com.prinetro.frames.photo.core.network.api.di;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoadingModule_ImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> applicationProvider;

  public ImageLoadingModule_ImageLoaderFactory(Provider<Context> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageLoader get() {
    // Each call creates the loader through the module again, since no instance is held.
    return imageLoader(applicationProvider.get());
  }

  public static ImageLoadingModule_ImageLoaderFactory create(
      Provider<Context> applicationProvider) {
    return new ImageLoadingModule_ImageLoaderFactory(applicationProvider);
  }

  public static ImageLoader imageLoader(Context application) {
    // A NullPointerException is thrown on a null return.
    return Preconditions.checkNotNullFromProvides(ImageLoadingModule.INSTANCE.imageLoader(application));
  }
}
