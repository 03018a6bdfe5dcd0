/*
 * Dagger factory that builds GalleryPermissionDialogManagerImpl from a single
 * GalleryPermissionManager provider, putting off the provider lookup until get() is called.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission;

import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPermissionDialogManagerImpl_Factory implements Factory<GalleryPermissionDialogManagerImpl> {
  private final Provider<GalleryPermissionManager> permissionManagerProvider;

  public GalleryPermissionDialogManagerImpl_Factory(
      Provider<GalleryPermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public GalleryPermissionDialogManagerImpl get() {
    // There is no caching here: each call resolves the provider and constructs a new manager, so
    // any sharing must come from the provider itself.
    return newInstance(permissionManagerProvider.get());
  }

  public static GalleryPermissionDialogManagerImpl_Factory create(
      Provider<GalleryPermissionManager> permissionManagerProvider) {
    return new GalleryPermissionDialogManagerImpl_Factory(permissionManagerProvider);
  }

  /**
   * Static construction path used by get(); callers that already hold a GalleryPermissionManager
   * can call it directly.
   */
  public static GalleryPermissionDialogManagerImpl newInstance(
      GalleryPermissionManager permissionManager) {
    return new GalleryPermissionDialogManagerImpl(permissionManager);
  }
}
