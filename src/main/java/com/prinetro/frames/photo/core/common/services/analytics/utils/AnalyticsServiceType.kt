/*
 * Enumerates analytics backend selectors, each carrying a display string.
 */
package com.prinetro.frames.photo.core.common.services.analytics.utils

enum class AnalyticsServiceType(
	val type: String,
) {
	YANDEX("Yandex"),
	FIREBASE("Firebase"),
	ALL("All")
}
