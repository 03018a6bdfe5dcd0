/*
 * Dagger factory for ImagePickerVM: it keeps one ImagePickerService provider, and each get()
 * fetches a service from it and builds a new view model through newInstance, which callers can
 * also use directly.
 */
package com.prinetro.frames.photo.features.home.presentation;

import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImagePickerVM_Factory implements Factory<ImagePickerVM> {
  private final Provider<ImagePickerService> imgPickerServiceProvider;

  public ImagePickerVM_Factory(Provider<ImagePickerService> imgPickerServiceProvider) {
    this.imgPickerServiceProvider = imgPickerServiceProvider;
  }

  @Override
  public ImagePickerVM get() {
    return newInstance(imgPickerServiceProvider.get());
  }

  public static ImagePickerVM_Factory create(
      Provider<ImagePickerService> imgPickerServiceProvider) {
    return new ImagePickerVM_Factory(imgPickerServiceProvider);
  }

  // Builds the view model directly, bypassing the provider.
  public static ImagePickerVM newInstance(ImagePickerService imgPickerService) {
    return new ImagePickerVM(imgPickerService);
  }
}
