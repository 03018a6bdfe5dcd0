/*
 * Contributes NotificationPermissionDialogVM to two map multibindings keyed lazily by its class.
 * BindsModule supplies the view model as a ViewModel value, and KeyModule supplies true under the
 * same key.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NotificationPermissionDialogVM_HiltModules {
  /**
   * The private constructor keeps this outer holder from being instantiated; it only groups the
   * two modules.
   */
  private NotificationPermissionDialogVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NotificationPermissionDialogVM.class)
    public abstract ViewModel binds(NotificationPermissionDialogVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NotificationPermissionDialogVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
