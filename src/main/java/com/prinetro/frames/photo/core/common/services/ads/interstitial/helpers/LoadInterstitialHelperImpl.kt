package com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers

import android.content.Context
import com.prinetro.frames.photo.core.common.services.ads.interstitial.utils.InterstitialConfigs
import com.prinetro.frames.photo.core.common.services.ads.utils.AdKey
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.utils.ConfigKey
import com.prinetro.frames.photo.core.common.utils.JsonUtil
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.google.gson.reflect.TypeToken
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import javax.inject.Inject

class LoadInterstitialHelperImpl @Inject constructor(
    private val context: Context,
    private val configService: RemoteConfigService,
) : LoadInterstitialHelper {

    /**
     * Both the remote flag and the launch count must pass; with a limit of 2, a count of 1 fails
     * and 2 passes.
     */
    override fun needToLoadInterstitial(): Boolean {
        return configService.allow(ConfigKey.IS_INTERSTITIAL_ENABLED)
                && SharedPreference.countNrOfAppLaunches(context) >= InterstitialConfigs.LOAD_INTERSTITIAL_ON_LAUNCH_LIMIT
    }

    override fun getInterstitialAdSlots(): List<InterstitialAdDTO>? {
        // The enum name is lowercased, so INTERSTITIAL_SLOTS is read as "interstitial_slots" and
        // the config key must be lowercase.
        val key = AdKey.INTERSTITIAL_SLOTS.name.lowercase()
        // Slots come from Firebase Remote Config when it is enabled, otherwise from the dev configurator
        val interstitialConfig = if (configService.loadDevConfiguratorConfigHelper.isEnabledFirebaseRemoteConfig()) {
            configService.loadFirebaseRemoteConfigHelper.read(key, String::class.java)
        } else {
            configService.loadDevConfiguratorConfigHelper.read(key, String::class.java)
        }
        // TypeToken keeps the generic element type, so Gson builds InterstitialAdDTO objects
        // rather than untyped maps. An empty value gives null, and so does malformed JSON.
        val interstitialListType = object : TypeToken<ArrayList<InterstitialAdDTO>>() {}.type
        return JsonUtil.jsonToObjectOrNull(interstitialConfig, interstitialListType)
    }
}
