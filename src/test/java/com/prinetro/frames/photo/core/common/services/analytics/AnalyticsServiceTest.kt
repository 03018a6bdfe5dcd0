/*
 * Checks that AnalyticsService forwards an event both to Firebase Analytics and to YandexMetrica,
 * reading what each recorded through the lists they expose. Both tests build the service with
 * Unconfined dispatchers, log one event, then inspect only the last recorded entry on each side.
 */
package com.prinetro.frames.photo.core.common.services.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsServiceTest {

    @Test
    fun eventWithTwoParametersReachesBothAnalyticsServices() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Unconfined dispatchers run the service's launched work inline, so the event is recorded
        // by the time the assertions read it.
        val dispatcher = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        }

        // Two key/value pairs: source maps to the FRAME_EDITOR tag and count maps to "2". Both
        // must arrive as Firebase parameters under those keys.
        AnalyticsService(app, dispatcher).logEventWithTwoParameters(
            AnalyticsEvent.TEXT_DIALOG, AnalyticsEvent.SOURCE.tag, AnalyticsEvent.FRAME_EDITOR.tag, "count", "2"
        )

        val event = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("textDialog", event.name)
        assertEquals("frameEditor", event.params.getString("source"))
        assertEquals("2", event.params.getString("count"))
        // The Yandex side is a string. It must start with the event name and a space and contain
        // source=frameEditor. The string itself is the failure message.
        val reported = YandexMetrica.getReportedEvents().last()
        assertTrue(reported, reported.startsWith("textDialog ") && reported.contains("source=frameEditor"))
    }

    @Test
    fun actionEventIsLoweredAndCarriesTheActionExtra() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val dispatcher = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        }

        // A raw upper-case name plus an action. Firebase receives the lower-cased name, with the
        // action under an "action" parameter.
        AnalyticsService(app, dispatcher).logEvent("COMMON_BANNER_SLOTS", AnalyticsEvent.SUCCESS)

        val event = FirebaseAnalytics.getInstance(app).loggedEvents.last()
        assertEquals("common_banner_slots", event.name)
        assertEquals("success", event.params.getString("action"))
    }
}
