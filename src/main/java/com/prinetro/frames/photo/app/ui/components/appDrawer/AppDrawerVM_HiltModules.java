/*
 * Adds AppDrawerVM to two Dagger multibinding maps keyed by its class. KeyModule contributes a
 * true marker, and BindsModule maps the same key to the AppDrawerVM binding as a ViewModel.
 */
package com.prinetro.frames.photo.app.ui.components.appDrawer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppDrawerVM_HiltModules {
  private AppDrawerVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppDrawerVM.class)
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
    @LazyClassKey(AppDrawerVM.class)
    public abstract ViewModel binds(AppDrawerVM viewModel);
  }
}
