/*
 * Hilt module that wires the network layer as app-wide singletons. NetworkService is built from
 * the graph's ConnectivityManager, and the receiver service is built on top of that
 * NetworkService.
 */
package com.prinetro.frames.photo.features.editor.common.services.network.di

import android.net.ConnectivityManager
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverService
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkReceiverServiceImpl
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkService
import com.prinetro.frames.photo.features.editor.common.services.network.NetworkServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Receives the singleton NetworkService from provideNetworkService, so receiver callbacks and
     * other callers share one connectivity checker.
     */
    @Provides
    @Singleton
    fun provideNetworkReceiverService(networkService: NetworkService): NetworkReceiverService {
        return NetworkReceiverServiceImpl(networkService)
    }

    @Provides
    @Singleton
    fun provideNetworkService(connectivityManager: ConnectivityManager): NetworkService {
        return NetworkServiceImpl(connectivityManager)
    }

}
