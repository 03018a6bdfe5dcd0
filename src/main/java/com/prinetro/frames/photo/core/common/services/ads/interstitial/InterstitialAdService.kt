/*
 * A contract for loading and showing interstitials; show reports each outcome through the
 * callback.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial

import android.app.Activity

interface InterstitialAdService {
    fun load(activity: Activity)
    fun load()
    fun show(executeNextProcess: InterstitialAdServiceImpl.InterstitialCallBack, screen: String? = null)
    fun isTimeToShow(): Boolean
    fun needToLoadFirstTime(): Boolean
}
