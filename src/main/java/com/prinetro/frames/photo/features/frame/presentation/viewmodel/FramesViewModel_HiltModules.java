/*
 * Registers FramesViewModel with Hilt under its class key. KeyModule adds a true marker to a key
 * map, and BindsModule binds the instance into the ViewModel map under the same key.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FramesViewModel_HiltModules {
  private FramesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FramesViewModel.class)
    public static boolean provide() {
      // Presence marker only; the value carries no other meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FramesViewModel.class)
    public abstract ViewModel binds(FramesViewModel viewModel);
  }
}
