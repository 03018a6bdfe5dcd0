/*
 * Registers StickersPacksViewModel in Hilt's view-model map. BindsModule enters the class as a
 * ViewModel under a lazy class key, and KeyModule puts a boolean under that same key.
 */
package com.prinetro.frames.photo.features.editor.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StickersPacksViewModel_HiltModules {
  private StickersPacksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StickersPacksViewModel.class)
    public abstract ViewModel binds(StickersPacksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickersPacksViewModel.class)
    public static boolean provide() {
      // We just want a boolean added to the map so that we know its key.
      return true;
    }
  }
}
