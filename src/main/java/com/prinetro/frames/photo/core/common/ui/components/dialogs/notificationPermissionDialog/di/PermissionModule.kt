/*
 * Registers the permission managers in the app-wide Hilt graph and builds both from the
 * application context. The notification manager gets its PermissionManager from Hilt, which
 * obtains it from providePermissionManager. The two providers are therefore linked through the
 * graph, not by a direct call.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.di

import android.content.Context
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManagerImpl
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PermissionModule {

    @Provides
    @Singleton
    fun provideNotificationPermissionManager(
        @ApplicationContext mContext: Context,
        permissionManager: PermissionManager
    ): NotificationPermissionManager {
        return NotificationPermissionManagerImpl(
            mContext,
            permissionManager
        )
    }

    /**
     * This provider is unscoped, so each injection point gets a new PermissionManagerImpl. The
     * singleton notification manager is built once and keeps the one it received.
     */
    @Provides
    fun providePermissionManager(@ApplicationContext context: Context): PermissionManager {
        return PermissionManagerImpl(context)
    }
}
