/*
 * Produces the DialogsManager by delegating to DialogsModule.provideDialogsManager with a
 * notification-permission dialog manager, a rating dialog manager and a loading dialog manager.
 * The module instance and the three providers are fixed at construction. Every get call pulls one
 * value from each provider and hands them to the static provideDialogsManager, which rejects a
 * null result.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.di;

import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager;
import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideDialogsManagerFactory implements Factory<DialogsManager> {
  /**
   * Module instance whose provideDialogsManager holds the actual construction logic. It must be
   * kept because that method is called on an instance, not statically.
   */
  private final DialogsModule module;

  private final Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider;

  private final Provider<RatingDialogManager> ratePopUpManagerProvider;

  private final Provider<LoadingDialogManager> loadingDialogManagerProvider;

  public DialogsModule_ProvideDialogsManagerFactory(DialogsModule module,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    this.module = module;
    this.notificationPermissionDialogManagerProvider = notificationPermissionDialogManagerProvider;
    this.ratePopUpManagerProvider = ratePopUpManagerProvider;
    this.loadingDialogManagerProvider = loadingDialogManagerProvider;
  }

  @Override
  public DialogsManager get() {
    // Arguments are evaluated left to right, so the notification, rating and loading providers are
    // asked in that order, all before the module method runs.
    return provideDialogsManager(module, notificationPermissionDialogManagerProvider.get(), ratePopUpManagerProvider.get(), loadingDialogManagerProvider.get());
  }

  public static DialogsModule_ProvideDialogsManagerFactory create(DialogsModule module,
      Provider<NotificationPermissionDialogManager> notificationPermissionDialogManagerProvider,
      Provider<RatingDialogManager> ratePopUpManagerProvider,
      Provider<LoadingDialogManager> loadingDialogManagerProvider) {
    return new DialogsModule_ProvideDialogsManagerFactory(module, notificationPermissionDialogManagerProvider, ratePopUpManagerProvider, loadingDialogManagerProvider);
  }

  public static DialogsManager provideDialogsManager(DialogsModule instance,
      NotificationPermissionDialogManager notificationPermissionDialogManager,
      RatingDialogManager ratePopUpManager, LoadingDialogManager loadingDialogManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get never receive a null DialogsManager.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogsManager(notificationPermissionDialogManager, ratePopUpManager, loadingDialogManager));
  }
}
