/*
 * Runs the app's single launch sequence and hosts the Compose UI. Language setup happens first, in
 * attachBaseContext, before onCreate runs. onCreate then starts the flexible update check,
 * installs the splash screen, logs launch and analytics events and opens the launch dialog. It
 * also starts loading remote config, whose update callback then loads an interstitial ad, and
 * finally sets the Compose content. Network monitoring is switched on in onResume and off in
 * onPause, so it is active only while the activity is in the foreground. The update service is
 * torn down in onDestroy.
 */
@file:OptIn(ExperimentalMaterial3WindowSizeClassApi::class)

package com.prinetro.frames.photo.app.presentation

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.collectAsState
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.prinetro.frames.photo.app.presentation.viewmodel.NetworkStateViewModel
import com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel
import com.prinetro.frames.photo.app.ui.NiaApp
import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdService
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.flexibleupdate.FlexibleUpdateService
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.prinetro.frames.photo.core.designsystem.theme.AppTheme
import com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var dialogManager: DialogsManager

    @Inject
    lateinit var performanceService: PerformanceService

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var flexibleUpdateService: FlexibleUpdateService

    @Inject
    lateinit var interstitialAdService: InterstitialAdService

    /**
     * These view models are created lazily on first access, are scoped to this activity and
     * survive configuration changes.
     */
    private val networkStateViewModel: NetworkStateViewModel by viewModels()
    private val settingsViewModel: SettingsViewModel by viewModels()
    private val remoteConfigViewModel: RemoteConfigViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flexibleUpdateService.setupFlexibleUpdate(this)
        installSplashScreen()
        SharedPreference.logLaunch(this)
        analyticsService.logEventsOnAppLaunch()
        // The event name joins the stored language and the tag with an underscore, so a language
        // of "en" yields "en_" followed by the tag.
        analyticsService.logEvent("${SharedPreference.getAppLanguage(this)}_${AnalyticsEvent.LANGUAGE_DEFAULT.tag}")
        // The dialog runs in a new main-thread scope built here.
        dialogManager.open(
            DialogActionSource.OnCreateMainActivity,
            CoroutineScope(Dispatchers.Main)
        )

        // The interstitial ad loads only from this callback, so ad loading waits for the config
        // update.
        remoteConfigViewModel.loadConfigs(
            context = this,
            onConfigUpdated = {
                interstitialAdService.load(this)
            }
        )

        setContent {
            AppTheme {
                // collectAsState recomposes this content each time networkStatus emits, and the
                // current value is passed down as isOnline.
                val observeNetworkStatus =
                    networkStateViewModel.networkStatus.collectAsState().value
                NiaApp(
                    windowSizeClass = calculateWindowSizeClass(this),
                    isOnline = observeNetworkStatus,
                    settingsViewModel = settingsViewModel,
                    remoteConfigViewModel = remoteConfigViewModel
                )
                // This is placed after NiaApp in the composition, so the launch metric ends once
                // the UI tree has been built.
                performanceService.stopMetric(PerformanceKey.APP_LAUNCH)
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before onCreate, so resources resolve in the configured language from the
        // start.
        super.attachBaseContext(ContextWrapper(LanguageConfigService.setupLanguage(newBase)))
    }

    override fun onDestroy() {
        super.onDestroy()
        flexibleUpdateService.onDestroyFlexibleUpdate()
    }

    override fun onResume() {
        super.onResume()
        analyticsService.logEvent(AnalyticsEvent.OPEN_HOME_SCREEN.tag)
        networkStateViewModel.registerNetworkCallback()
        // The status is refreshed after registering, so the current state is read even if no
        // callback fires.
        networkStateViewModel.refreshNetworkStatus()
    }

    override fun onPause() {
        // This pairs with the registration in onResume, so every resume adds exactly one callback.
        networkStateViewModel.unregisterNetworkCallback()
        super.onPause()
    }
}
