/*
 * Supplies the boolean that KeyModule contributes to Dagger. get delegates to provide, which
 * returns KeyModule's constant true, and create always returns one shared instance from a lazily
 * loaded holder.
 */
package com.prinetro.frames.photo.features.editor.presentation.viewmodel;

import dagger.internal.Factory;

public final class StickersPacksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StickersPacksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StickersPacksViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StickersPacksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StickersPacksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
