package com.prinetro.frames.photo.features.editor.common.helpers.di

import android.content.Context
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class HelpersModule{

    /**
     * One helper for the whole app, built on the application context rather than any activity.
     */
    @Singleton
    @Provides
    fun provideBottomSheetUIHelper(@ApplicationContext context: Context) : BottomSheetUIHelper{
        return BottomSheetUIHelper(context)
    }


}
