/*
 * Presents the SnackbarViewModel KeyModule marker as a Dagger Factory. get boxes the result of
 * provide, which is always true.
 */
package com.prinetro.frames.photo.features.frame.ui;

import dagger.internal.Factory;

public final class SnackbarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SnackbarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SnackbarViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created when create first loads this holder.
   */
  private static final class InstanceHolder {
    private static final SnackbarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SnackbarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
