/*
 * Builds GalleryPermissionDialogVM instances from five stored providers: analytics, the dialogs
 * manager, the gallery permission dialog manager, the gallery permission manager and a dispatcher
 * provider. The constructor or create stores the providers once. Each get call then reads all five
 * and passes the values to newInstance, which is the one place that calls the view model
 * constructor. Apart from the stored providers, get calls share no state, so whether a dependency
 * instance is reused depends on how its own binding is scoped.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog;

import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager;
import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPermissionDialogVM_Factory implements Factory<GalleryPermissionDialogVM> {
  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DialogsManager> dialogManagerProvider;

  private final Provider<GalleryPermissionDialogManager> galleryPermissionDialogManagerProvider;

  private final Provider<GalleryPermissionManager> galleryPermissionProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public GalleryPermissionDialogVM_Factory(Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<GalleryPermissionDialogManager> galleryPermissionDialogManagerProvider,
      Provider<GalleryPermissionManager> galleryPermissionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.galleryPermissionDialogManagerProvider = galleryPermissionDialogManagerProvider;
    this.galleryPermissionProvider = galleryPermissionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GalleryPermissionDialogVM get() {
    // The providers are read here on every call rather than in the constructor, so dependencies
    // are resolved only when a view model is requested. The argument order matches the parameter
    // order of newInstance.
    return newInstance(analyticsServiceProvider.get(), dialogManagerProvider.get(), galleryPermissionDialogManagerProvider.get(), galleryPermissionProvider.get(), dispatcherProvider.get());
  }

  /**
   * Calls no provider. It only wraps the given providers in a new factory, and resolution waits
   * until get.
   */
  public static GalleryPermissionDialogVM_Factory create(
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DialogsManager> dialogManagerProvider,
      Provider<GalleryPermissionDialogManager> galleryPermissionDialogManagerProvider,
      Provider<GalleryPermissionManager> galleryPermissionProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GalleryPermissionDialogVM_Factory(analyticsServiceProvider, dialogManagerProvider, galleryPermissionDialogManagerProvider, galleryPermissionProvider, dispatcherProvider);
  }

  /**
   * Builds the view model straight from concrete dependencies without any providers. get delegates
   * here, so a change to the constructor's parameters needs updating only here and in get.
   */
  public static GalleryPermissionDialogVM newInstance(AnalyticsService analyticsService,
      DialogsManager dialogManager, GalleryPermissionDialogManager galleryPermissionDialogManager,
      GalleryPermissionManager galleryPermission, DispatcherProvider dispatcher) {
    return new GalleryPermissionDialogVM(analyticsService, dialogManager, galleryPermissionDialogManager, galleryPermission, dispatcher);
  }
}
