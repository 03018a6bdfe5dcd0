/*
 * Wraps the constant from NotificationPermissionDialogVM_HiltModules.KeyModule.provide in a
 * stateless Boolean Factory, shared through a single lazily created instance.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog;

import dagger.internal.Factory;

public final class NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the shared holder instance rather than a new object. Sharing works because get reads
    // no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationPermissionDialogVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class initialization of this holder runs once, on the first call to create.
     */
    private static final NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPermissionDialogVM_HiltModules_KeyModule_ProvideFactory();
  }
}
