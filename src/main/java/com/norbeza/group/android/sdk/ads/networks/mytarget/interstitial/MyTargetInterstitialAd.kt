/*
 * Adapts a MyTarget interstitial to the InterstitialAd interface. load creates an ad for the
 * parsed slot, maps its listener events onto the InterstitialAdListener, and starts loading. show
 * displays whichever ad was created last. A null DTO changes nothing and fires no callback.
 */
package com.norbeza.group.android.sdk.ads.networks.mytarget.interstitial

import android.app.Activity

import com.my.target.common.models.IAdLoadingError
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAd
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener

class MyTargetInterstitialAd(private val activity: Activity) : InterstitialAd {
    /**
     * This field is replaced on every load with a non-null DTO and is read by show.
     */
    var interstitialAd: com.my.target.ads.InterstitialAd? = null

    override fun load(ad: InterstitialAdDTO?, callBack: InterstitialAdListener) {
        ad?.let {
            val slotId = ad
                .slot
                .toIntOrNull()
                ?: 0

            interstitialAd = com.my.target.ads.InterstitialAd(slotId, activity)

            // onRequest fires before the listener is attached and before loading starts.
            callBack.onRequest()

            interstitialAd!!.listener = object : com.my.target.ads.InterstitialAd.InterstitialAdListener{
                override fun onLoad(view : com.my.target.ads.InterstitialAd){
                    callBack.onAdLoaded()
                }

                override fun onNoAd(error : IAdLoadingError, view : com.my.target.ads.InterstitialAd){
                    callBack.onAdFailedToLoad("-1", error.message)
                }

                override fun onClick(view : com.my.target.ads.InterstitialAd){
                    callBack.onAdClicked()
                }

                override fun onDismiss(view : com.my.target.ads.InterstitialAd){
                    callBack.onAdDismissed()
                }

                override fun onVideoCompleted(view : com.my.target.ads.InterstitialAd){
                    // An impression is reported when the video completes, not when the ad is
                    // displayed.
                    callBack.onImpression()
                }

                override fun onDisplay(view : com.my.target.ads.InterstitialAd){
                    callBack.onAdShown()
                }
            }

            interstitialAd!!.load()
        }
    }

    override fun show() {
        // Before any load this does nothing, and it does not check whether loading has finished.
        interstitialAd?.show()
    }
}
