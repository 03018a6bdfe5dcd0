/*
 * Adapts an AppLovin MAX interstitial to the shared InterstitialAd interface. load runs in an IO
 * coroutine and first checks MaxStatus. When the SDK is initialized, load builds a new MAX
 * interstitial for the DTO's slot, reports onRequest, routes MAX listener events to the
 * InterstitialAdListener and starts loading. Otherwise it waits 500 ms, asks MaxAdHelper to
 * initialize with the constructor flags, and calls load again from the init callback. show
 * displays whichever interstitial the latest load created.
 */
package com.norbeza.group.android.sdk.ads.networks.max.interstitial

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAd
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.max.MaxStatus
import com.norbeza.group.android.sdk.ads.networks.max.helpers.MaxAdHelper
import com.norbeza.group.android.sdk.ads.networks.max.helpers.MaxInitOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaxInterstitialAd(
    private val activity: Activity,
    private val isEnabledVerboseLogging: Boolean,
    private val adTestingMode: Boolean,
    private val isEnabledGdpr: Boolean,
    private val isEnabledAdDebugger: Boolean,
) : InterstitialAd {

    /**
     * Stays null until a load runs with the SDK initialized, so show called before that does
     * nothing. Each such load replaces the previous ad.
     */
    private var interstitialAd: com.applovin.mediation.ads.MaxInterstitialAd? = null

    override fun load(ad: InterstitialAdDTO?, callBack: InterstitialAdListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val helper = MaxAdHelper.instance
            if (MaxStatus.isAlreadyInitialized()) {
                // A null DTO produces no ad and no listener callback.
                ad?.let {
                    interstitialAd = com.applovin.mediation.ads.MaxInterstitialAd(it.slot, activity)
                    callBack.onRequest()
                    interstitialAd!!.setListener(object : MaxAdListener {
                        override fun onAdLoaded(ad: MaxAd) {
                            callBack.onAdLoaded()
                        }
                        override fun onAdDisplayed(ad: MaxAd) {
                            callBack.onAdShown()
                        }
                        override fun onAdHidden(ad: MaxAd) {
                            callBack.onAdDismissed()
                        }
                        override fun onAdClicked(ad: MaxAd) {
                            callBack.onAdClicked()
                        }
                        // Load and display failures are both reported as onAdFailedToLoad with the
                        // code "-1" and MAX's error message.
                        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                            callBack.onAdFailedToLoad("-1", error.message)
                        }
                        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                            callBack.onAdFailedToLoad("-1", error.message)
                        }
                    })
                    interstitialAd?.loadAd()
                }
            } else {
                delay(500)
                helper.init(activity, MaxInitOptions(
                    isEnabledVerboseLogging, adTestingMode, isEnabledGdpr, isEnabledAdDebugger)) {
                    // If another initialization was already running, the helper calls back at once
                    // while MaxStatus is not yet initialized. This call then takes the else branch
                    // again, waiting another 500 ms each time until the status changes.
                    load(ad, callBack)
                }
            }
        }
    }

    override fun show() {
        interstitialAd?.showAd()
    }
}
