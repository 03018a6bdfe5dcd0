/*
 * Adds LoadingDialogVM to two class-keyed map multibindings. One maps the class to the view model
 * as a ViewModel, and the other maps the class to the constant true.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoadingDialogVM_HiltModules {
  private LoadingDialogVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoadingDialogVM.class)
    public abstract ViewModel binds(LoadingDialogVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoadingDialogVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
