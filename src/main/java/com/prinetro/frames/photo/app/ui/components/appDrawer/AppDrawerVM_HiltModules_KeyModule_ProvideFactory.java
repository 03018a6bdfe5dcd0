/*
 * Wraps AppDrawerVM_HiltModules.KeyModule.provide as a Factory of Boolean. create hands out one
 * shared instance held in InstanceHolder and built on first use.
 */
package com.prinetro.frames.photo.app.ui.components.appDrawer;

import dagger.internal.Factory;

public final class AppDrawerVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppDrawerVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppDrawerVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AppDrawerVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppDrawerVM_HiltModules_KeyModule_ProvideFactory();
  }
}
