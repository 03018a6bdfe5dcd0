/*
 * Loads an Ad Manager banner into a FrameLayout supplied by the caller and reports its lifecycle
 * through BannerAdListener. On first use, load initializes the Mobile Ads SDK, marks GoogleStatus
 * initialized and calls itself again. Each later load destroys the previous banner view and builds
 * a new one, sized by GoogleBannerAdHelper. The view is attached to the container only after it
 * has loaded. destroy releases the current view.
 */
package com.norbeza.group.android.sdk.ads.networks.google.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.ads.AdSettings
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAd
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.networks.google.GoogleStatus

internal class GoogleBannerAd(private val activity: Activity) :
    BannerAd {

    private var mBannerAdView: AdManagerAdView? = null
    private val adHelper = GoogleBannerAdHelper()

    override fun load(
        adTestingMode: Boolean,
        adView: FrameLayout,
        height: Int,
        ad: BannerAdDTO?,
        callBack: BannerAdListener,
    ) {
        if (!GoogleStatus.isInitialized()) {
            // Test mode uses Audience Network's AdSettings, not Google's, and it runs only before
            // the first initialization.
            if (adTestingMode) {
                AdSettings.turnOnSDKDebugger(activity)
                AdSettings.setTestMode(true)
            }

            MobileAds.initialize(
                activity
            ) { initializationStatus ->
                callBack.onMobileAdsInitialized()
                GoogleStatus.setInitialization(isInit = true)
                // This second call runs after the flag is set, so it takes the else branch and
                // actually requests the banner.
                load(adTestingMode, adView, height, ad, callBack)
            }
        } else {
            // The old view is destroyed before it is replaced, so only one banner view per adapter
            // is live.
            mBannerAdView?.destroy()
            mBannerAdView = AdManagerAdView(activity)
            callBack.onRequest()

            mBannerAdView?.let { bannerView ->
                bannerView.adUnitId = ad!!.slot
                bannerView.setAdSizes(adHelper.getAdSize(activity, getAdHeight(height, ad)))
                val request = AdManagerAdRequest.Builder().build()
                bannerView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        // The container is cleared and the banner is detached from any earlier
                        // parent before it is added, because Android's addView throws if the child
                        // already has a parent.
                        adView.removeAllViews()
                        if (bannerView.parent != null) {
                            val parent = bannerView.parent
                            (parent as ViewGroup).removeView(bannerView)
                        }
                        adView.addView(bannerView)
                        callBack.onAdLoaded()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        callBack.onAdFailedToLoad(
                            code = error.code.toString(),
                            description = error.message,
                        )
                    }

                    override fun onAdClicked() {
                        callBack.onAdClicked()
                    }

                    override fun onAdImpression() {
                        callBack.onImpression()
                    }
                }
                bannerView.loadAd(request)
            }
        }
    }

    override fun destroy() {
        mBannerAdView?.destroy()
    }

    /**
     * A requested height in the range 51..90 is replaced by the DTO's safeAdHeight when that value
     * is set. For example, height 90 with safeAdHeight 60 gives 60, while heights of 50 or 100
     * pass through unchanged.
     */
    private fun getAdHeight(height: Int, ad: BannerAdDTO): Int {
        var adHeight = height
        if (height > 50 && height <= 90 && ad.safeAdHeight != null) {
            adHeight = ad.safeAdHeight!!
        }
        return adHeight
    }

}
