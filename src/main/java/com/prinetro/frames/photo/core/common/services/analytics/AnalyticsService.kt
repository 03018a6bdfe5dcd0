/*
 * Sends analytics events to Firebase Analytics, Yandex Metrica or both, and records crashes in
 * Crashlytics. Every public method builds an event name and an extras map, then funnels into one
 * of two logEvent workers: one names the event by an AnalyticsEvent tag, the other by a raw
 * string. Each worker writes a debug log line, then reports on the IO dispatcher, so callers never
 * wait for delivery.
 */
package com.prinetro.frames.photo.core.common.services.analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsServiceType
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.HashMap
import javax.inject.Inject

class AnalyticsService @Inject constructor(
    context: Context,
    private val dispatcher: DispatcherProvider
) {
    /**
     * Created once per service instance from the injected context, then reused by every report.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Routes an enum event by its tag; reportTo picks the destinations, and ALL sends to Yandex
     * first, then Firebase.
     */
    private fun logEvent(
        event: AnalyticsEvent,
        reportTo: AnalyticsServiceType = AnalyticsServiceType.ALL,
        extras: Map<String, Any> = mapOf()
    ) {
        // A new scope per call means the method returns at once, and two events may reach the SDKs
        // in either order.
        CoroutineScope(dispatcher.io).launch {
            val message = event.tag
            Logger.d(key = LogType.Analytics(reportTo), value = message, extras = extras)
            when (reportTo) {
                AnalyticsServiceType.FIREBASE -> {
                    // Each map entry becomes a Bundle pair; values must be types bundleOf accepts,
                    // such as String, or it throws inside this coroutine.
                    firebaseAnalytics.logEvent(message, bundleOf(*extras.toList().toTypedArray()))
                }
                AnalyticsServiceType.YANDEX -> {
                    YandexMetrica.reportEvent(message, extras)
                }
                AnalyticsServiceType.ALL -> {
                    YandexMetrica.reportEvent(message, extras)
                    firebaseAnalytics.logEvent(message, bundleOf(*extras.toList().toTypedArray()))
                }
            }
        }
    }

    /**
     * Same routing as the enum worker, but the string is used verbatim as the event name.
     */
    fun logEvent(
        event: String,
        reportTo: AnalyticsServiceType = AnalyticsServiceType.ALL,
        extras: Map<String, Any> = mapOf()
    ) {
        CoroutineScope(dispatcher.io).launch {
            Logger.d(key = LogType.Analytics(reportTo), value = event, extras = extras)
            when (reportTo) {
                AnalyticsServiceType.FIREBASE -> {
                    firebaseAnalytics.logEvent(event, bundleOf(*extras.toList().toTypedArray()))
                }
                AnalyticsServiceType.YANDEX -> {
                    YandexMetrica.reportEvent(event, extras)
                }
                AnalyticsServiceType.ALL -> {
                    YandexMetrica.reportEvent(event, extras)
                    firebaseAnalytics.logEvent(event, bundleOf(*extras.toList().toTypedArray()))
                }
            }
        }
    }


    /**
     * Reports the launch event to both services with no extras.
     */
    fun logEventsOnAppLaunch() {
        logEvent(event = AnalyticsEvent.LAUNCH_APP)
    }

    fun logEvent(event: AnalyticsEvent, extras: Map<String, Any> = mapOf()) {
        logEvent(event = event, reportTo = AnalyticsServiceType.ALL, extras = extras)
    }

    /**
     * With a single argument Kotlin picks this overload over the one above, since it needs no
     * default value.
     */
    fun logEvent(event: AnalyticsEvent) {
        logEvent(event = event, reportTo = AnalyticsServiceType.ALL, extras = mapOf())
    }

    fun logEvent(eventName: String) {
        logEvent(event = eventName, reportTo = AnalyticsServiceType.ALL, extras = mapOf())
    }
    /**
     * Lowercases both names: for eventName "Edit" and an event tagged "SAVE", it sends "edit" with
     * extras {action: "save"}.
     */
    fun logEvent(eventName: String, event: AnalyticsEvent) {
        val map: MutableMap<String, Any> = HashMap()
        map["action"] = event.tag.lowercase()
        logEvent(event = eventName.lowercase(), reportTo = AnalyticsServiceType.ALL, extras = map)
    }

    fun logEventWithParameter(
        event: AnalyticsEvent,
        parameter: String,
        value: String,
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map[parameter] = value
        return logEvent(event = event, reportTo = AnalyticsServiceType.ALL, extras = map)
    }

    /**
     * Keys go into a HashMap, so if parameter1 equals parameter2, only value2 is sent.
     */
    fun logEventWithTwoParameters(
        event: AnalyticsEvent,
        parameter1: String,
        value1: String,
        parameter2: String,
        value2: String,
    ) {
        val map: MutableMap<String, Any> = HashMap()
        map[parameter1] = value1
        map[parameter2] = value2
        return logEvent(event = event, reportTo = AnalyticsServiceType.ALL, extras = map)
    }

    /**
     * Records the exception in Crashlytics at once on the calling thread, then reports the event
     * to both services asynchronously.
     */
    fun logCrash(event: AnalyticsEvent, e: Exception) {
        val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(e)
        logEvent(event = event, reportTo = AnalyticsServiceType.ALL, extras = mapOf())
    }
}
