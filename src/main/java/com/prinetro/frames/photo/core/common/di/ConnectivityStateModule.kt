/*
 * Supplies the system ConnectivityManager to the singleton component, taken from the application
 * context; NetworkStateViewModel receives it this way. The method carries no scope annotation, so
 * each injection calls getSystemService again.
 */
package com.prinetro.frames.photo.core.common.di

import android.content.Context
import android.net.ConnectivityManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ConnectivityStateModule {

    @Provides
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
}
