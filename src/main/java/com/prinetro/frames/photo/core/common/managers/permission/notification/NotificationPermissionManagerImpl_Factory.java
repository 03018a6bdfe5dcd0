/*
 * Dagger factory for NotificationPermissionManagerImpl, which depends on both an Android Context
 * and the general PermissionManager. The constructor or create() captures the providers, and they
 * are consulted only when get() runs. newInstance() performs the construction for both paths.
 */
package com.prinetro.frames.photo.core.common.managers.permission.notification;

import android.content.Context;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionManagerImpl_Factory implements Factory<NotificationPermissionManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  public NotificationPermissionManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionManagerImpl get() {
    // The Context is resolved before the PermissionManager, and each call returns a distinct
    // NotificationPermissionManagerImpl.
    return newInstance(mContextProvider.get(), permissionManagerProvider.get());
  }

  public static NotificationPermissionManagerImpl_Factory create(
      Provider<Context> mContextProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new NotificationPermissionManagerImpl_Factory(mContextProvider, permissionManagerProvider);
  }

  /**
   * The argument order, Context then PermissionManager, mirrors the implementation's constructor.
   */
  public static NotificationPermissionManagerImpl newInstance(Context mContext,
      PermissionManager permissionManager) {
    return new NotificationPermissionManagerImpl(mContext, permissionManager);
  }
}
