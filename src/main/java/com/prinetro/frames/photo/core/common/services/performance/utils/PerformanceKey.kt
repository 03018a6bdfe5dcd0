/*
 * Lists traced operations, each tied to a fixed integer trace identifier.
 */
package com.prinetro.frames.photo.core.common.services.performance.utils

enum class PerformanceKey(val traceID: Int) {
    APP_LAUNCH(1),
    CMP_RESPONSE_NOT_REQUIRED(2),
    CMP_RESPONSE_SHOW(3)
}
