/*
 * Adapts GalleryPermissionModule's provideGalleryPermissionManager method into a Factory. The
 * factory keeps the module instance and a PermissionManager provider. Each get call resolves a
 * PermissionManager and passes it, with the module, to the static helper. The helper calls the
 * module method and rejects a null result.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.di;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryPermissionModule_ProvideGalleryPermissionManagerFactory implements Factory<GalleryPermissionManager> {
  private final GalleryPermissionModule module;

  private final Provider<PermissionManager> permissionManagerProvider;

  public GalleryPermissionModule_ProvideGalleryPermissionManagerFactory(
      GalleryPermissionModule module, Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public GalleryPermissionManager get() {
    // The PermissionManager is fetched on every get, so each call hands the module whatever that
    // binding yields at that moment.
    return provideGalleryPermissionManager(module, permissionManagerProvider.get());
  }

  public static GalleryPermissionModule_ProvideGalleryPermissionManagerFactory create(
      GalleryPermissionModule module, Provider<PermissionManager> permissionManagerProvider) {
    return new GalleryPermissionModule_ProvideGalleryPermissionManagerFactory(module, permissionManagerProvider);
  }

  public static GalleryPermissionManager provideGalleryPermissionManager(
      GalleryPermissionModule instance, PermissionManager permissionManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of this binding never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryPermissionManager(permissionManager));
  }
}
