/*
 * Dagger factory that builds NotificationPermissionDialogManagerImpl from three providers: an
 * Android Context, the AnalyticsService and the NotificationPermissionManager. The constructor and
 * create() only store the providers, and nothing is resolved until get() runs. newInstance()
 * carries out the construction shared by both paths.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission;

import android.content.Context;

import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionDialogManagerImpl_Factory implements Factory<NotificationPermissionDialogManagerImpl> {
  private final Provider<Context> mContextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NotificationPermissionManager> permissionManagerProvider;

  public NotificationPermissionDialogManagerImpl_Factory(Provider<Context> mContextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionDialogManagerImpl get() {
    // Resolves the Context, the analytics service and the permission manager in that order, then
    // builds a new manager. Repeated calls yield separate managers, though these may share
    // dependencies if the providers return the same objects.
    return newInstance(mContextProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get());
  }

  public static NotificationPermissionDialogManagerImpl_Factory create(
      Provider<Context> mContextProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    return new NotificationPermissionDialogManagerImpl_Factory(mContextProvider, analyticsServiceProvider, permissionManagerProvider);
  }

  /**
   * Parameter order must match the implementation's constructor: Context first, then analytics,
   * then the permission manager.
   */
  public static NotificationPermissionDialogManagerImpl newInstance(Context mContext,
      AnalyticsService analyticsService, NotificationPermissionManager permissionManager) {
    return new NotificationPermissionDialogManagerImpl(mContext, analyticsService, permissionManager);
  }
}
