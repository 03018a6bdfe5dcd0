/*
 * Registers InterstitialViewModel in two maps keyed lazily by its class. BindsModule binds the
 * view model itself as a ViewModel, and KeyModule adds true under the same key.
 */
package com.prinetro.frames.photo.core.common.ui.components.interstitialBtn;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterstitialViewModel_HiltModules {
  private InterstitialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterstitialViewModel.class)
    public abstract ViewModel binds(InterstitialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterstitialViewModel.class)
    public static boolean provide() {
      // Constant true; the key of the map entry is what matters.
      return true;
    }
  }
}
