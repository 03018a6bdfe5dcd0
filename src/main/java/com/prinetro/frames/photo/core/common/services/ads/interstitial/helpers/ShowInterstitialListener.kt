/*
 * Callback for running the caller's next step around an interstitial.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers

interface ShowInterstitialListener {
    fun executeNextProcess()
}
