/*
 * Contract for a full-screen ad that is loaded first, reporting through the listener, and
 * displayed later by show.
 */
package com.norbeza.group.android.sdk.ads.core.interfaces

import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO

interface InterstitialAd {
    fun load(ad: InterstitialAdDTO?, callBack: InterstitialAdListener)
    fun show()
}
