/*
 * Hilt module that supplies one singleton CoroutineScope, tagged with ApplicationScope, whose
 * coroutines run on the IO dispatcher.
 */
package com.prinetro.frames.photo.core.database.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {
    @ApplicationScope
    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
