/*
 * Produces a NotificationPermissionDialogManager from an Android Context, an AnalyticsService and
 * a NotificationPermissionManager. The module and the three providers are kept from construction.
 * Each get call draws one value from every provider and forwards them with the module to the
 * static helper, which calls DialogsModule.provideNotificationPermissionDialogManager and checks
 * its result for null.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.di;

import android.content.Context;

import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideNotificationPermissionDialogManagerFactory implements Factory<NotificationPermissionDialogManager> {
  private final DialogsModule module;

  /**
   * Which Context this yields, such as the application or an activity, is decided by its binding,
   * not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<NotificationPermissionManager> permissionManagerProvider;

  public DialogsModule_ProvideNotificationPermissionDialogManagerFactory(DialogsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public NotificationPermissionDialogManager get() {
    // Providers are called left to right: context, then analytics, then permission manager. An
    // exception from any of them aborts before the module method is invoked.
    return provideNotificationPermissionDialogManager(module, contextProvider.get(), analyticsServiceProvider.get(), permissionManagerProvider.get());
  }

  public static DialogsModule_ProvideNotificationPermissionDialogManagerFactory create(
      DialogsModule module, Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<NotificationPermissionManager> permissionManagerProvider) {
    return new DialogsModule_ProvideNotificationPermissionDialogManagerFactory(module, contextProvider, analyticsServiceProvider, permissionManagerProvider);
  }

  public static NotificationPermissionDialogManager provideNotificationPermissionDialogManager(
      DialogsModule instance, Context context, AnalyticsService analyticsService,
      NotificationPermissionManager permissionManager) {
    // Throws NullPointerException when the module method returns null, so the caller always gets a
    // usable manager or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionDialogManager(context, analyticsService, permissionManager));
  }
}
