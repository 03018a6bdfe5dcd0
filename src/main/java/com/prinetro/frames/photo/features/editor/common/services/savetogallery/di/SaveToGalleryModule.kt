/*
 * Tells Hilt's app-wide component how to build the gallery-saving service and the bitmap-writing
 * helper it wraps, each as a single shared instance. The service receives the helper that
 * provideSavePngHelper supplies, so every injection gets these same two objects.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery.di

import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryService
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.SaveToGalleryServiceImpl
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelper
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelperImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SaveToGalleryModule {

    @Provides
    @Singleton
    fun provideSaveToGalleryUseCase(savePngHelper: SavePngHelper): SaveToGalleryService {
        return SaveToGalleryServiceImpl(savePngHelper)
    }

    @Provides
    @Singleton
    fun provideSavePngHelper(): SavePngHelper {
        return SavePngHelperImpl()
    }
}
