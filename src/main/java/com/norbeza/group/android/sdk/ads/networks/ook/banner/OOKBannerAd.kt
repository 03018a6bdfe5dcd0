package com.norbeza.group.android.sdk.ads.networks.ook.banner

import android.app.Activity

import com.norbeza.group.android.sdk.ads.core.constants.AdType
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.helpers.AdLogHelper
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener
import com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers.OOKBannerAdLoadHelper

/**
 * All work is delegated to OOKBannerAdLoadHelper. The setters return this instance so calls can be
 * chained.
 */
class OOKBannerAd(activity: Activity, adsList: List<BannerAdDTO>) {

    private val logHelper = AdLogHelper(AdType.BANNER)
    /**
     * The load helper gets the same logHelper instance, so both log under AdType.BANNER.
     */
    private val loadHelper = OOKBannerAdLoadHelper(
        activity = activity,
        logHelper = logHelper,
        adsList = adsList
    )

    /**
     * Load ad to layout
     * @param id layout id for placing ad
     * @param key key string value for banner
     * @param height height of place holder
     * @param listener used for getting information about ad loading
     */
    fun load(id: Int, key: String, loadIndex: Int = 0, height: Int, listener: BannerAdListener? = null) =
        loadHelper.load(id, key, loadIndex, height, listener)

    /**
     * Display verbose log messages
     * @param value verbose or not
     */
    fun setVerboseLogging(value: Boolean = false) = apply {
        // Calling any of these setters without an argument passes false and turns the option off.
        logHelper.setVerboseLogging(value)
        loadHelper.setVerboseLogging(value)
    }

    /**
     * Set ad testing mode
     * @param value testing mode or not
     */
    fun setAdTestingMode(value: Boolean = false) = apply {
        loadHelper.setAdTestingMode(value)
    }

    /**
     * Enable gdpr dialog
     */
    fun enableGdprDialog(value: Boolean = false) = apply {
        loadHelper.enableGdprDialog(value)
    }

    /**
     * Enable ad debugger
     */
    fun enableAdDebugger(value: Boolean = false) = apply {
        loadHelper.enableAdDebugger(value)
    }

    /**
     * Enable auto refresh for MAX network
     */
    fun enableMaxAutoRefresh(value: Boolean = false) = apply {
        loadHelper.enableMaxAutoRefresh(value)
    }

    /**
     * Destroy ad, need to call in Fragment/Activity onDestroy()
     */
    fun destroy() = loadHelper.destroy()

    /**
     * Mark that a new ad needs to be loaded at next ad show time
     */
    fun needToLoad() = loadHelper.needToLoad()
}
