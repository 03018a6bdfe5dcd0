/*
 * Builds the app's ads stack from AdsModule over real AnalyticsService, PerformanceService and
 * RemoteConfigService instances. On a Robolectric activity it checks two flows: the interstitial's
 * show-then-cooldown sequence, and the consent form opened from settings. setUp resets Firebase
 * and makes every dispatcher Unconfined, so coroutine work runs inline and only main-looper tasks
 * remain, which each test drains with idle or idleFor. In the interstitial test, configs are
 * loaded and the looper idled before the service is built from that config.
 */
package com.prinetro.frames.photo.core.common.services.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule
import com.prinetro.frames.photo.core.common.services.ads.interstitial.InterstitialAdServiceImpl
import com.prinetro.frames.photo.core.common.services.ads.interstitial.utils.AdActionType
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadDevConfiguratorConfigHelper
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadFirebaseRemoteConfigHelper
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.services.notification.NotificationServiceImpl
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
// The cooldown reads System.currentTimeMillis(): instrumenting its package lets Robolectric's clock drive it.
@Config(application = Application::class, instrumentedPackages = ["com.prinetro.frames.photo.core.common.services.ads.interstitial"])
class AdsServicesTest {
    /**
     * Rebuilt in setUp for each test. The googleCmp held here is the same instance handed to the
     * config service.
     */
    private lateinit var app: Application
    private lateinit var analytics: AnalyticsService
    private lateinit var googleCmp: GoogleCmp
    private lateinit var config: RemoteConfigService
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Clearing before initializing gives each test a single default FirebaseApp. Initializing
        // again without clearing would clash with the default app left by the previous test.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        // All three dispatchers are Unconfined, so work launched on any of them starts inline on
        // the calling thread instead of a pool.
        val dispatcher = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        }
        analytics = AnalyticsService(app, dispatcher)
        val performance = PerformanceService(FirebasePerformanceMetrics(), BenchmarkPerformanceMetrics(), ConsoleLogPerformanceMetrics())
        // The same GoogleCmp instance is passed on to RemoteConfigService below and used directly
        // by the consent test.
        googleCmp = AdsModule().provideGoogleCmp(analytics, performance)
        config = RemoteConfigService(LoadFirebaseRemoteConfigHelper(), LoadDevConfiguratorConfigHelper(), googleCmp, NotificationServiceImpl())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun interstitialShowsThenWaitsOutItsCooldown() {
        // Logged before loadConfigs, so the launch count already stands at two when configs and
        // the interstitial service are set up.
        repeat(2) { SharedPreference.logLaunch(app) }
        config.loadConfigs(activity) {}
        // Finishes the config load queued on the main looper before the service is built from that
        // config.
        shadowOf(Looper.getMainLooper()).idle()
        val module = AdsModule()
        val service = module.provideInterstitialAdService(
            config, analytics, module.provideLoadInterstitialAdHelper(app, config), module.provideShowInterstitialAdHelper()
        )
        // Collects each AdActionType passed to goNext, in call order, so the whole sequence can be
        // compared in one assertion at the end.
        val actions = mutableListOf<AdActionType>()
        val callBack = object : InterstitialAdServiceImpl.InterstitialCallBack {
            override fun goNext(adActionType: AdActionType) {
                actions += adActionType
            }
        }
        // Loads the ad, and the idle lets the load's callbacks run before the first show.
        service.load(activity)
        shadowOf(Looper.getMainLooper()).idle()

        // First show: INIT_SHOW, SHOWN, then DISMISS. The idle lets the ad's callbacks run through
        // to dismissal.
        service.show(callBack, "home")
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the dismissal the cooldown has not passed, so this show reports only
        // IS_NOT_TIME_TO_SHOW.
        service.show(callBack, "home")
        // Forty-five seconds of Robolectric time carry the instrumented clock past the cooldown,
        // so the third show starts again with INIT_SHOW. No idle follows it, so the list ends
        // there, without SHOWN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45))
        service.show(callBack, "home")

        assertEquals(
            listOf(
                AdActionType.INIT_SHOW, AdActionType.SHOWN, AdActionType.DISMISS,
                AdActionType.IS_NOT_TIME_TO_SHOW,
                AdActionType.INIT_SHOW,
            ),
            actions
        )
    }

    @Test
    fun privacyOptionsFromTheDrawerReportEachConsentStatus() {
        val seen = mutableListOf<GoogleCmpStatus>()
        // A MutableState that appends every value assigned to it, so each consent status GoogleCmp
        // writes is kept in order.
        val state = object : MutableState<GoogleCmpStatus> {
            override var value = GoogleCmpStatus.NONE
                set(status) {
                    field = status
                    seen += status
                }

            // Destructured reads and writes go through the same recording property, so writes made
            // that way are recorded too.
            override fun component1() = value
            override fun component2(): (GoogleCmpStatus) -> Unit = { value = it }
        }
        val events = FirebaseAnalytics.getInstance(app)
        // Baseline size. Events logged before this point are dropped in the final comparison, so
        // only those from loadGoogleCmp count.
        val before = events.loggedEvents.size
        var completions = 0

        // Opened as if from the settings drawer, with CMP enabled. The callback only counts how
        // many times it is called.
        googleCmp.loadGoogleCmp(activity, isEnabledCmp = true, consentState = state, managedFromSettings = true) {
            completions++
        }
        shadowOf(Looper.getMainLooper()).idle()

        // Three status changes, each matched by one analytics event in the same order. Over that
        // flow the completion callback runs twice.
        assertEquals(listOf(GoogleCmpStatus.MANUAL_REQUEST, GoogleCmpStatus.SHOW, GoogleCmpStatus.DISMISS), seen)
        assertEquals(2, completions)
        assertEquals(
            listOf("cmpManualRequest", "cmpShow", "cmpDismiss"),
            events.loggedEvents.drop(before).map { it.name }
        )
    }
}
