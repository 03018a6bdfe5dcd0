/*
 * Exposes the KeyModule marker for FramesCategoriesViewModel as a Dagger Factory. get boxes the
 * boolean from provide, which delegates to KeyModule.provide and so always yields true.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel;

import dagger.internal.Factory;

public final class FramesCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FramesCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FramesCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single factory instance when create first touches it.
   */
  private static final class InstanceHolder {
    private static final FramesCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FramesCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
