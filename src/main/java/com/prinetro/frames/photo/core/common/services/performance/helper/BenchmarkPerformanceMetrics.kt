/*
 * Marks system trace async sections for profiling, only in dev mode and on API 29 or higher;
 * otherwise both calls do nothing.
 */
package com.prinetro.frames.photo.core.common.services.performance.helper

import android.os.Build
import android.os.Trace
import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class BenchmarkPerformanceMetrics @Inject constructor() : PerformanceMetric {

    override fun startMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Start and end are paired by name and traceID, so both must match for the section
                // to close; distinct traceIDs let sections with the same name overlap.
                Trace.beginAsyncSection(performanceKey.name, performanceKey.traceID)
            }
        }
    }

    override fun stopMetric(performanceKey: PerformanceKey) {
        if (BuildConfigUtil.isDevMode()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Trace.endAsyncSection(performanceKey.name, performanceKey.traceID)
            }
        }
    }
}
