/*
 * Supplies the true flag from KeyModule.provide, boxed as a Boolean, for NetworkStateViewModel's
 * map entry.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel;

import dagger.internal.Factory;

public final class NetworkStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NetworkStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetworkStateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized on the first call to create, so the one shared instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final NetworkStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
