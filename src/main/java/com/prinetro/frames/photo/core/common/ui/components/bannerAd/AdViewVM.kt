/*
 * Hilt view model that hands BannerAdService and RemoteConfigService data to the banner
 * composable. Each getter forwards to one of those services, keyed by the AdKey name, and the two
 * state fields are the service's own MutableState objects, so reads and writes reach the service
 * directly.
 */
package com.prinetro.frames.photo.core.common.ui.components.bannerAd

import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModel
import com.prinetro.frames.photo.core.common.services.ads.banner.BannerAdService
import com.prinetro.frames.photo.core.common.services.ads.utils.AdKey
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.utils.ConfigKey
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdViewVM @Inject constructor(
    private val bannerAdService: BannerAdService,
    val config: RemoteConfigService,
    private val analyticsService: AnalyticsService,
) : ViewModel() {
    val adFrameLayout: MutableState<FrameLayout?> = bannerAdService.adFrameLayout

    val alreadyInitialized: MutableState<Boolean> = bannerAdService.isAlreadyInitialized

    fun getBannerAdSlots(key: AdKey) = bannerAdService.getBannerSlots(key.name)

    fun isEnabledAdTestingMode() = config.isEnabledAdTestingMode()
    fun isEnabledAdDebugger() = config.isEnabledAdDebugger()
    fun isEnabledGDPR() = config.allow(ConfigKey.IS_ENABLED_GDPR)

    fun getBannerAdsCallback(key: AdKey) =
        bannerAdService.getBannerAdListener(analyticsService, key.name)

    /**
     * True only when the service returns a non-null, non-empty slot list for the key's name.
     */
    fun hasValidAdSlot(key: AdKey): Boolean {
        val adSlot = bannerAdService.getBannerSlots(key.name)
        return !adSlot.isNullOrEmpty()
    }

    /**
     * AdView decides whether to show the banner from this remote-config check alone.
     */
    fun needToShowAd(): Boolean = config.needToUpdateDataAfterCmpChanges()

    // Banner height plus the padding above and below it
    fun getBoxBannerAdHeight(
        height: Dp,
        verticalPadding: Dp,
    ): Dp {
        // AdView passes marginBottom in as verticalPadding and it is doubled, so 90dp with 8dp
        // gives 106dp.
        return height + verticalPadding.times(2)
    }
}
