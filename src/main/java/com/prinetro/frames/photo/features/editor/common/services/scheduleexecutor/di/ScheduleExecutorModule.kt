/*
 * Provides a ScheduleExecutorService to Hilt at ViewModel scope by building a
 * ScheduleExecutorServiceImpl with the argument 300.
 */
package com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.di

import com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.ScheduleExecutorService
import com.prinetro.frames.photo.features.editor.common.services.scheduleexecutor.ScheduleExecutorServiceImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class ScheduleExecutorModule {

    /**
     * This provider has no scope annotation, so each injection request inside a ViewModel
     * component gets a new instance.
     */
    @Provides
    fun provideScheduleExecutorUseCase(): ScheduleExecutorService =
        ScheduleExecutorServiceImpl(300)

}
