/*
 * Registers LanguageVM in Dagger's multibinding maps, with both entries keyed lazily by the
 * LanguageVM class. BindsModule maps the key to the LanguageVM instance, upcast to ViewModel.
 * KeyModule maps the same key to true in a Boolean map.
 */
package com.prinetro.frames.photo.features.language.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageVM_HiltModules {
  private LanguageVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageVM.class)
    public abstract ViewModel binds(LanguageVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
