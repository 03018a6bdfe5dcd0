/*
 * Adapts a MyTarget banner to the BannerAd interface. load builds a new MyTargetView and sets its
 * slot, an optional size and a listener, then starts the request. The listener moves the loaded
 * view into the host FrameLayout and forwards events to the BannerAdListener. onAdLoaded is
 * reported from onShow, not onLoad. destroy releases the current view.
 */
package com.norbeza.group.android.sdk.ads.networks.mytarget.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.my.target.ads.MyTargetView
import com.my.target.common.models.IAdLoadingError
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAd
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.core.utils.DisplayUtil

class MyTargetBannerAd(private val activity: Activity) : BannerAd {
    companion object {
        const val HEIGHT_50 = 50
        const val HEIGHT_90 = 90
    }

    private var mBannerAdView: MyTargetView? = null

    override fun load(adTestingMode: Boolean, adView: FrameLayout, height: Int, ad: BannerAdDTO?, callBack: BannerAdListener) {
        // A new view replaces the field on each call, after the previous one is destroyed. A null
        // ad leaves it unloaded and fires no callback.
        mBannerAdView?.destroy()
        mBannerAdView = MyTargetView(activity)

        ad?.let {
            callBack.onRequest()

            // If the slot string is not a valid integer, the slot falls back to 0.
            val slotId = ad
                .slot
                .toIntOrNull()
                ?: 0

            mBannerAdView?.let { mBannerAdView ->
                mBannerAdView.slotId = slotId

                // When getAdSize returns null, the view keeps its own default size.
                getAdSize(height, ad)?.let { adSize -> mBannerAdView.adSize = adSize }

                mBannerAdView.listener = object : MyTargetView.MyTargetViewListener {
                    override fun onLoad(view : MyTargetView) {
                        adView.removeAllViews()

                        // A view that still has a parent cannot be passed to addView, because
                        // Android throws IllegalStateException, so it is detached first.
                        if (mBannerAdView.parent != null) {
                            (mBannerAdView.parent as ViewGroup).removeView(mBannerAdView)
                        }

                        adView.addView(mBannerAdView)
                    }

                    override fun onNoAd(error : IAdLoadingError, view : MyTargetView){
                        // Every failure is reported with the fixed code "-1" and the network's
                        // message.
                        callBack.onAdFailedToLoad("-1", error.message)
                    }

                    override fun onShow(view : MyTargetView){
                        // The load is reported as successful only once the banner is shown.
                        callBack.onAdLoaded()
                    }

                    override fun onClick(view : MyTargetView){
                        callBack.onAdClicked()
                    }
                }

                mBannerAdView.load()
            }
        }
    }

    override fun destroy() {
        mBannerAdView?.destroy()
    }

    /**
     * The 320x50 size is forced only on tablets. Height 40 gives 320x50. Height 60 with
     * safeAdHeight 50 also gives 320x50. Height 60 with safeAdHeight null or 70 gives null, as do
     * height 100 and every phone.
     */
    private fun getAdSize(height: Int, ad: BannerAdDTO): MyTargetView.AdSize? {
        return if (DisplayUtil.isTablet(activity)) {
            when {
                (height > HEIGHT_50) -> when {
                    (height > HEIGHT_90) ||
                    (ad.safeAdHeight == null) || (ad.safeAdHeight!! > HEIGHT_50) -> null
                    else -> MyTargetView.AdSize.ADSIZE_320x50
                }

                else -> MyTargetView.AdSize.ADSIZE_320x50
            }
        } else null
    }
}
