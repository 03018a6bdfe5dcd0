/*
 * Callbacks for an interstitial's lifecycle, from SDK initialization and the request through load,
 * display, dismissal and clicks; two failure callbacks carry a code and description as strings.
 */
package com.norbeza.group.android.sdk.ads.core.interfaces

interface InterstitialAdListener {
    fun onRequest()
    fun onMobileAdsInitialized()
    fun onAdLoaded()
    fun onAdFailedToLoad(code: String, description: String)
    fun onAdFailedToShow()
    fun onAdDismissed()
    fun onAdShown()
    fun onAdClicked()
    fun onImpression()
    fun onReturnedToApplication()
    fun onLeftApplication()
    fun onAdFailedToShowFullScreenContent(code: String, description: String)
}
