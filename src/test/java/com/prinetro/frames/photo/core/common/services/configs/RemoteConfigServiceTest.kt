/*
 * Runs RemoteConfigService.loadConfigs with its real Firebase and dev-configurator helpers and a
 * real GoogleCmp, then checks the values it ends with. The state reads LOADING right after the
 * call and LOADED once the main looper is drained. After that the boolean flags, the banner slots
 * parsed through BannerAdServiceImpl, the consent state and the completion callback are checked.
 */
package com.prinetro.frames.photo.core.common.services.configs

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdServiceImpl
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp
import com.prinetro.frames.photo.core.common.services.ads.utils.AdKey
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadDevConfiguratorConfigHelper
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadFirebaseRemoteConfigHelper
import com.prinetro.frames.photo.core.common.services.configs.utils.ConfigKey
import com.prinetro.frames.photo.core.common.services.configs.utils.RemoteConfigState
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.services.notification.NotificationServiceImpl
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigServiceTest {

    @Test
    fun loadConfigsReadsTheShippedDefaultsThenRunsTheConsentStep() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Reset and re-initialized, so the config helpers find a fresh default FirebaseApp.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        // Unconfined dispatchers keep the analytics work inline, leaving the main looper as the
        // only queue to drain.
        val dispatcher = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        }
        val analytics = AnalyticsService(app, dispatcher)
        val performance = PerformanceService(FirebasePerformanceMetrics(), BenchmarkPerformanceMetrics(), ConsoleLogPerformanceMetrics())
        val service = RemoteConfigService(
            LoadFirebaseRemoteConfigHelper(), LoadDevConfiguratorConfigHelper(), GoogleCmp(analytics, performance), NotificationServiceImpl()
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var completed = false

        service.loadConfigs(activity) { completed = true }
        // The load is asynchronous: until the main looper runs its queued work, the state stays
        // LOADING.
        assertEquals(RemoteConfigState.LOADING, service.remoteConfigState.value)
        // Draining the looper completes the load and the consent step before anything else is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(RemoteConfigState.LOADED, service.remoteConfigState.value)
        // In the loaded values, interstitial and CMP are enabled while GDPR is not.
        assertTrue(service.allow(ConfigKey.IS_INTERSTITIAL_ENABLED))
        assertTrue(service.allow(ConfigKey.IS_ENABLED_CMP))
        assertFalse(service.allow(ConfigKey.IS_ENABLED_GDPR))
        // Slots are looked up by the COMMON_BANNER_SLOTS key's name. The !! fails the test with a
        // NullPointerException if no slots are parsed.
        val slots = BannerAdServiceImpl(service).getBannerSlots(AdKey.COMMON_BANNER_SLOTS.name)!!
        // Two slots in order, ad_manager then yandex; the first has a safe height of 50.
        assertEquals(listOf("ad_manager", "yandex"), slots.map { it.mode })
        assertEquals(50, slots[0].safeAdHeight)
        // With CMP enabled, the consent state settles on NOT_REQUIRED, and the callback given to
        // loadConfigs has run by now.
        assertEquals(GoogleCmpStatus.NOT_REQUIRED, service.googleCmpState.value)
        assertTrue(completed)
    }
}
