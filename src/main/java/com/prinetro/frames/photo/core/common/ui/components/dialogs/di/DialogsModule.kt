/*
 * Registers Hilt providers that build one application-wide instance of each dialog manager. They
 * wire the application Context, the analytics service and the permission managers into the
 * concrete implementations. DialogsManager is assembled from three of these managers. The gallery
 * permission dialog manager is provided on its own and is not passed into DialogsManager.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.di

import android.content.Context
import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager
import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManagerImpl
import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManagerImpl
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManagerImpl
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManagerImpl
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DialogsModule {
    @Provides
    @Singleton
    fun provideRatePopUpManager(
        @ApplicationContext context: Context,
        analyticsService: AnalyticsService
    ): RatingDialogManager {
        return RatingDialogManagerImpl(context, analyticsService)
    }

    /**
     * This manager needs no dependencies. Its single instance is injected directly and is also the
     * one held inside DialogsManager.
     */
    @Provides
    @Singleton
    fun provideLoadingPopupManager(): LoadingDialogManager {
        return LoadingDialogManagerImpl()
    }

    /**
     * NotificationPermissionManager must be bound somewhere in the Hilt graph, otherwise Dagger
     * fails at compile time when resolving this provider.
     */
    @Provides
    @Singleton
    fun provideNotificationPermissionDialogManager(
        @ApplicationContext context: Context,
        analyticsService: AnalyticsService,
        permissionManager: NotificationPermissionManager
    ): NotificationPermissionDialogManager {
        return NotificationPermissionDialogManagerImpl(context, analyticsService, permissionManager)
    }

    /**
     * The gallery permission manager is the only dependency here; no Context or analytics service
     * is passed in.
     */
    @Provides
    @Singleton
    fun provideGalleryPermissionDialogManager(
        permissionManager: GalleryPermissionManager
    ): GalleryPermissionDialogManager {
        return GalleryPermissionDialogManagerImpl(permissionManager)
    }

    /**
     * Hilt resolves these three parameters through the singleton providers above. DialogsManager
     * therefore holds the same instances that other classes receive when they inject each manager
     * directly.
     */
    @Provides
    @Singleton
    fun provideDialogsManager(
        notificationPermissionDialogManager: NotificationPermissionDialogManager,
        ratePopUpManager: RatingDialogManager,
        loadingDialogManager: LoadingDialogManager
    ): DialogsManager {
        return DialogsManager(notificationPermissionDialogManager, ratePopUpManager, loadingDialogManager)
    }
}
