/*
 * Produces a GalleryPermissionDialogManager by passing a GalleryPermissionManager from the stored
 * provider to the DialogsModule instance method of the same name. Each get call queries the
 * provider once, then the static helper invokes the module and checks the result.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.di;

import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager;
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ProvideGalleryPermissionDialogManagerFactory implements Factory<GalleryPermissionDialogManager> {
  private final DialogsModule module;

  private final Provider<GalleryPermissionManager> permissionManagerProvider;

  public DialogsModule_ProvideGalleryPermissionDialogManagerFactory(DialogsModule module,
      Provider<GalleryPermissionManager> permissionManagerProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public GalleryPermissionDialogManager get() {
    // The provider is looked up anew per call. Whether it returns the same manager each time
    // depends on how that provider was bound.
    return provideGalleryPermissionDialogManager(module, permissionManagerProvider.get());
  }

  public static DialogsModule_ProvideGalleryPermissionDialogManagerFactory create(
      DialogsModule module,
      Provider<GalleryPermissionManager> permissionManagerProvider) {
    return new DialogsModule_ProvideGalleryPermissionDialogManagerFactory(module, permissionManagerProvider);
  }

  public static GalleryPermissionDialogManager provideGalleryPermissionDialogManager(
      DialogsModule instance, GalleryPermissionManager permissionManager) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryPermissionDialogManager(permissionManager));
  }
}
