package com.norbeza.group.android.sdk.ads.networks.google.banner

import android.app.Activity
import com.google.android.gms.ads.AdSize

/**
 * Banner size for Google: the activity's full width in dp and the requested height in dp.
 */
internal class GoogleBannerAdHelper {
    fun getAdSize(activity: Activity, height: Int): AdSize {
        val metrics = activity.resources.displayMetrics
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        return AdSize(widthDp, height)
    }
}
