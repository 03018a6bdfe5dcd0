/*
 * Loads and shows an interstitial ad by delegating to a load helper, which holds the loaded ad and
 * its status. show reads that status, reports the outcome through its callback, then resets the
 * status and starts a new load from index 0. A single log helper is passed to the load helper and
 * is also used here.
 */
package com.norbeza.group.android.sdk.ads.networks.ook.interstitial

import android.app.Activity
import com.norbeza.group.android.sdk.ads.core.constants.AdStatus
import com.norbeza.group.android.sdk.ads.core.constants.AdType
import com.norbeza.group.android.sdk.ads.core.dto.InterstitialAdDTO
import com.norbeza.group.android.sdk.ads.core.helpers.AdLogHelper
import com.norbeza.group.android.sdk.ads.core.helpers.LogData
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.ook.interstitial.helpers.OOKInterstitialAdLoadHelper

class OOKInterstitialAd(activity: Activity, adsList: List<InterstitialAdDTO>) {

    private val logHelper = AdLogHelper(AdType.INTERSTITIAL)
    private val loadHelper =  OOKInterstitialAdLoadHelper(activity, logHelper, adsList)

    fun load(loadIndex: Int = 0, adListener: InterstitialAdListener? = null) {
        this.loadHelper.load(loadIndex, adListener)
    }

    /**
     * The callback gets SUCCESS before the ad instance is shown; any other status is reported as
     * FAILED.
     */
    fun show(onShow: (AdStatus) -> Unit) {
        val dto = this.loadHelper.ad
        if (this.loadHelper.status == AdStatus.SUCCESS) {
            logHelper.log(dto?.mode, dto?.slot, "SUCCESS", LogData("SHOW_INTERSTITIAL"))
            onShow(this.loadHelper.status)
            dto?.instance?.show()
        } else {
            logHelper.log(dto?.mode, dto?.slot, "FAILED", LogData("SHOW_INTERSTITIAL"))
            onShow(AdStatus.FAILED)
        }

        // Runs after either branch, so every show call queues a reload from index 0, with no
        // listener passed.
        this.loadHelper.status = AdStatus.REQUEST
        this.loadHelper.load(0)
    }

    /**
     * The log helper gets the flag here and the load helper gets it as well.
     */
    fun setVerboseLogging(value: Boolean = false) {
        this.logHelper.setVerboseLogging(value)
        this.loadHelper.setVerboseLogging(value)
    }

    fun setAdTestingMode(value: Boolean = false) {
        this.loadHelper.setAdTestingMode(value)
    }

    fun enableGdprDialog(value: Boolean = false) {
        this.loadHelper.enableGdprDialog(value)
    }

    fun enableAdDebugger(value: Boolean = false) {
        this.loadHelper.enableAdDebugger(value)
    }
}
