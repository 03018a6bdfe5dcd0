/*
 * Records Firebase Performance custom traces in every build, keeping each started trace in a
 * shared map so stop can find it by key name.
 */
package com.prinetro.frames.photo.core.common.services.performance.helper

import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FirebasePerformanceMetrics @Inject constructor() : PerformanceMetric {
    companion object {
        val traces = mutableMapOf<String, Trace>()
    }
    override fun startMetric(performanceKey: PerformanceKey) {
        val traceMetric = Firebase.performance.newTrace(performanceKey.name)
        // A new start under the same name replaces the stored trace, so a later stop ends only the
        // newest one.
        setTrace(performanceKey.name, traceMetric)
        traceMetric.start()
    }
    override fun stopMetric(performanceKey: PerformanceKey) {
        // Stopping a name with no stored trace does nothing, and removal afterward makes a second
        // stop a no-op as well.
        getTrace(performanceKey.name)?.stop()
        deleteTrace(performanceKey.name)
    }
    private fun setTrace(key: String, value: Trace) {
        traces[key] = value
    }
    private fun deleteTrace(key: String) {
        traces.remove(key)
    }
    private fun getTrace(key: String): Trace? {
        return traces[key]
    }
}
