/*
 * A Dagger Factory for ImagePickerModule's camera binding. The module instance is fixed when
 * create or the constructor runs. The PermissionManager is resolved inside get(), once per
 * request. The static provideCameraManager lets a caller pass both values in directly and reject a
 * null result in one step.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.di;

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager;
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera.CameraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new CameraManager around the provided PermissionManager.
 */
public final class ImagePickerModule_ProvideCameraManagerFactory implements Factory<CameraManager> {
  private final ImagePickerModule module;

  private final Provider<PermissionManager> permissionManagerProvider;

  public ImagePickerModule_ProvideCameraManagerFactory(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider) {
    this.module = module;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public CameraManager get() {
    // Each call fetches the permission manager again, so this factory shares one only if that
    // binding is scoped.
    return provideCameraManager(module, permissionManagerProvider.get());
  }

  public static ImagePickerModule_ProvideCameraManagerFactory create(ImagePickerModule module,
      Provider<PermissionManager> permissionManagerProvider) {
    return new ImagePickerModule_ProvideCameraManagerFactory(module, permissionManagerProvider);
  }

  public static CameraManager provideCameraManager(ImagePickerModule instance,
      PermissionManager permissionManager) {
    // checkNotNullFromProvides throws if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraManager(permissionManager));
  }
}
