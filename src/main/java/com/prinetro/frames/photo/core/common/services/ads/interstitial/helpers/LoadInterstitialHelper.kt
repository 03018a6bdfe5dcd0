/*
 * Contract for deciding whether interstitials should be loaded and which ad slots to load.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers

import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO

interface LoadInterstitialHelper {
    fun needToLoadInterstitial(): Boolean
    fun getInterstitialAdSlots(): List<InterstitialAdDTO>?
}
