package com.norbeza.group.android.sdk.ads.networks.google.banner

import android.app.Activity
import com.google.android.gms.ads.AdSize
import com.norbeza.group.android.sdk.ads.core.utils.DisplayUtil

/**
 * Banner size for Google: the screen's full width in dp and the requested height in dp.
 */
internal class GoogleBannerAdHelper {
    fun getAdSize(activity: Activity, height: Int): AdSize {
        val metrics = DisplayUtil.getDisplayMetrics(activity)
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        return AdSize(widthDp, height)
    }
}
