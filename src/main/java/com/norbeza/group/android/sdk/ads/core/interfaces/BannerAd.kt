/*
 * Contract for a network's banner: load fills the given FrameLayout and reports through the
 * listener, and destroy releases the banner.
 */
package com.norbeza.group.android.sdk.ads.core.interfaces

import android.widget.FrameLayout
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO

interface BannerAd {

    fun load(adTestingMode: Boolean, adView: FrameLayout, height: Int, ad: BannerAdDTO?, callBack: BannerAdListener)

    fun destroy()
}
