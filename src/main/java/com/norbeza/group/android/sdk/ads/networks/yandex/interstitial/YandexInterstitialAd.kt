/*
 * Loads and shows a Yandex interstitial for an Activity and relays load and display events to an
 * InterstitialAdListener. As with the banner, load initializes the SDK once through YandexStatus
 * and then re-enters itself. It then creates a new InterstitialAdLoader, registers a load listener
 * and requests the ad by its slot. A successful load stores the ad and gives it an event listener
 * before onAdLoaded fires, so show displays something only after a load has succeeded and does
 * nothing while the field is still null.
 */
package com.norbeza.group.android.sdk.ads.networks.yandex.interstitial

import android.app.Activity

import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAd
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.yandex.YandexStatus
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YandexInterstitialAd(private val activity: Activity) : InterstitialAd {

    private var interstitialAdLoader: InterstitialAdLoader? = null
    private var mInterstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd? = null

    override fun load(ad: InterstitialAdDTO?, callBack: InterstitialAdListener) {

        if (!YandexStatus.isInitialized()) {
            MobileAds.initialize(activity) {

                callBack.onMobileAdsInitialized()

                YandexStatus.setInitialization(true)

                load(ad, callBack)
            }

        } else {
            callBack.onRequest()

            // Every call replaces the previous loader, and the load listener is set before loadAd
            // so that no result arrives unhandled.
            interstitialAdLoader = InterstitialAdLoader(activity)

            interstitialAdLoader!!.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: com.yandex.mobile.ads.interstitial.InterstitialAd) {

                    mInterstitialAd = interstitialAd

                    // The event listener is attached before onAdLoaded is reported, so a caller
                    // that shows the ad from inside that callback still receives its events.
                    mInterstitialAd!!.setAdEventListener(object : InterstitialAdEventListener {
                        override fun onAdShown() {
                            callBack.onAdShown()
                        }

                        // The AdError details are dropped, because the listener method takes no
                        // arguments.
                        override fun onAdFailedToShow(adError: AdError) {
                            callBack.onAdFailedToShow()
                        }

                        override fun onAdDismissed() {
                            callBack.onAdDismissed()
                        }

                        override fun onAdClicked() {
                            callBack.onAdClicked()
                        }

                        override fun onAdImpression(impressionData: ImpressionData?) {
                            callBack.onImpression()
                        }

                    })

                    callBack.onAdLoaded()
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    callBack.onAdFailedToLoad(adRequestError.code.toString(), adRequestError.description)
                }
            })

            // A null DTO makes the !! throw NullPointerException here, after onRequest has already
            // been sent.
            val adRequestConfiguration = AdRequestConfiguration.Builder(ad!!.slot).build()

            interstitialAdLoader!!.loadAd(adRequestConfiguration)
        }

    }


    override fun show() {
        this.mInterstitialAd?.show(this.activity)
    }
}
