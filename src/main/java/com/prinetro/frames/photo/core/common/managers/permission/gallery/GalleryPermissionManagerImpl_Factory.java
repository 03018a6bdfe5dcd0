/*
 * Dagger factory that builds GalleryPermissionManagerImpl on top of the general PermissionManager
 * interface, so the gallery manager receives whatever PermissionManager the provider returns.
 */
package com.prinetro.frames.photo.core.common.managers.permission.gallery;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPermissionManagerImpl_Factory implements Factory<GalleryPermissionManagerImpl> {
  private final Provider<PermissionManager> permissionManagerProvider;

  public GalleryPermissionManagerImpl_Factory(
      Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public GalleryPermissionManagerImpl get() {
    // Resolves the PermissionManager only at this point and wraps it in a new
    // GalleryPermissionManagerImpl on each call.
    return newInstance(permissionManagerProvider.get());
  }

  public static GalleryPermissionManagerImpl_Factory create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new GalleryPermissionManagerImpl_Factory(permissionManagerProvider);
  }

  /**
   * Can be used without Dagger when a PermissionManager is already at hand.
   */
  public static GalleryPermissionManagerImpl newInstance(PermissionManager permissionManager) {
    return new GalleryPermissionManagerImpl(permissionManager);
  }
}
