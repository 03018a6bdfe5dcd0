/*
 * Loads and shows an Audience Network interstitial behind the shared InterstitialAd interface,
 * turning the network's listener events into InterstitialAdListener calls. load first makes sure
 * the SDK is initialized through FacebookStatus, then replaces any earlier ad instance with a new
 * one for the requested slot. show acts only on the instance made by the latest load, so it does
 * nothing before load has created one.
 */
package com.norbeza.group.android.sdk.ads.networks.facebook.interstitial

import android.app.Activity
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAd
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.facebook.FacebookStatus

internal class FacebookInterstitialAd(private val activity: Activity) :
	InterstitialAd {

	private var mInterstitialAd: com.facebook.ads.InterstitialAd? = null

	override fun load(
		ad: InterstitialAdDTO?,
		callBack: InterstitialAdListener,
	) {
		// If the SDK is not initialized yet, load runs again from the init listener after the flag
		// is set, so that second call takes the else branch.
		if (!FacebookStatus.isInitialized()) {
			AudienceNetworkAds
				.buildInitSettings(activity)
				.withInitListener {
					callBack.onMobileAdsInitialized()
					FacebookStatus.setInitialization(isInit = true)
					load(ad, callBack)
				}
				.initialize()
		} else {
			val slot = ad!!.slot
			// The previous instance is destroyed before it is replaced, so each adapter holds at
			// most one live ad.
			mInterstitialAd?.destroy()
			mInterstitialAd = com.facebook.ads.InterstitialAd(activity, slot)
			callBack.onRequest()

			mInterstitialAd?.loadAd(
				mInterstitialAd!!.buildLoadAdConfig()
					.withAdListener(object : com.facebook.ads.InterstitialAdListener {
						override fun onError(p0: Ad?, error: AdError?) {
							// A null error gives no failure callback, so the listener hears
							// nothing for that load.
							error?.let {
								callBack.onAdFailedToLoad(
									code = error.errorCode.toString(),
									description = error.errorMessage,
								)
							}
						}

						override fun onAdLoaded(p0: Ad?) {
							callBack.onAdLoaded()
						}

						override fun onAdClicked(p0: Ad?) {
							callBack.onAdClicked()
						}

						override fun onLoggingImpression(p0: Ad?) {
							callBack.onImpression()
						}

						override fun onInterstitialDisplayed(p0: Ad?) {
							callBack.onAdShown()
						}

						override fun onInterstitialDismissed(p0: Ad?) {
							callBack.onAdDismissed()
						}
					}).build(),
			)
		}
	}

	override fun show() {
		mInterstitialAd?.show()
	}

}
