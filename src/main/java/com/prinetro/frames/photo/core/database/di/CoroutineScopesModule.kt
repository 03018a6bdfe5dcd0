package com.prinetro.frames.photo.core.database.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineScopesModule {
    /**
     * One scope for the whole app on the IO dispatcher. SupervisorJob keeps a failed child from
     * cancelling its siblings.
     */
    @ApplicationScope
    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
