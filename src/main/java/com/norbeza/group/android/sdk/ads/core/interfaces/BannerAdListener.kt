/*
 * Callbacks a banner implementation uses to report initialization, the request, the load result
 * and user interaction; a load failure carries its code and description as strings.
 */
package com.norbeza.group.android.sdk.ads.core.interfaces

interface BannerAdListener {
    fun onRequest()
    fun onMobileAdsInitialized()
    fun onAdLoaded()
    fun onAdFailedToLoad(code: String, description: String)
    fun onAdClicked()
    fun onShow()
    fun onImpression()
    fun onReturnedToApplication()
    fun onLeftApplication()
}
