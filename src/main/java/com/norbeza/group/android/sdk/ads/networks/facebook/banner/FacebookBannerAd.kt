/*
 * Loads Meta Audience Network banners into a host FrameLayout and relays SDK events to a
 * BannerAdListener. The first load initializes the SDK, sets the shared FacebookStatus flag and
 * then calls itself again. Later loads destroy the previous banner, build a new AdView sized from
 * the requested height, and attach it to the host once it has loaded. Only one AdView is held at a
 * time.
 */
package com.norbeza.group.android.sdk.ads.networks.facebook.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAd
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.networks.facebook.FacebookStatus

class FacebookBannerAd(private val activity: Activity): BannerAd {
    private var mBannerAdView: AdView? = null

    override fun load(adTestingMode: Boolean, adView: FrameLayout, height: Int, ad: BannerAdDTO?, callBack: BannerAdListener) {
        // While the SDK is not initialized, nothing is requested yet. Once it is initialized, a
        // null ad makes load return without any callback.
        if (!FacebookStatus.isInitialized()) {
            if (adTestingMode) {
                AdSettings.turnOnSDKDebugger(activity)
                AdSettings.setTestMode(true)
            }

            // Initialize the SDK first, then retry loading
            AudienceNetworkAds.buildInitSettings(activity).withInitListener {
                callBack.onMobileAdsInitialized()

                FacebookStatus.setInitialization(true)
                // The flag is set before the retry, so the second call takes the loading branch
                // instead of initializing again.
                load(adTestingMode, adView, height, ad, callBack)
            }.initialize()
        }
        else if (ad != null) {
            // The earlier banner is destroyed before it is replaced, so only one AdView stays
            // alive.
            mBannerAdView?.destroy()
            mBannerAdView = AdView(activity, ad.slot, getAdSize(height, ad))

            callBack.onRequest()

            mBannerAdView?.apply {
                val adListener = createAdListener(adView, callBack, this)

                val adLoadConfig = buildLoadAdConfig().withAdListener(adListener).build()
                loadAd(adLoadConfig)
            }
        }
    }

    private fun createAdListener(adView: FrameLayout, callBack: BannerAdListener, bannerView: View): AdListener {
        return object : AdListener {
            /**
             * A null error produces no failure callback.
             */
            override fun onError(ad: Ad?, error: AdError?) {
                error?.let {
                    callBack.onAdFailedToLoad(error.errorCode.toString(), error.errorMessage)
                }
            }

            override fun onAdLoaded(ad: Ad?) {
                adView.apply {
                    this.removeAllViews()

                    // A view can have only one parent, so the banner is detached first; adding it
                    // while it is still attached elsewhere would throw.
                    if (bannerView.parent != null) {
                        val parent = bannerView.parent as ViewGroup
                        parent.removeView(bannerView)
                    }

                    this.addView(bannerView)
                }

                callBack.onAdLoaded()
            }

            override fun onAdClicked(ad: Ad?) {
                callBack.onAdClicked()
            }

            override fun onLoggingImpression(ad: Ad?) {
                callBack.onImpression()
            }
        }
    }

    override fun destroy() {
        mBannerAdView?.destroy()
    }

    private fun getAdSize(height: Int, ad: BannerAdDTO): AdSize {
        // Heights up to 50 give the 50 banner. For example, a height of 80 gives 90, a height of
        // 120 gives the 250 rectangle, and a height of 120 with a safeAdHeight of 40 gives 50.
        return if (height > 50) {
            if (ad.safeAdHeight != null && ad.safeAdHeight!! <= 50) {
                AdSize.BANNER_HEIGHT_50
            } else if (height <= 90) {
                AdSize.BANNER_HEIGHT_90
            } else {
                AdSize.RECTANGLE_HEIGHT_250
            }
        } else {
            AdSize.BANNER_HEIGHT_50
        }
    }
}
