/*
 * A Dagger Factory that builds the ImagePickerService from a GalleryManager, a CameraManager and a
 * PermissionManager through ImagePickerModule. The gallery and camera managers come from the two
 * sibling factories, which each also ask for a PermissionManager. Nothing here links the three
 * permission lookups to one another. All three providers are resolved only inside get().
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.di;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService;
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera.CameraManager;
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.GalleryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new ImagePickerService from the three provided managers.
 */
public final class ImagePickerModule_ProvideImagePickerServiceFactory implements Factory<ImagePickerService> {
  private final ImagePickerModule module;

  private final Provider<GalleryManager> galleryProvider;

  private final Provider<CameraManager> cameraProvider;

  private final Provider<PermissionManager> permissionProvider;

  public ImagePickerModule_ProvideImagePickerServiceFactory(ImagePickerModule module,
      Provider<GalleryManager> galleryProvider, Provider<CameraManager> cameraProvider,
      Provider<PermissionManager> permissionProvider) {
    this.module = module;
    this.galleryProvider = galleryProvider;
    this.cameraProvider = cameraProvider;
    this.permissionProvider = permissionProvider;
  }

  @Override
  public ImagePickerService get() {
    // Resolution runs gallery, camera, then permission. With an unscoped PermissionManager
    // binding, the service's own permission manager can be a different instance from the ones held
    // by the gallery and camera managers.
    return provideImagePickerService(module, galleryProvider.get(), cameraProvider.get(), permissionProvider.get());
  }

  public static ImagePickerModule_ProvideImagePickerServiceFactory create(ImagePickerModule module,
      Provider<GalleryManager> galleryProvider, Provider<CameraManager> cameraProvider,
      Provider<PermissionManager> permissionProvider) {
    return new ImagePickerModule_ProvideImagePickerServiceFactory(module, galleryProvider, cameraProvider, permissionProvider);
  }

  public static ImagePickerService provideImagePickerService(ImagePickerModule instance,
      GalleryManager gallery, CameraManager camera, PermissionManager permission) {
    // The argument order must match ImagePickerModule.provideImagePickerService. A null result
    // throws at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideImagePickerService(gallery, camera, permission));
  }
}
