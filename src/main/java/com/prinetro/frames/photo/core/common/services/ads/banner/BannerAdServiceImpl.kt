/*
 * Supplies banner slot lists parsed from remote configuration, and listeners that turn ad
 * lifecycle callbacks into analytics events under the slot's key. Being scoped as a singleton, it
 * holds one shared frame layout and one initialized flag as Compose state. Every caller injected
 * from the same scope therefore sees the same banner view.
 */
package com.prinetro.frames.photo.core.common.services.ads.banner

import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.utils.JsonUtil
import com.google.gson.reflect.TypeToken
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BannerAdServiceImpl @Inject constructor(
    private val configService: RemoteConfigService
) : BannerAdService {

    /**
     * Starts null and stays null until some caller stores a banner view here.
     */
    override val adFrameLayout: MutableState<FrameLayout?> = mutableStateOf(null)
    override val isAlreadyInitialized: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each call builds a new listener bound to the given key. FAILED, SHOW, REQUEST, SUCCESS and
     * CLICK are logged; the other four callbacks do nothing.
     */
    override fun getBannerAdListener(
        analyticsService: AnalyticsService,
        key: String
    ) = object : BannerAdListener {
        // The error code and description are dropped; only the key and FAILED are logged.
        override fun onAdFailedToLoad(code: String, description: String) {
            analyticsService.logEvent(key, AnalyticsEvent.FAILED)
        }

        override fun onShow() {
            analyticsService.logEvent(key, AnalyticsEvent.SHOW)
        }

        override fun onRequest() {
            analyticsService.logEvent(key, AnalyticsEvent.REQUEST)
        }

        override fun onAdLoaded() {
            analyticsService.logEvent(key, AnalyticsEvent.SUCCESS)
        }

        override fun onAdClicked() {
            analyticsService.logEvent(key, AnalyticsEvent.CLICK)
        }

        override fun onImpression() {}

        override fun onLeftApplication() {}

        override fun onMobileAdsInitialized() {}

        override fun onReturnedToApplication() {}
    }

    override fun getBannerSlots(key: String): List<BannerAdDTO>? {
        // The key is lowercased first, so "MAIN" and "main" read the same entry. Firebase Remote
        // Config is read when the dev configurator reports it enabled; otherwise the dev
        // configurator's own value is used.
        val data = if (configService.loadDevConfiguratorConfigHelper.isEnabledFirebaseRemoteConfig()) {
            configService.loadFirebaseRemoteConfigHelper.read(key.lowercase(), String::class.java)
        } else {
            configService.loadDevConfiguratorConfigHelper.read(key.lowercase(), String::class.java)
        }

        // TypeToken keeps the generic ArrayList<BannerAdDTO> type at runtime, so Gson builds
        // BannerAdDTO objects instead of raw maps.
        val slotsType = object : TypeToken<ArrayList<BannerAdDTO>>() {}.type

        // data must be a JSON array string of BannerAdDTO. A missing or empty value gives null,
        // and so does malformed JSON.
        return JsonUtil.jsonToObjectOrNull(data as String?, slotsType)
    }
}
