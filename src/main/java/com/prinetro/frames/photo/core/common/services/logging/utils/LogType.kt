/*
 * Log categories whose name becomes the tag suffix in Logger; every Analytics instance shares the
 * name Analytics, so its serviceType never reaches the tag.
 */
package com.prinetro.frames.photo.core.common.services.logging.utils

import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsServiceType

sealed class LogType(val name: String) {
    data class Analytics(val serviceType: AnalyticsServiceType) : LogType("Analytics")
    data object Ads : LogType("Ads")
    data object RemoteConfig : LogType("RemoteConfig")
    data object DevLogs : LogType("DevLogs")
    data object Performance : LogType("Performance")
    data object FlexibleUpdate : LogType("FlexibleUpdate")
    data object TokenLog : LogType("TokenLog")
}
