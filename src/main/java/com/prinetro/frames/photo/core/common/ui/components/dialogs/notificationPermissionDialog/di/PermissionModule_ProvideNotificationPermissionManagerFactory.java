/*
 * Supplies a NotificationPermissionManager to the dependency graph: get() pulls a Context and a
 * PermissionManager from their providers at call time and hands them, with the module, to the
 * module's provideNotificationPermissionManager. The static create and
 * provideNotificationPermissionManager methods let callers build the factory, or run the provision
 * directly, without going through get().
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.di;

import android.content.Context;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionModule_ProvideNotificationPermissionManagerFactory implements Factory<NotificationPermissionManager> {
  private final PermissionModule module;

  private final Provider<Context> mContextProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public PermissionModule_ProvideNotificationPermissionManagerFactory(PermissionModule module,
      Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionManager get() {
    // Both providers are resolved on each call, not when the factory is built, so every get() asks
    // the module again and returns whatever instance it yields.
    return provideNotificationPermissionManager(module, mContextProvider.get(), permissionManagerProvider.get());
  }

  public static PermissionModule_ProvideNotificationPermissionManagerFactory create(
      PermissionModule module, Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new PermissionModule_ProvideNotificationPermissionManagerFactory(module, mContextProvider, permissionManagerProvider);
  }

  public static NotificationPermissionManager provideNotificationPermissionManager(
      PermissionModule instance, Context mContext, PermissionManager permissionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionManager(mContext, permissionManager));
  }
}
