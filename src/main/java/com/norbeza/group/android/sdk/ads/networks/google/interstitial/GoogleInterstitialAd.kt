/*
 * Wraps Google Ad Manager interstitials behind the InterstitialAd interface and forwards SDK
 * events to an InterstitialAdListener. load first makes sure the Mobile Ads SDK is initialized,
 * using the GoogleStatus flag, and calls itself again from the init callback before requesting an
 * ad for the DTO's slot. A successful load stores the ad in mInterstitialAd, which show reads, so
 * show has an effect only after a load succeeds and before that ad is dismissed. Each loaded ad
 * gets its own full-screen callback that relays show, dismiss, impression and click events.
 */
package com.norbeza.group.android.sdk.ads.networks.google.interstitial

import android.app.Activity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAd
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.google.GoogleStatus

/**
 * Google Ad Manager interstitial ad integration.
 */
class GoogleInterstitialAd(private val activity: Activity) : InterstitialAd {

    /**
     * Set only in onAdLoaded, and cleared on a failed load or when this same ad is dismissed; null
     * makes show a no-op.
     */
    private var mInterstitialAd: AdManagerInterstitialAd? = null

    override fun load(ad: InterstitialAdDTO?, callBack: InterstitialAdListener) {
        // The flag is set only inside the init completion callback, so every load call made before
        // that callback runs takes this branch and calls initialize again.
        if (!GoogleStatus.isInitialized()) {
            MobileAds.initialize(this@GoogleInterstitialAd.activity) {
                callBack.onMobileAdsInitialized()
                // The flag is set before the recursive call so that the call takes the request
                // branch instead of initializing again.
                GoogleStatus.setInitialization(true)
                load(ad, callBack)
            }
        } else {
            val adRequest = AdManagerAdRequest.Builder().build()
            // Reported only on the initialized path, just before the asynchronous request is sent.
            callBack.onRequest()
            // The DTO's slot is used as the ad unit id, so ad must be non-null here; the result
            // arrives later through the callback object.
            AdManagerInterstitialAd.load(
                this@GoogleInterstitialAd.activity,
                ad!!.slot,
                adRequest,
                object : AdManagerInterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Clearing the field means a failed load also drops any ad kept from an
                        // earlier successful load, so show does nothing afterwards.
                        mInterstitialAd = null
                        callBack.onAdFailedToLoad(
                            adError.code.toString(),
                            adError.message
                        )
                    }

                    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                        mInterstitialAd = interstitialAd
                        callBack.onAdLoaded()

                        // Attached after onAdLoaded is reported, but before any show call can
                        // display the ad.
                        mInterstitialAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                /** Called when fullscreen content failed to show.  */
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    callBack.onAdFailedToShowFullScreenContent(
                                        adError.code.toString(),
                                        adError.message
                                    )
                                }

                                /** Called when fullscreen content is shown.  */
                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()
                                    callBack.onAdShown()
                                }

                                /** Called when fullscreen content is dismissed.  */
                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    // The identity check clears the field only if it still holds
                                    // this ad, so a newer ad from a later load is kept when an
                                    // older one is dismissed.
                                    if (mInterstitialAd === interstitialAd) {
                                        mInterstitialAd = null
                                    }
                                    callBack.onAdDismissed()
                                }

                                /** Called when an impression is recorded for an ad.  */
                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    callBack.onImpression()
                                }

                                /** Called when ad is clicked.  */
                                override fun onAdClicked() {
                                    super.onAdClicked()
                                    callBack.onAdClicked()
                                }
                            }
                    }
                })
        }
    }

    override fun show() {
        mInterstitialAd?.show(this.activity)
    }

}
