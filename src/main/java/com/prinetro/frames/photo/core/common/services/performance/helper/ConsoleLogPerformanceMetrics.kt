/*
 * Measures wall-clock durations in dev mode and logs them under the performance log type; outside
 * dev mode neither call records or logs anything.
 */
package com.prinetro.frames.photo.core.common.services.performance.helper

import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ConsoleLogPerformanceMetrics @Inject constructor() : PerformanceMetric {
    companion object {
        /**
         * Shared by every instance and keyed by key name; a second start with the same name
         * overwrites the earlier time.
         */
        private val metrics = mutableMapOf<String, Long>()
    }

    override fun startMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode()) {
            metrics[performanceKey.name] = System.currentTimeMillis()
        }
    }

    override fun stopMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode()) {
            val startTime = metrics[performanceKey.name]
            // A stop with no prior start logs nothing. The entry is kept, so a repeated stop times
            // again from the same start; e.g. start at 1000 ms and stop at 1250 ms logs "NAME: 250
            // Ms".
            if (startTime != null) {
                val elapsedTime = System.currentTimeMillis() - startTime
                Logger.d(
                    LogType.Performance,
                    "${performanceKey.name}: $elapsedTime Ms"
                )
            }
        }
    }
}
