/*
 * Loads one banner by walking a prioritised list of network configurations, falling back to the
 * next entry whenever the current one fails. load picks adsList[loadIndex], builds the matching
 * network ad and hands it a wrapping listener; failures go through loadNextProvider, which calls
 * load again with the next index until the list runs out. status, loadIndex, ad and
 * alreadyLoadedFirstTime are shared between these paths and gate repeat calls through needToLoad.
 * The setter flags only affect ads created or loaded after they are set.
 */
package com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers

import android.app.Activity
import android.widget.FrameLayout

import com.norbeza.group.android.sdk.ads.core.constants.AdMode
import com.norbeza.group.android.sdk.ads.core.constants.AdStatus
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.helpers.AdLogHelper
import com.norbeza.group.android.sdk.ads.core.helpers.LogData
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.networks.facebook.banner.FacebookBannerAd
import com.norbeza.group.android.sdk.ads.networks.google.banner.GoogleBannerAd
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil
import com.norbeza.group.android.sdk.ads.networks.max.banner.MaxBannerAd
import com.norbeza.group.android.sdk.ads.networks.mytarget.banner.MyTargetBannerAd
import com.norbeza.group.android.sdk.ads.networks.yandex.banner.YandexBannerAd

internal class OOKBannerAdLoadHelper(
    private val activity: Activity,
    private val logHelper: AdLogHelper,
    private val adsList: List<BannerAdDTO>
) {
    private var adListener: BannerAdListener? = null

    /**
     * REQUEST means a new load may start; IN_PROGRESS is set while a network is loading and
     * cleared on success or when every entry has failed.
     */
    internal var status: AdStatus = AdStatus.REQUEST
    private var adView: FrameLayout? = null
    /**
     * Stays at the last attempted entry, so a later load without an explicit index resumes there:
     * if entry 0 failed and entry 1 loaded, the next call starts at 1.
     */
    private var loadIndex: Int = 0
    private var id: Int = 0
    internal var ad: BannerAdDTO? = null
    private var isEnabledVerboseLogging: Boolean = false
    private var adTestingMode: Boolean = false
    private var isEnabledGdpr: Boolean = false
    private var isEnabledAdDebugger: Boolean = false
    private var isEnabledMaxAutoRefresh: Boolean = false
    /**
     * Suppresses repeat onAdLoaded callbacks when a network reloads the same banner; onRequest
     * clears it.
     */
    private var alreadyLoadedFirstTime: Boolean = false
    private var height: Int = 90

    /**
     * loadIndex and adListener default to the values stored from the previous call, height
     * defaults to 90 regardless of what was stored.
     */
    fun load(
        id: Int,
        key: String,
        loadIndex: Int = this.loadIndex,
        height: Int = 90,
        adListener: BannerAdListener? = this.adListener
    ) {
        this.id = id
        this.height = height
        this.adListener = adListener
        this.loadIndex = loadIndex
        // Fields are stored before this check so that a skipped call still records the caller's
        // id, height and listener.
        if (!needToLoad()) return
        adView = activity.findViewById(id)
        // Returns with status unchanged, so a later call can retry once the view exists.
        if (adView == null) {
            logHelper.log(data = LogData(action = "AD_VIEW_NOT_FOUND"))
            return
        }
        logHelper.log(key = key, data = LogData(action = "INITIALIZE_LOADING"))
        status = AdStatus.IN_PROGRESS
        // Indexing is in range because needToLoad already required loadIndex < adsList.size.
        ad = adsList[loadIndex]
        when (ad?.mode) {
            AdMode.AD_MOB.key(), AdMode.AD_MANAGER.key() -> {
                ad?.instance = GoogleBannerAd(activity)
            }

            AdMode.YANDEX.key() -> {
                ad?.instance = YandexBannerAd(activity)
            }

            AdMode.MY_TARGET.key() -> {
                ad?.instance = MyTargetBannerAd(activity)
            }

            AdMode.MAX.key() -> {
                ad?.instance = MaxBannerAd(
                    activity,
                    isEnabledVerboseLogging,
                    isEnabledGdpr,
                    isEnabledAdDebugger,
                    isEnabledMaxAutoRefresh
                )
            }

            AdMode.FACEBOOK.key() -> {
                ad?.instance = FacebookBannerAd(activity)
            }

            else -> {
                logHelper.log(
                    ad?.mode,
                    ad?.slot,
                    "FAILED",
                    LogData("UNDEFINED_MODE")
                )
                // An unknown mode is treated like a load failure and moves straight to the next
                // entry.
                loadNextProvider(key, "UNDEFINED_MODE", "Unknown mode: ${ad?.mode}")
                return
            }
        }

        // The wrapped listener logs each event before forwarding it to the caller's listener.
        ad?.instance?.load(
            adTestingMode,
            adView!!,
            height,
            ad,
            listenAdResponse(key, adListener)
        )
    }

    private fun listenAdResponse(
        key: String,
        callBack: BannerAdListener?
    ): BannerAdListener {
        return object : BannerAdListener {
            override fun onMobileAdsInitialized() {
                logHelper.log(
                    ad?.mode,
                    ad?.slot,
                    key,
                    LogData(action = "INITIALIZE_MOBILE_ADS")
                )
                callBack?.onMobileAdsInitialized()
            }

            override fun onAdClicked() {
                logHelper.log(
                    ad?.mode,
                    ad?.slot,
                    key,
                    LogData(action = "AD_CLICKED")
                )
                callBack?.onAdClicked()
            }

            override fun onLeftApplication() {
                logHelper.log(
                    ad?.mode,
                    ad?.slot,
                    key,
                    LogData(action = "LEFT_APPLICATION")
                )
                callBack?.onLeftApplication()
            }

            override fun onReturnedToApplication() {
                logHelper.log(
                    ad?.mode,
                    ad?.slot,
                    key,
                    LogData(action = "RETURNED_TO_APPLICATION")
                )
                callBack?.onReturnedToApplication()
            }

            override fun onRequest() {
                // A new request from the network re-arms the one-time onAdLoaded callback.
                alreadyLoadedFirstTime = false

                callBack?.onRequest()
            }

            override fun onShow() {

            }

            override fun onImpression() {
                logHelper.log(
                    ad?.mode,
                    ad?.slot,
                    key,
                    LogData(action = "ON_IMPRESSION")
                )
                callBack?.onImpression()
            }

            override fun onAdLoaded() {
                // Success reopens the gate so the next load call passes needToLoad.
                status = AdStatus.REQUEST

                if (!alreadyLoadedFirstTime) {
                    alreadyLoadedFirstTime = true
                    logHelper.log(
                        ad?.mode,
                        ad?.slot,
                        key,
                        LogData(
                            "SUCCESS", "LOAD",
                            "Loaded on try: $loadIndex"
                        )
                    )

                    callBack?.onAdLoaded()
                }

                logHelper.log(
                    ad?.mode,
                    ad?.slot,
                    key,
                    LogData(
                        "AD_SHOWN", "LOAD",
                        "Show on try: $loadIndex"
                    )
                )

                // Unlike onAdLoaded, onShow is forwarded on every successful load, including
                // refreshes.
                callBack?.onShow()
            }

            override fun onAdFailedToLoad(code: String, description: String) {
                // The next entry is started before the caller hears of the failure, so the caller
                // may see it while a fallback is already in progress.
                loadNextProvider(
                    key,
                    code,
                    description
                )
                callBack?.onAdFailedToLoad(code, description)
            }
        }
    }

    fun loadNextProvider(key: String, code: String, description: String) {
        logHelper.log(
            ad?.mode,
            ad?.slot,
            key,
            LogData(
                "FAILED", "LOAD",
                "Code: $code; Message: $description"
            )
        )

        val nextLoad = loadIndex + 1
        // With 3 entries, a failure at index 2 gives nextLoad 3, which stops the chain and reopens
        // the gate.
        if (nextLoad >= adsList.size) status = AdStatus.REQUEST
        else {
            load(id, key, nextLoad, height, adListener)
        }
    }

    fun needToLoad(): Boolean {
        // A first attempt is refused while one is in progress, but a fallback (index above 0) is
        // allowed through; e.g. index 0 with IN_PROGRESS returns false, index 1 with IN_PROGRESS
        // returns true.
        return GoogleCmpUtil.canRequestAds &&
                loadIndex < adsList.size &&
                ((loadIndex > 0 && status == AdStatus.IN_PROGRESS) ||
                        status == AdStatus.REQUEST)

    }

    /**
     * Also passes the flag to the log helper; for MAX it only applies to ads created afterwards.
     */
    fun setVerboseLogging(value: Boolean = false) {
        isEnabledVerboseLogging = value
        logHelper.setVerboseLogging(isEnabledVerboseLogging)
    }

    fun setAdTestingMode(value: Boolean = false) {
        adTestingMode = value
    }

    fun enableGdprDialog(value: Boolean = false) {
        isEnabledGdpr = value
    }

    fun enableAdDebugger(value: Boolean = false) {
        isEnabledAdDebugger = value
    }

    fun enableMaxAutoRefresh(value: Boolean = false) {
        isEnabledMaxAutoRefresh = value
    }

    /**
     * Destroys only the network ad of the most recent attempt.
     */
    fun destroy() {
        ad?.instance?.destroy()
    }
}
