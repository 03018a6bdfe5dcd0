/*
 * Hilt module that supplies one app-wide BottomSheetUIHelper built on the application context.
 */
package com.prinetro.frames.photo.features.editor.common.helpers.di

import android.content.Context
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class HelpersModule{

    /**
     * Singleton scope means every injection shares this helper, and the application context
     * outlives any activity that uses it.
     */
    @Singleton
    @Provides
    fun provideBottomSheetUIHelper(@ApplicationContext context: Context) : BottomSheetUIHelper{
        return BottomSheetUIHelper(context)
    }


}
