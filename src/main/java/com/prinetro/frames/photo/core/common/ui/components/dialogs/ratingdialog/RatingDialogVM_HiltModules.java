/*
 * Registers RatingDialogVM in two maps keyed by its class. BindsModule maps the class to the view
 * model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RatingDialogVM_HiltModules {
  private RatingDialogVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RatingDialogVM.class)
    public abstract ViewModel binds(RatingDialogVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RatingDialogVM.class)
    public static boolean provide() {
      // The value is always true; only the key carries information.
      return true;
    }
  }
}
