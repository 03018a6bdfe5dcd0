/*
 * Tells Hilt how to build one FrameEditorUIController for the whole application, passing in the
 * four UI managers, the image loader and the analytics service it needs. Because the module is
 * installed in SingletonComponent and the method is marked @Singleton, every place that injects
 * the controller gets the same instance, so any state kept by it or its managers is shared.
 */
package com.prinetro.frames.photo.features.frame.common.controllers.di

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.frame.common.controllers.FrameEditorUIController
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager
import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager
import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UiControllersModule {
    /**
     * Hilt resolves each parameter from its own bindings, and the arguments go to the constructor
     * in the order they are declared.
     */
    @Singleton
    @Provides
    fun provideFrameEditorUiController(
        prepareFrameEditorPreviewUiManager: PrepareFrameEditorPreviewUiManager,
        transformStickerUiManager: TransformStickerUiManager,
        loadImageManager: LoadImageManager,
        replaceAddSlotWithImageUiManager: ReplaceAddSlotWithImageUiManager,
        openGalleryUiManager:OpenGalleryUiManager,
        analyticsService: AnalyticsService
    ): FrameEditorUIController = FrameEditorUIController(
        prepareFrameEditorPreviewUiManager,
        transformStickerUiManager,
        loadImageManager,
        replaceAddSlotWithImageUiManager,
        openGalleryUiManager,
        analyticsService
    )

}
