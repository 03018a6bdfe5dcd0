/*
 * Hilt module that builds the frame feature's UI managers as application-wide singletons. Hilt
 * passes in the application context, the shared LoadImageManager and the ImagePickerService. It
 * wires the same image loader into both the preview manager and the gallery manager.
 */
package com.prinetro.frames.photo.features.frame.common.managers.di

import android.content.Context
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerService
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager
import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager
import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UiManagersModule {

    @Provides
    @Singleton
    fun providePrepareFrameEditorPreviewUseCase(
        @ApplicationContext context: Context,
        loadImageUseCase: LoadImageManager
    ) = PrepareFrameEditorPreviewUiManager(context, loadImageUseCase)

    /**
     * The transform manager keeps per-call values in its fields, and this single instance is
     * shared by every class that injects it.
     */
    @Provides
    @Singleton
    fun provideTransformUseCase() = TransformStickerUiManager()

    @Provides
    @Singleton
    fun provideReplaceAddSlotWithImageUseCase() = ReplaceAddSlotWithImageUiManager()

    @Provides
    @Singleton
    fun provideOpenGalleryUseCase(
        imagePickerService: ImagePickerService,
        loadImageUseCase: LoadImageManager
    ): OpenGalleryUiManager {
        return OpenGalleryUiManager(imagePickerService, loadImageUseCase)
    }
}
