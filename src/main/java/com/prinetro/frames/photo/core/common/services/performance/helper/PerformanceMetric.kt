package com.prinetro.frames.photo.core.common.services.performance.helper

import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey

/**
 *  PerformanceMetrics is set of ordered sequence of execution,either full wired process or small part
 *  e.g  App initialisation ,Screen Display
 *
 */
sealed interface PerformanceMetric {
    /**
     * Sealed, so implementers stay in this package; start and stop pair up by key.
     */
    fun startMetric(performanceKey: PerformanceKey)
    fun stopMetric(performanceKey: PerformanceKey)
}
