/*
 * Drives OOKAdView's banner waterfall under Robolectric and checks it through Firebase Analytics.
 * loadBanner composes the view in a fresh activity with two entries, the given one and then a
 * Yandex demo entry, and idles the main looper. It returns the frame OOKAdView stored and the
 * "action" values of this run's "common_banner_slots" events, in order. Each test compares those
 * actions with the expected sequence and inspects the frame's child.
 */
package com.norbeza.group.android.sdk.ads

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil
import com.norbeza.group.android.sdk.ads.networks.ook.banner.ui.OOKAdView
import com.norbeza.group.android.sdk.ads.networks.yandex.YandexStatus
import com.google.firebase.FirebaseApp
import com.prinetro.frames.photo.core.common.services.ads.cmp.GoogleCmp
import com.prinetro.frames.photo.core.common.services.ads.di.AdsModule
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadDevConfiguratorConfigHelper
import com.prinetro.frames.photo.core.common.services.configs.helpers.LoadFirebaseRemoteConfigHelper
import com.prinetro.frames.photo.core.common.services.notification.NotificationServiceImpl
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.yandex.mobile.ads.banner.BannerAdView
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import com.prinetro.frames.photo.core.common.R as CommonR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OOKBannerWaterfallTest {

    @Test
    fun firstNetworkFailsNextLoadsAndTheFrameShowsItsAd() {
        // With mode "ad_manager" and an empty slot and client id, the first entry is expected to
        // log request then failed; the Yandex entry then logs request, success and show.
        val (frame, actions) = loadBanner(BannerAdDTO(mode = "ad_manager", slot = "", clientId = ""))
        assertEquals(listOf("request", "failed", "request", "success", "show"), actions)
        val shown = frame.getChildAt(0)
        // A count of 1 means the frame holds only the winning network's view, not the failed
        // one's.
        assertEquals(1, frame.childCount)
        assertTrue(shown is BannerAdView)
        // findText returns the first TextView text in depth-first order, so this is the first text
        // inside the Yandex view.
        assertEquals("Ad", (shown as ViewGroup).findText())
    }

    /** An entry of a network the app doesn't know passes the turn to the next one. */
    @Test
    fun unknownNetworkPassesToTheNext() {
        // Only one request is expected: the unknown entry logs no action before the Yandex entry
        // runs.
        val (frame, actions) = loadBanner(BannerAdDTO(mode = "unknown", slot = "x", clientId = ""))
        assertEquals(listOf("request", "success", "show"), actions)
        assertTrue(frame.getChildAt(0) is BannerAdView)
    }

    /** Shows the banner waterfall of first and then a Yandex entry; returns its frame and the actions logged. */
    private fun loadBanner(first: BannerAdDTO): Pair<FrameLayout, List<String?>> {
        // Each test starts with Yandex not yet initialized, as an app start does.
        YandexStatus.setInitialization(false)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Unconfined runs each service coroutine at once in the calling thread, so only the main
        // looper needs advancing.
        val dispatcher = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        }
        // Clearing the Firebase instances before initializing lets every test in the process start
        // from a fresh default app.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(app)
        val analyticsService = AnalyticsService(app, dispatcher)
        val performance = PerformanceService(FirebasePerformanceMetrics(), BenchmarkPerformanceMetrics(), ConsoleLogPerformanceMetrics())
        val config = RemoteConfigService(
            LoadFirebaseRemoteConfigHelper(), LoadDevConfiguratorConfigHelper(), GoogleCmp(analyticsService, performance), NotificationServiceImpl()
        )
        // This listener is the callBack handed to OOKAdView below.
        val listener = AdsModule().provideBannerAdService(config).getBannerAdListener(analyticsService, "COMMON_BANNER_SLOTS")
        val slots = listOf(
            first,
            BannerAdDTO(mode = "yandex", slot = "demo-banner-yandex", clientId = "", adHeight = 50),
        )
        // Starts null; OOKAdView sets it, and the !! on return fails the test if it never did.
        val frame = mutableStateOf<FrameLayout?>(null)
        val analytics = FirebaseAnalytics.getInstance(app)
        // Events already logged in this process are counted so that only this run's events are
        // read below.
        val eventsBefore = analytics.loggedEvents.size
        // Marks ads as requestable, matching the NOT_REQUIRED consent state passed to OOKAdView.
        GoogleCmpUtil.setCanRequestAds(true)
        // setup() takes the activity through create, start and resume, so setContent composes into
        // a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent {
            OOKAdView(
                id = CommonR.id.cards_banner,
                key = "common_banner_slots",
                frameLayoutCache = frame,
                alreadyInitialized = mutableStateOf(false),
                activity = activity,
                list = slots,
                height = 50.dp,
                backgroundColor = "#FFFFFF",
                placeholderImage = CommonR.drawable.ic_banner_ad_label,
                callBack = listener,
                isEnabledGdpr = false,
                isEnabledAdDebugger = false,
                cmpState = mutableStateOf(GoogleCmpStatus.NOT_REQUIRED),
            )
        }
        // Five 100 ms idles give posted ad work and its callbacks 500 ms of main-looper time.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // An event without an "action" parameter maps to null, hence the List<String?>.
        val actions = analytics.loggedEvents.drop(eventsBefore)
            .filter { it.name == "common_banner_slots" }.map { it.params.getString("action") }
        return frame.value!! to actions
    }

    private fun View.findText(): String? = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText() }
        else -> null
    }
}
