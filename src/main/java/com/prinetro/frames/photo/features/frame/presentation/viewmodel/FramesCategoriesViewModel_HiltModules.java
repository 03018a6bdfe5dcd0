/*
 * Registers FramesCategoriesViewModel with Hilt under its class key in two Dagger multibound maps.
 * KeyModule puts a true marker into a key map, and BindsModule binds the view model itself into
 * the ViewModel map.
 */
package com.prinetro.frames.photo.features.frame.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FramesCategoriesViewModel_HiltModules {
  private FramesCategoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FramesCategoriesViewModel.class)
    public static boolean provide() {
      // The value only marks the key as present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FramesCategoriesViewModel.class)
    public abstract ViewModel binds(FramesCategoriesViewModel viewModel);
  }
}
