/*
 * Holds one timestamp, in milliseconds, before which no interstitial should show; it starts at 0,
 * so the first check passes until updateTimeToShow moves it forward.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers

import com.prinetro.frames.photo.core.common.services.ads.interstitial.utils.InterstitialConfigs
import javax.inject.Inject

class ShowInterstitialHelperImpl @Inject constructor() : ShowInterstitialHelper {
    private var timeToShow: Long = 0

    override fun isTimeToShow(): Boolean = timeToShow <= System.currentTimeMillis()
    /**
     * Positive while still waiting; zero or negative once the cooldown is over.
     */
    override fun getRemainedTimeToWait(): Long = timeToShow - System.currentTimeMillis()
    override fun updateTimeToShow() {
        timeToShow = System.currentTimeMillis() + InterstitialConfigs.WAIT_UNTIL_SHOW_NEXT_INTERSTITIAL
    }
}
