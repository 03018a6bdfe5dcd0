/*
 * Shows an AppLovin MAX banner inside a caller-supplied FrameLayout behind the BannerAd interface
 * and relays its events to a BannerAdListener. If MAX is not yet initialized, load builds
 * MaxInitOptions from the constructor flags and the per-call testing mode, then hands off to
 * MaxAdHelper, whose callback runs load again. Once MAX is initialized, each load replaces
 * mBannerAdView with a new MaxAdView sized to the requested height. The view is put into the
 * container only when an ad actually loads. destroy releases whatever view is current.
 */
package com.norbeza.group.android.sdk.ads.networks.max.banner

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAd
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.core.utils.DisplayUtil
import com.norbeza.group.android.sdk.ads.networks.max.MaxStatus
import com.norbeza.group.android.sdk.ads.networks.max.helpers.MaxAdHelper
import com.norbeza.group.android.sdk.ads.networks.max.helpers.MaxInitOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Applovin MAX Ad integration class for AdManager
 */
class MaxBannerAd(
    private val activity: Activity,
    private val isEnabledVerboseLogging: Boolean,
    private val isEnabledGdpr: Boolean,
    private val isEnabledAdDebugger: Boolean,
    private val isEnabledMaxAutoRefresh: Boolean
) : BannerAd {

    /**
     * Holds the banner from the latest load; the next load destroys it, and destroy() releases it.
     */
    private var mBannerAdView: MaxAdView? = null

    /**
     * Work runs in a new main-thread coroutine, so this returns before the request is made. If MAX
     * is not initialized, it waits 500 ms, initializes through MaxAdHelper, then calls load again
     * from the init callback. When ad is null on the initialized path, nothing happens and
     * onRequest is not called.
     */
    override fun load(
        adTestingMode: Boolean,
        adView: FrameLayout,
        height: Int,
        ad: BannerAdDTO?,
        callBack: BannerAdListener
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val maxAdHelper = MaxAdHelper.instance
            // Checked each time the coroutine runs, so the re-entrant call from the init callback
            // takes this branch once MaxStatus reports initialized.
            if (MaxStatus.isAlreadyInitialized()) {
                ad?.let {
                    val layout = adView
                    // Each load destroys the previous view before replacing mBannerAdView with
                    // a new one.
                    mBannerAdView?.destroy()
                    mBannerAdView = MaxAdView(it.slot, activity)
                    callBack.onRequest()

                    // The height argument goes through DisplayUtil.getDpToPx, and the result
                    // becomes the layout height while the width matches the parent.
                    val heightPx = DisplayUtil.getDpToPx(activity, height)

                    mBannerAdView?.apply {
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            heightPx
                        )

                        setListener(object : MaxAdViewAdListener {
                            override fun onAdLoaded(ad: MaxAd) {
                                // Adding a View that already has a parent throws
                                // IllegalStateException. onAdLoaded can run again for this same
                                // view, so the container is emptied and the view is detached
                                // before it is added.
                                layout.removeAllViews()
                                if (this@apply.parent != null) {
                                    (this@apply.parent as ViewGroup).removeView(this@apply)
                                }

                                layout.addView(this@apply)
                                callBack.onAdLoaded()
                            }

                            // Displayed, hidden, expanded and collapsed events are ignored, and
                            // the listener receives nothing for them.
                            override fun onAdDisplayed(ad: MaxAd) {
                            }

                            override fun onAdHidden(ad: MaxAd) {
                            }

                            override fun onAdClicked(ad: MaxAd) {
                                callBack.onAdClicked()
                            }

                            // MAX load errors reach the listener with the fixed code "-1" and the
                            // SDK's message.
                            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                                callBack.onAdFailedToLoad(
                                    "-1",
                                    error.message
                                )
                            }

                            // Display failures take the same onAdFailedToLoad path with code "-1",
                            // so the listener cannot tell them apart from load failures.
                            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                                callBack.onAdFailedToLoad(
                                    "-1",
                                    error.message
                                )
                            }

                            override fun onAdExpanded(ad: MaxAd) {
                            }

                            override fun onAdCollapsed(ad: MaxAd) {
                            }
                        })

                        // Called only after the listener is set, so the first load result is
                        // delivered to it.
                        loadAd()
                    }
                    // Auto refresh is stopped after loadAd when the constructor flag disables it;
                    // the first request has already been issued at that point.
                    if (!isEnabledMaxAutoRefresh)
                        mBannerAdView?.stopAutoRefresh()
                }
            } else {
                delay(500)
                // Init SDK
                val maxInitOptions =
                    MaxInitOptions(
                        isEnabledVerboseLogging = isEnabledVerboseLogging,
                        adTestingMode = adTestingMode,
                        isEnabledGdpr = isEnabledGdpr,
                        isEnabledAdDebugger = isEnabledAdDebugger
                    )
                // The completion lambda repeats load with the same arguments, which launches a new
                // coroutine that then takes the initialized branch.
                maxAdHelper.init(
                    activity, maxInitOptions
                ) {
                    load(
                        adTestingMode,
                        adView, height, ad,
                        callBack
                    )
                }
            }
        }
    }

    /**
     * Only destroys the view; the field keeps its reference and the view stays in the container,
     * and the next load calls destroy on it again.
     */
    override fun destroy() {
        mBannerAdView?.destroy()
    }
}
