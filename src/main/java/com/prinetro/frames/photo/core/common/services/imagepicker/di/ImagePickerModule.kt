/*
 * Binds the image-picker interfaces for Hilt in the application-wide component and constructs each
 * implementation directly. Both managers receive the injected PermissionManager. The service
 * provider takes the GalleryManager and CameraManager bound here, so swapping a manager's
 * implementation only means editing its provider.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.di

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerServiceImpl
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera.CameraManager
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera.CameraManagerImpl
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.GalleryManager
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.GalleryManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ImagePickerModule {

    /**
     * No scope annotation, so Dagger calls this for every injection of GalleryManager.
     */
    @Provides
    fun provideGalleryManager(permissionManager: PermissionManager): GalleryManager = GalleryManagerImpl(permissionManager = permissionManager)

    @Provides
    fun provideCameraManager(permissionManager: PermissionManager): CameraManager = CameraManagerImpl(permissionManager = permissionManager)

    /**
     * Named arguments map each injected dependency onto the matching constructor parameter.
     */
    @Provides
    fun provideImagePickerService(
        gallery: GalleryManager,
        camera: CameraManager,
        permission: PermissionManager
    ): ImagePickerService = ImagePickerServiceImpl(galleryManager = gallery, cameraManager = camera, permissionManager = permission)
}
