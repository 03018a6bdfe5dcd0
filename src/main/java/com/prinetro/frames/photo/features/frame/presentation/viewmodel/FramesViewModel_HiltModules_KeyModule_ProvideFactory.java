/*
 * Wraps the FramesViewModel KeyModule marker as a Dagger Factory whose get always returns true.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel;

import dagger.internal.Factory;

public final class FramesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FramesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FramesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one instance is created on the first create call.
   */
  private static final class InstanceHolder {
    private static final FramesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FramesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
