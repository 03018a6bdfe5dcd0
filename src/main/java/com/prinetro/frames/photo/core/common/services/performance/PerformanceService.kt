/*
 * Fans each start or stop request out to three metric back ends: console timing, Firebase traces
 * and system trace sections. Callers must pass the same key to start and stop, because each back
 * end matches the pair by that key.
 */
package com.prinetro.frames.photo.core.common.services.performance

import com.prinetro.frames.photo.core.common.services.performance.helper.BenchmarkPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.ConsoleLogPerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.helper.FirebasePerformanceMetrics
import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PerformanceService @Inject internal constructor(
    private val firebase: FirebasePerformanceMetrics,
    private val benchmark: BenchmarkPerformanceMetrics,
    private val consoleLog: ConsoleLogPerformanceMetrics
) {

    fun startMetric(metricType: PerformanceKey) {
        consoleLog.startMetric(metricType)
        firebase.startMetric(metricType)
        benchmark.startMetric(metricType)
    }

    /**
     * Stops run in the same order as starts, console first, so the console duration includes the
     * other back ends' start work but not their stop work.
     */
    fun stopMetric(metricType: PerformanceKey) {
        consoleLog.stopMetric(metricType)
        firebase.stopMetric(metricType)
        benchmark.stopMetric(metricType)
    }
}
