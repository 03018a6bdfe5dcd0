package com.prinetro.frames.photo.core.network.api.di

import android.content.Context
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ImageLoadingModule {

    /**
     * The app's Coil loader (TemplateApplication hands it to Coil), with a short cross-fade.
     */
    @Provides
    @Singleton
    fun imageLoader(@ApplicationContext application: Context): ImageLoader =
        ImageLoader.Builder(application)
            .crossfade(true)
            .build()
}
