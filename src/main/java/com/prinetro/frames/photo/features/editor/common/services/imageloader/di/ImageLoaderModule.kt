/*
 * Hilt module that binds ImageLoaderService to ImageLoaderServiceImpl for the whole app.
 */
package com.prinetro.frames.photo.features.editor.common.services.imageloader.di

import android.content.Context
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderService
import com.prinetro.frames.photo.features.editor.common.services.imageloader.ImageLoaderServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ImageLoaderModule {

    /**
     * Singleton scope gives every consumer one shared loader. Consumers depend only on the
     * interface, so changing the implementation touches only this method. The loader is given the
     * application context, not an activity.
     */
    @Singleton
    @Provides
    fun provideImageLoaderService(@ApplicationContext context: Context): ImageLoaderService {
        return ImageLoaderServiceImpl(context)
    }


}
