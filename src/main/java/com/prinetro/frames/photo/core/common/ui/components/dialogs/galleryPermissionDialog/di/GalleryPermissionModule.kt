/*
 * Hilt module that binds GalleryPermissionManager by wrapping whatever PermissionManager the graph
 * supplies in a GalleryPermissionManagerImpl.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.di

import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class GalleryPermissionModule {

    /**
     * Singleton scope in SingletonComponent means every injection site gets the same manager
     * instance for the lifetime of the application.
     */
    @Provides
    @Singleton
    fun provideGalleryPermissionManager(permissionManager: PermissionManager): GalleryPermissionManager {
        return GalleryPermissionManagerImpl(permissionManager)
    }
}
