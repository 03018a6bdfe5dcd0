/*
 * A Dagger Factory for ImagePickerModule's gallery binding. It stores the module and a
 * PermissionManager provider, and calls that provider only when get() runs. The static
 * provideGalleryManager takes both values directly and applies the same null check.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.di;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.GalleryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new GalleryManager around the provided PermissionManager.
 */
public final class ImagePickerModule_ProvideGalleryManagerFactory implements Factory<GalleryManager> {
  private final ImagePickerModule module;

  private final Provider<PermissionManager> permissionManagerProvider;

  public ImagePickerModule_ProvideGalleryManagerFactory(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public GalleryManager get() {
    // The permission manager is fetched on every call, so this factory shares one only if that
    // binding is scoped.
    return provideGalleryManager(module, permissionManagerProvider.get());
  }

  public static ImagePickerModule_ProvideGalleryManagerFactory create(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider) {
    return new ImagePickerModule_ProvideGalleryManagerFactory(module, permissionManagerProvider);
  }

  public static GalleryManager provideGalleryManager(ImagePickerModule instance,
      PermissionManager permissionManager) {
    // A null from the module throws here rather than reaching the image picker service.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryManager(permissionManager));
  }
}
