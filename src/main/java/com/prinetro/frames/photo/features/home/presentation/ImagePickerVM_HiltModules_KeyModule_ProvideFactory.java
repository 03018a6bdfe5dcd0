/*
 * Factory for the KeyModule entry of ImagePickerVM: it holds no state, so create() always returns
 * one shared instance, and get() boxes the true that ImagePickerVM_HiltModules.KeyModule.provide()
 * returns.
 */
package com.prinetro.frames.photo.features.home.presentation;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImagePickerVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ImagePickerVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImagePickerVM_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized, and the instance created, on the first create() call.
  private static final class InstanceHolder {
    private static final ImagePickerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImagePickerVM_HiltModules_KeyModule_ProvideFactory();
  }
}
