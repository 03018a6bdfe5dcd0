/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. create() hands out one shared instance
 * held by InstanceHolder, and get() boxes the true value that provide() returns.
 */
package com.prinetro.frames.photo.features.language.presentation.viewmodel;

import dagger.internal.Factory;

public final class LanguageVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LanguageVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LanguageVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LanguageVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguageVM_HiltModules_KeyModule_ProvideFactory();
  }
}
