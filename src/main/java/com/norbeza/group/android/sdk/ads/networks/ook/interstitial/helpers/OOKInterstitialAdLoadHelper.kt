/*
 * Tries a list of interstitial ad entries in order until one loads, and builds a network-specific
 * ad object for each entry based on its mode. load picks the entry at loadIndex, stores it in ad,
 * and passes it a wrapping listener. That wrapper logs events, sets status to SUCCESS when an ad
 * loads, and on a load failure calls loadNextProvider, which calls load again with the next index.
 * status, loadIndex and adListener are shared across these calls, and status stays IN_PROGRESS
 * during fallback so that needToLoad lets later indexes through. The setters must run before load,
 * since the MAX branch reads their values when it builds its object.
 */
package com.norbeza.group.android.sdk.ads.networks.ook.interstitial.helpers

import android.app.Activity
import com.norbeza.group.android.sdk.ads.core.constants.AdMode
import com.norbeza.group.android.sdk.ads.core.constants.AdStatus
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.helpers.AdLogHelper
import com.norbeza.group.android.sdk.ads.core.helpers.LogData
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.facebook.interstitial.FacebookInterstitialAd
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil
import com.norbeza.group.android.sdk.ads.networks.google.interstitial.GoogleInterstitialAd
import com.norbeza.group.android.sdk.ads.networks.max.interstitial.MaxInterstitialAd
import com.norbeza.group.android.sdk.ads.networks.mytarget.interstitial.MyTargetInterstitialAd
import com.norbeza.group.android.sdk.ads.networks.yandex.interstitial.YandexInterstitialAd

internal class OOKInterstitialAdLoadHelper(
    private val activity: Activity,
    private val logHelper: AdLogHelper,
    private val adsList: List<InterstitialAdDTO>
) {
    /**
     * Kept so that fallback loads and calls that rely on the default arguments reuse the caller's
     * listener.
     */
    private var adListener: InterstitialAdListener? = null
    internal var ad: InterstitialAdDTO? = null
    /**
     * Index into adsList of the entry currently being tried; it only moves forward through
     * loadNextProvider.
     */
    private var loadIndex = 0
    private var isEnabledVerboseLogging = false
    private var adTestingMode = false
    private var isEnabledGdpr = false
    private var isEnabledAdDebugger = false
    /**
     * Starts at REQUEST. Within this class it becomes IN_PROGRESS on a load, SUCCESS when an ad
     * loads, and returns to REQUEST only after the last entry fails. While it is SUCCESS,
     * needToLoad blocks every load.
     */
    internal var status = AdStatus.REQUEST

    /**
     * The default arguments let a caller repeat the last index and listener. A call with index 0
     * while status is IN_PROGRESS does nothing, so a second request cannot restart a chain that is
     * already running.
     */
    fun load(loadIndex: Int = this.loadIndex, adListener: InterstitialAdListener? = this.adListener) {
        this.adListener = adListener
        this.loadIndex = loadIndex
        if (needToLoad()) {
            logHelper.log(data = LogData(message = "INITIALIZE_LOADING"))
            status = AdStatus.IN_PROGRESS
            // needToLoad has already checked loadIndex < adsList.size, so this index is in range.
            ad = adsList[loadIndex]
            when (ad?.mode) {
                AdMode.AD_MOB.key(), AdMode.AD_MANAGER.key() -> {
                    ad?.instance = GoogleInterstitialAd(activity)
                }
                AdMode.YANDEX.key() -> {
                    ad?.instance = YandexInterstitialAd(activity)
                }
                AdMode.MY_TARGET.key() -> {
                    ad?.instance = MyTargetInterstitialAd(activity)
                }
                AdMode.FACEBOOK.key() -> {
                    ad?.instance = FacebookInterstitialAd(activity)
                }
                AdMode.MAX.key() -> {
                    // Only this network receives the four settings flags, read at the moment the
                    // object is built.
                    ad?.instance = MaxInterstitialAd(activity, isEnabledVerboseLogging, adTestingMode, isEnabledGdpr, isEnabledAdDebugger)
                }
                else -> {
                    // No new instance is assigned here. The next provider in the list is tried
                    // instead.
                    logHelper.log(ad?.mode, ad?.slot, "FAILED", LogData("UNDEFINED_MODE"))
                    loadNextProvider("UNDEFINED_MODE", "Unknown ad mode: ${ad?.mode}")
                    return
                }
            }
            // A new wrapper is built for each attempt, but every wrapper reads ad and loadIndex
            // from this helper, so its logs name the entry currently being tried.
            ad?.instance?.load(ad, listenAdResponse(adListener))
        }
    }

    private fun listenAdResponse(callBack: InterstitialAdListener?) = object : InterstitialAdListener {
        override fun onRequest() {
            callBack?.onRequest()
        }
        override fun onAdLoaded() {
            logHelper.log(ad?.mode, ad?.slot, "SUCCESS",
                LogData(
                    action = "LOAD",
                    message = "Loaded on try: $loadIndex"
                )
            )
            status = AdStatus.SUCCESS
            callBack?.onAdLoaded()
        }
        override fun onMobileAdsInitialized() {
            logHelper.log(ad?.mode, ad?.slot, data = LogData(message = "INITIALIZE_MOBILE_ADS"))
            callBack?.onMobileAdsInitialized()
        }
        override fun onAdFailedToShow() {
            callBack?.onAdFailedToShow()
        }
        override fun onAdFailedToLoad(code: String, description: String) {
            // The next entry's load starts before the caller hears of this failure, so the caller
            // gets onAdFailedToLoad for every failed entry, not only the last. For example, with
            // entries A and B, when A fails, B's load begins and then the caller receives A's
            // failure.
            loadNextProvider(code, description)
            callBack?.onAdFailedToLoad(code, description)
        }
        override fun onAdShown() {
            logHelper.log(ad?.mode, ad?.slot, data = LogData(message = "AD_SHOWN"))
            callBack?.onAdShown()
        }
        override fun onAdDismissed() {
            logHelper.log(ad?.mode, ad?.slot, data = LogData(message = "AD_DISMISSED"))
            callBack?.onAdDismissed()
        }
        override fun onAdClicked() {
            logHelper.log(ad?.mode, ad?.slot, data = LogData(message = "AD_CLICKED"))
            callBack?.onAdClicked()
        }
        override fun onLeftApplication() {
            logHelper.log(ad?.mode, ad?.slot, data = LogData(message = "LEFT_APPLICATION"))
            callBack?.onLeftApplication()
        }
        override fun onReturnedToApplication() {
            logHelper.log(ad?.mode, ad?.slot, data = LogData(message = "RETURNED_TO_APPLICATION"))
            callBack?.onReturnedToApplication()
        }
        override fun onImpression() {
            logHelper.log(ad?.mode, ad?.slot, data = LogData(message = "ON_IMPRESSION"))
            callBack?.onImpression()
        }
        override fun onAdFailedToShowFullScreenContent(code: String, description: String) {
            logHelper.log(ad?.mode, ad?.slot, "FAILED",
                LogData(
                    action = "SHOW_FULL_SCREEN_CONTENT",
                    message = "Code: $code; Message: $description"
                )
            )
            callBack?.onAdFailedToShowFullScreenContent(code, description)
        }
    }

    // Falls back to the next provider in the list; resets to REQUEST once the list is exhausted.
    fun loadNextProvider(code: String, description: String) {
        logHelper.log(ad?.mode, ad?.slot, "FAILED",
            LogData(
                action = "LOAD",
                message = "Code: $code; Message: $description"
            )
        )
        // With three providers, a failure at index 2 gives nextLoad = 3, so status returns to REQUEST and
        // no more loads run.
        val nextLoad = loadIndex + 1
        if (nextLoad >= adsList.size) {
            status = AdStatus.REQUEST
        } else {
            // status is still IN_PROGRESS at this point, and with nextLoad above zero that passes
            // needToLoad.
            load(nextLoad, adListener)
        }
    }

    // Loading is allowed for a fresh request, or while a fallback to a later provider is in progress.
    private fun needToLoad() = GoogleCmpUtil.canRequestAds &&
            loadIndex < adsList.size &&
            ((loadIndex > 0 && status == AdStatus.IN_PROGRESS) || status == AdStatus.REQUEST)

    /**
     * Also forwards the flag to logHelper. The stored value reaches only MAX objects created after
     * this call.
     */
    fun setVerboseLogging(value: Boolean = false) {
        this.isEnabledVerboseLogging = value
        logHelper.setVerboseLogging(value)
    }

    fun setAdTestingMode(value: Boolean = false) {
        this.adTestingMode = value
    }

    fun enableGdprDialog(value: Boolean = false) {
        this.isEnabledGdpr = value
    }

    fun enableAdDebugger(value: Boolean = false) {
        this.isEnabledAdDebugger = value
    }
}
