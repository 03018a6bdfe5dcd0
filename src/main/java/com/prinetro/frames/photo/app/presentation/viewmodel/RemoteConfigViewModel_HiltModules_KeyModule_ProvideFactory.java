/*
 * Exposes KeyModule.provide for RemoteConfigViewModel as a Factory of Boolean, and create always
 * hands out the same instance.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel;

import dagger.internal.Factory;

public final class RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoteConfigViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on first access to this holder, so creation is lazy and happens once.
   */
  private static final class InstanceHolder {
    private static final RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoteConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
