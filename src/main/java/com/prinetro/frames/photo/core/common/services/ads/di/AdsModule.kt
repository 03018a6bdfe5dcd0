/*
 * A Hilt module installed in the singleton component. It binds the ad service interfaces to their
 * implementations and builds the consent and tracker objects, each as one app-wide instance. The
 * interstitial service takes the load and show helpers provided here, so Hilt builds those helpers
 * first. The load helper receives the application context, while the activity used to create ads
 * reaches the service later through load(activity).
 */
package com.prinetro.frames.photo.core.common.services.ads.di

import android.content.Context
import com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdService
import com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdServiceImpl
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdServiceImpl
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.LoadInterstitialHelper
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.LoadInterstitialHelperImpl
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.ShowInterstitialHelper
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.ShowInterstitialHelperImpl
import com.prinetro.frames.photo.core.common.services.ads.myTracker.MyTracker
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AdsModule {
    /**
     * The service keeps the ad object, the saved activity and the pending callback, so the
     * singleton scope means every screen shares that state.
     */
    @Provides
    @Singleton
    fun provideInterstitialAdService(
        configService: RemoteConfigService,
        analyticsService: AnalyticsService,
        loadInterstitialHelper: LoadInterstitialHelper,
        showInterstitialHelper: ShowInterstitialHelper,
    ): InterstitialAdService = InterstitialAdServiceImpl(
        config = configService,
        analyticsService = analyticsService,
        loadInterstitialHelper = loadInterstitialHelper,
        showInterstitialHelper = showInterstitialHelper,
    )


    /**
     * The banner service depends only on remote config.
     */
    @Provides
    @Singleton
    fun provideBannerAdService(
        configService: RemoteConfigService,
    ): BannerAdService = BannerAdServiceImpl(configService)

    /**
     * Receives the application context, so this helper holds no activity.
     */
    @Provides
    @Singleton
    fun provideLoadInterstitialAdHelper(
        @ApplicationContext context: Context,
        configService: RemoteConfigService,
    ): LoadInterstitialHelper = LoadInterstitialHelperImpl(context, configService)

    /**
     * Has no dependencies; it tracks the wait between shows that the interstitial service queries
     * and updates.
     */
    @Provides
    @Singleton
    fun provideShowInterstitialAdHelper(): ShowInterstitialHelper = ShowInterstitialHelperImpl()

    @Provides
    @Singleton
    fun provideMyTrackerSdk(): MyTracker =
        MyTracker()

    /**
     * Built with the same two dependencies that the GoogleCmp constructor declares.
     */
    @Provides
    @Singleton
    fun provideGoogleCmp(
        analyticsService: AnalyticsService,
        performanceService: PerformanceService
    ): GoogleCmp =
        GoogleCmp(analyticsService, performanceService)
}
