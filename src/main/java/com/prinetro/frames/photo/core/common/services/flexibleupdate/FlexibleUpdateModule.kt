/*
 * Hilt module in the singleton component that builds a FlexibleUpdateService from the application
 * context and the injected dispatcher provider.
 */
package com.prinetro.frames.photo.core.common.services.flexibleupdate

import android.content.Context
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object FlexibleUpdateModule {

    /**
     * Unscoped, so each injection point gets a new service instance with its own update manager
     * and listener.
     */
    @Provides
    fun provideFlexibleUpdateService(
        @ApplicationContext context: Context,
        dispatcherProvider: DispatcherProvider
    ): FlexibleUpdateService {
        return FlexibleUpdateService(context, dispatcherProvider)
    }
}
