/*
 * Supplies the constant true from RatingDialogVM_HiltModules.KeyModule. The factory is stateless,
 * so create() hands back one shared instance.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog;

import dagger.internal.Factory;

public final class RatingDialogVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RatingDialogVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RatingDialogVM_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE on first access to this class, lazily and once.
   */
  private static final class InstanceHolder {
    private static final RatingDialogVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new RatingDialogVM_HiltModules_KeyModule_ProvideFactory();
  }
}
