/*
 * Declares banner ad state as Compose MutableState, so readers recompose when the view or flag
 * changes. It also declares lookup of slot lists by config key and a factory for analytics-logging
 * listeners.
 */
package com.prinetro.frames.photo.core.common.services.ads.banner

import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener

interface BannerAdService {
    val adFrameLayout: MutableState<FrameLayout?>
    val isAlreadyInitialized: MutableState<Boolean>
    fun getBannerSlots(key: String): List<BannerAdDTO>?
    fun getBannerAdListener(analyticsService: AnalyticsService, key: String): BannerAdListener

}
