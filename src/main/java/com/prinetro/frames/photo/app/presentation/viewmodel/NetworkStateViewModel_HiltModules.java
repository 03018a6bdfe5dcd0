/*
 * Registers NetworkStateViewModel in two Dagger maps under the same class key. KeyModule adds a
 * true flag, and BindsModule adds the view model itself as a ViewModel. The private constructors
 * keep the holder and both modules from being instantiated.
 */
package com.prinetro.frames.photo.app.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NetworkStateViewModel_HiltModules {
  private NetworkStateViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NetworkStateViewModel.class)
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
    @LazyClassKey(NetworkStateViewModel.class)
    public abstract ViewModel binds(NetworkStateViewModel viewModel);
  }
}
