/*
 * Puts RemoteConfigViewModel into two Dagger maps keyed by its class. KeyModule contributes a true
 * marker, and BindsModule maps the same key to the view model bound as a ViewModel. Private
 * constructors prevent any instance of the holder or its modules.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemoteConfigViewModel_HiltModules {
  private RemoteConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RemoteConfigViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RemoteConfigViewModel.class)
    public abstract ViewModel binds(RemoteConfigViewModel viewModel);
  }
}
