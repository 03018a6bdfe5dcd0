/*
 * Hilt module installed in the singleton component. It binds the DispatchersProvider interface to
 * CoroutineDispatchersProvider, so every injection of the interface receives that implementation.
 */
package com.prinetro.frames.photo.core.domain.di

import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.domain.utils.DispatchersProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DispatcherModule {
    @Binds
    abstract fun bindDispatchersProvider(dispatchersProvider: CoroutineDispatchersProvider): DispatchersProvider
}
