/*
 * Exposes LoadingDialogVM_HiltModules.KeyModule.provide as a Boolean Factory. create returns the
 * same lazily built instance each time, since the factory holds no state.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog;

import dagger.internal.Factory;

public final class LoadingDialogVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE.
    return provide();
  }

  public static LoadingDialogVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LoadingDialogVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LoadingDialogVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoadingDialogVM_HiltModules_KeyModule_ProvideFactory();
  }
}
