/*
 * Constructs NotificationPermissionDialogVM from five dependencies supplied through providers:
 * analytics, the shared dialogs manager, the notification permission dialog manager, the
 * notification permission manager and a dispatcher provider. The providers are stored once at
 * construction, either directly or through create. Each get call reads all five and forwards them
 * to newInstance, the single place that calls the view model constructor. A change to that
 * constructor's parameters must therefore be made in newInstance, get and the provider fields
 * together.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog;

import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager;
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionDialogVM_Factory implements Factory<NotificationPermissionDialogVM> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider;

  private final Provider<NotificationPermissionManager> notificationPermissionProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public NotificationPermissionDialogVM_Factory(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.notificationPermissionDialogManagerProvider = notificationPermissionDialogManagerProvider;
    this.notificationPermissionProvider = notificationPermissionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NotificationPermissionDialogVM get() {
    // Values are fetched in the same order as newInstance's parameters. All five types differ, so
    // swapping two arguments would fail to compile rather than silently mis-wire.
    return newInstance(analyticsServiceProvider.get(), dialogManagerProvider.get(), notificationPermissionDialogManagerProvider.get(), notificationPermissionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Invokes no provider; every dependency is resolved later, inside get.
   */
  public static NotificationPermissionDialogVM_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<NotificationPermissionManager> notificationPermissionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new NotificationPermissionDialogVM_Factory(analyticsServiceProvider, dialogManagerProvider, notificationPermissionDialogManagerProvider, notificationPermissionProvider, dispatcherProvider);
  }

  /**
   * Usable without any providers, for example when a caller already holds concrete dependencies
   * and wants the same construction path that get uses.
   */
  public static NotificationPermissionDialogVM newInstance(AnalyticsService analyticsService,
      DialogsManager dialogManager,
      NotificationPermissionDialogManager notificationPermissionDialogManager,
      NotificationPermissionManager notificationPermission, DispatcherProvider dispatcher) {
    return new NotificationPermissionDialogVM(analyticsService, dialogManager, notificationPermissionDialogManager, notificationPermission, dispatcher);
  }
}
