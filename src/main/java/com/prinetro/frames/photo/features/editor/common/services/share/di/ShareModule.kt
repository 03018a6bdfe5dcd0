/*
 * Registers the share feature's objects with Hilt at application scope, so each one is created
 * once and reused app-wide. ShareService is assembled from the application Context plus the
 * ShareHelper and GetShareElementsHelper that the other two providers here supply. Dagger resolves
 * those dependencies before calling provideShareService, so the order of the methods in the class
 * does not matter.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.di

import android.content.Context

import com.prinetro.frames.photo.features.editor.common.services.share.ShareService
import com.prinetro.frames.photo.features.editor.common.services.share.ShareServiceImpl
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.GetShareElementsHelper
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.GetShareElementsHelperImpl
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareHelper
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareHelperImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ShareModule {

    /**
     * A singleton lives as long as the app, so it takes the application Context; an Activity
     * Context held here would be kept alive past that Activity's life.
     */
    @Provides
    @Singleton
    fun provideShareService(
        @ApplicationContext mContext: Context,
        shareHelper: ShareHelper,
        getShareElementsHelper: GetShareElementsHelper
    ): ShareService =
        ShareServiceImpl(
            mContext,
            shareHelper,
            getShareElementsHelper
        )


    @Provides
    @Singleton
    fun provideGetShareElementsHelper(@ApplicationContext mContext: Context): GetShareElementsHelper =
        GetShareElementsHelperImpl(mContext)

    @Provides
    @Singleton
    fun provideShareHelper(): ShareHelper = ShareHelperImpl()

}
