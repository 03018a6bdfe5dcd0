/*
 * Registers SnackbarViewModel with Hilt under its class key. KeyModule puts a true marker into a
 * key map, and BindsModule binds the view model itself into the ViewModel map.
 */
package com.prinetro.frames.photo.features.frame.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SnackbarViewModel_HiltModules {
  private SnackbarViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SnackbarViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SnackbarViewModel.class)
    public abstract ViewModel binds(SnackbarViewModel viewModel);
  }
}
