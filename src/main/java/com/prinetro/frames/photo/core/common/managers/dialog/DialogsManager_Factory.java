/*
 * Dagger factory that builds DialogsManager objects from three providers: one each for the
 * notification-permission, rating and loading dialog managers. The constructor and create() only
 * store the providers, and nothing is resolved until get() runs, so each dependency is looked up
 * at request time. create() is the static way to build the factory. newInstance() is the
 * construction step that get() uses and that direct callers with ready dependencies can also use.
 */
package com.prinetro.frames.photo.core.common.managers.dialog;

import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogsManager_Factory implements Factory<DialogsManager> {
  private final Provider<NotificationPermissionDialogManager> permissionManagerProvider;

  private final Provider<RatingDialogManager> ratePopUpManagerProvider;

  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  public DialogsManager_Factory(
      Provider<NotificationPermissionDialogManager> permissionManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.ratePopUpManagerProvider = ratePopUpManagerProvider;
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  @Override
  public DialogsManager get() {
    // Each call asks every provider again and returns a fresh DialogsManager. Java evaluates
    // arguments left to right, so the permission manager is resolved first, then the rating
    // manager, then the loading manager.
    return newInstance(permissionManagerProvider.get(), ratePopUpManagerProvider.get(), loadingDialogManagerProvider.get());
  }

  public static DialogsManager_Factory create(
      Provider<NotificationPermissionDialogManager> permissionManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    return new DialogsManager_Factory(permissionManagerProvider, ratePopUpManagerProvider, loadingDialogManagerProvider);
  }

  public static DialogsManager newInstance(
      NotificationPermissionDialogManager permissionManager, RatingDialogManager ratePopUpManager,
      LoadingDialogManager loadingDialogManager) {
    return new DialogsManager(permissionManager, ratePopUpManager, loadingDialogManager);
  }
}
