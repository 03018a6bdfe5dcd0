/*
 * Cooldown timer contract that gates how often interstitials may be shown.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers

interface ShowInterstitialHelper {
    fun isTimeToShow(): Boolean
    fun getRemainedTimeToWait(): Long
    fun updateTimeToShow()
}
