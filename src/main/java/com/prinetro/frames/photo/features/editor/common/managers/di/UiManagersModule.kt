/*
 * Hilt module that provides a single app-wide LoadImageManager built with the application context.
 */
package com.prinetro.frames.photo.features.editor.common.managers.di

import android.content.Context
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UiManagersModule {

    /**
     * Singleton scope means every consumer of LoadImageManager gets this same instance, created
     * once on first request.
     */
    @Singleton
    @Provides
    fun provideLoadImageUseCase(@ApplicationContext context: Context): LoadImageManager {
        return LoadImageManager(context)
    }


}
