/*
 * Checks that PerformanceService starts and stops a Firebase trace keyed by the PerformanceKey
 * name. It reads the static traces map of FirebasePerformanceMetrics and the traces
 * FirebasePerformance lists as sent. Robolectric's system clock is advanced between start and
 * stop, so the recorded duration is an exact number.
 */
package com.prinetro.frames.photo.core.common.services.performance

import android.app.Application
import com.google.firebase.perf.FirebasePerformance
import com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PerformanceServiceTest {

    @Test
    fun startThenStopSendsOneTimedTraceAndForgetsTheKey() {
        val service = PerformanceService(FirebasePerformanceMetrics(), BenchmarkPerformanceMetrics(), ConsoleLogPerformanceMetrics())
        // Counts are compared against this baseline, so traces sent before the test do not affect
        // the result.
        val sentBefore = FirebasePerformance.getInstance().sentTraces.size

        service.startMetric(PerformanceKey.APP_LAUNCH)
        // Starting stores an open trace under the enum's name, "APP_LAUNCH".
        assertTrue(FirebasePerformanceMetrics.traces.containsKey("APP_LAUNCH"))
        // Moves the clock exactly 250 ms, so the sent trace's duration comes out as 250.
        ShadowSystemClock.advanceBy(Duration.ofMillis(250))
        service.stopMetric(PerformanceKey.APP_LAUNCH)

        // Stopping removes the key as it sends the trace, which is why a second stop finds
        // nothing.
        assertFalse(FirebasePerformanceMetrics.traces.containsKey("APP_LAUNCH"))
        val sent = FirebasePerformance.getInstance().sentTraces
        // Exactly one trace more than the baseline, named after the key and lasting 250 ms.
        assertEquals(sentBefore + 1, sent.size)
        assertEquals("APP_LAUNCH", sent.last().name)
        assertEquals(250L, sent.last().durationMs)
        // A second stop finds no trace and sends nothing.
        service.stopMetric(PerformanceKey.APP_LAUNCH)
        assertEquals(sentBefore + 1, FirebasePerformance.getInstance().sentTraces.size)
    }
}
