/*
 * Hilt module that binds the notification interface in the app-wide singleton component.
 */
package com.prinetro.frames.photo.core.common.services.notification.di

import com.prinetro.frames.photo.core.common.services.notification.NotificationService
import com.prinetro.frames.photo.core.common.services.notification.NotificationServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class NotificationModule {
    @Provides
    fun provideNotificationService(): NotificationService {
        // The provider is unscoped and calls the constructor directly, so each injection gets a
        // new instance.
        return NotificationServiceImpl()
    }
}
