/*
 * Returns the constant true from InterstitialViewModel_HiltModules.KeyModule through a stateless
 * factory whose create() always returns the same shared instance.
 */
package com.prinetro.frames.photo.core.common.ui.components.interstitialBtn;

import dagger.internal.Factory;

public final class InterstitialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InterstitialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InterstitialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialized on first use, creating INSTANCE lazily and exactly
   * once.
   */
  private static final class InstanceHolder {
    private static final InterstitialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterstitialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
