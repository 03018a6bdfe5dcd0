/*
 * Wraps KeyModule.provide as a Dagger factory. get boxes the constant true it returns, and create
 * hands back one lazily built factory from InstanceHolder.
 */
package com.prinetro.frames.photo.core.common.ui.components.bannerAd;

import dagger.internal.Factory;

public final class AdViewVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdViewVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdViewVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AdViewVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdViewVM_HiltModules_KeyModule_ProvideFactory();
  }
}
