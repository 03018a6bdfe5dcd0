/*
 * Interstitial limits: a 45 s show cooldown in milliseconds and a minimum launch count before
 * loading.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial.utils

object InterstitialConfigs {
    const val WAIT_UNTIL_SHOW_NEXT_INTERSTITIAL = 45000
    const val LOAD_INTERSTITIAL_ON_LAUNCH_LIMIT = 2
}
