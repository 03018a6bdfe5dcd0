/*
 * Supplies the constant from GalleryPermissionDialogVM_HiltModules.KeyModule.provide as a Boolean
 * Factory, through one shared instance.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog;

import dagger.internal.Factory;

public final class GalleryPermissionDialogVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive result into a Boolean.
    return provide();
  }

  public static GalleryPermissionDialogVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GalleryPermissionDialogVM_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder only when create first touches it, and class initialization
   * creates INSTANCE once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final GalleryPermissionDialogVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new GalleryPermissionDialogVM_HiltModules_KeyModule_ProvideFactory();
  }
}
