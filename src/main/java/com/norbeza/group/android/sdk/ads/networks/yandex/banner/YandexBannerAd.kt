/*
 * Loads a banner from the Yandex mobile ads SDK into a host FrameLayout and passes the SDK's
 * banner events on to a BannerAdListener. load first checks the shared YandexStatus flag; if the
 * SDK is not initialized yet, it initializes it and calls itself again from the initialization
 * callback. Once initialized, load builds a fresh BannerAdView whose height comes from
 * getAdHeight. The view is attached to the host only after it reports a loaded ad, and destroy
 * releases whichever view is current.
 */
package com.norbeza.group.android.sdk.ads.networks.yandex.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAd
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.networks.yandex.YandexStatus
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds

class YandexBannerAd(private val activity: Activity) : BannerAd {

    // -1 requests a banner spanning the full available width
    private val fullWidth: Int = -1
    private var mBannerAdView: BannerAdView? = null

    /**
     * On the initialized path ad must be non-null, because its slot is read with !!. Each call
     * creates a new view and destroys the previous one.
     */
    override fun load(
        adTestingMode: Boolean,
        adView: FrameLayout,
        height: Int,
        ad: BannerAdDTO?,
        callBack: BannerAdListener
    ) {

        if (!YandexStatus.isInitialized()) {
            MobileAds.initialize(activity) {

                callBack.onMobileAdsInitialized()

                YandexStatus.setInitialization(true)

                // The same arguments go through load again, and because the flag is now set, the
                // else branch runs.
                load(adTestingMode, adView, height, ad, callBack)
            }

        } else {

            // The view is created before the old one is destroyed, so mBannerAdView always points
            // at the view whose listener is active.
            val view = BannerAdView(activity)
            // The previous view is destroyed before the new one takes its place.
            mBannerAdView?.destroy()
            mBannerAdView = view

            callBack.onRequest()
            view.setAdUnitId(ad!!.slot)

            view.setAdSize(BannerAdSize.inlineSize(activity, fullWidth, getAdHeight(height, ad)))

            val builder = AdRequest.Builder()



            view.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {

                    // Clearing the host and detaching the view from any former parent keeps it in
                    // a single parent, since Android's addView throws if the child already has
                    // one.
                    adView.removeAllViews()

                    if(view.parent != null) {
                        (view.parent as ViewGroup).removeView(view)
                    }

                    adView.addView(view)

                    callBack.onAdLoaded()
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    callBack.onAdFailedToLoad(adRequestError.code.toString(), adRequestError.description)
                }

                override fun onAdClicked() {
                    callBack.onAdClicked()
                }

                override fun onLeftApplication() {
                    callBack.onLeftApplication()
                }

                override fun onReturnedToApplication() {
                    callBack.onReturnedToApplication()
                }

                override fun onImpression(impressionData: ImpressionData?) {
                    callBack.onImpression()
                }
            })

            view.loadAd(builder.build())
        }

    }

    override fun destroy() {
        mBannerAdView?.destroy()
    }

    /**
     * Heights from 51 to 90 inclusive are replaced by ad.safeAdHeight when it is set. For example,
     * 70 with safeAdHeight 50 gives 50, 70 with a null safeAdHeight stays 70, and 100 stays 100.
     */
    private fun getAdHeight(height: Int, ad: BannerAdDTO): Int {
        if (height in 51..90) {
            if (ad.safeAdHeight != null) {
                return ad.safeAdHeight!!
            }
        }

        return height
    }
}
