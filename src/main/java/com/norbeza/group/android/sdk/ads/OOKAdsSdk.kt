/*
 * Exposes a singleton entry point whose calls each build a new interstitial, banner or consent
 * object bound to the given activity, with no caching between calls.
 */
package com.norbeza.group.android.sdk.ads

import android.app.Activity
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.networks.google.cmp.GoogleCmp
import com.norbeza.group.android.sdk.ads.networks.google.cmp.GoogleCmpImpl
import com.norbeza.group.android.sdk.ads.networks.ook.banner.OOKBannerAd
import com.norbeza.group.android.sdk.ads.networks.ook.interstitial.OOKInterstitialAd

object OOKAdsSdk {
    /**
     * The list is handed over unchanged; any filtering or ordering of entries is left to the ad
     * class.
     */
    fun initOOKInterstitialAd(activity: Activity, adsList: List<InterstitialAdDTO>): OOKInterstitialAd{
        return OOKInterstitialAd(activity, adsList)
    }

    fun initOOKBannerAd(activity: Activity, adsList: List<BannerAdDTO>): OOKBannerAd{
        return OOKBannerAd(activity, adsList)
    }

    fun initGoogleCmp(activity: Activity): GoogleCmp{
        return GoogleCmpImpl(activity)
    }
}
