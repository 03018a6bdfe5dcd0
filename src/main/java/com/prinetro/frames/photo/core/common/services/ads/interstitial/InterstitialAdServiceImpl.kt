/*
 * Loads and shows a full-screen interstitial through the SDK. load(activity) saves the activity
 * and asks the load helper whether a load is due and which slots to use. It then applies
 * remote-config flags and starts loading with a listener that logs analytics and forwards show
 * events to the pending callback. show stores the callback first, then shows only when an ad
 * exists and the show helper says the wait has passed; otherwise it answers IS_NOT_TIME_TO_SHOW at
 * once. Dismissal restarts the show helper's timer.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial

import android.app.Activity
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.LoadInterstitialHelper
import com.prinetro.frames.photo.core.common.services.ads.interstitial.helpers.ShowInterstitialHelper
import com.prinetro.frames.photo.core.common.services.ads.interstitial.utils.AdActionType
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.utils.ConfigKey
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import com.norbeza.group.android.sdk.ads.OOKAdsSdk
import com.norbeza.group.android.sdk.ads.core.constants.AdStatus
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAdListener
import com.norbeza.group.android.sdk.ads.networks.ook.interstitial.OOKInterstitialAd
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Wraps one SDK interstitial, created on the first load that needs it. Later loads from the same
 * activity reconfigure and reload that same object.
 */
@Singleton
class InterstitialAdServiceImpl @Inject constructor(
    private val config: RemoteConfigService,
    private val analyticsService: AnalyticsService,
    private val loadInterstitialHelper: LoadInterstitialHelper,
    private val showInterstitialHelper: ShowInterstitialHelper,
) : InterstitialAdService {
    /**
     * Null until a load creates it and set back to null when load receives a different activity;
     * isTimeToShow and needToLoadFirstTime depend on it.
     */
    private var interstitialAd: OOKInterstitialAd? = null
    /**
     * Replaced on every show, so listener events always reach the callback stored by the latest
     * show.
     */
    private var executeNextProcess: InterstitialCallBack? = null
    /**
     * Kept for the parameterless load(); the ad object is built from this activity.
     */
    private var activity: Activity? = null

    override fun load(activity: Activity) {
        // An ad built from an earlier, finished or re-created activity is dropped, so the next load
        // builds one from this activity.
        if (this.activity !== activity) interstitialAd = null
        this.activity = activity
        // When the helper reports that no load is due, the call only saves the activity.
        if (loadInterstitialHelper.needToLoadInterstitial()) {
            val list = loadInterstitialHelper.getInterstitialAdSlots()

            // Created once with the slots available at that moment. Without a slot list no ad is
            // created, and show answers IS_NOT_TIME_TO_SHOW.
            if (interstitialAd == null && list != null) {
                interstitialAd = OOKAdsSdk.initOOKInterstitialAd(
                    activity = activity,
                    adsList = list,
                )
            }

            // Every load, not only the first, reapplies the dev-mode and remote-config flags
            // before requesting, so config changes take effect on the next reload of the same
            // object.
            interstitialAd?.let {
                it.setVerboseLogging(value = BuildConfigUtil.isDevMode())
                it.setAdTestingMode(value = config.isEnabledAdTestingMode())
                it.enableGdprDialog(value = config.allow(ConfigKey.IS_ENABLED_GDPR))
                it.enableAdDebugger(value = config.isEnabledAdDebugger())
                it.load(adListener = object : InterstitialAdListener {
                    override fun onRequest() {
                        analyticsService.logEvent(
                            eventName = "INTERSTITIAL_SLOTS",
                            event = AnalyticsEvent.REQUEST
                        )
                    }

                    override fun onAdFailedToLoad(code: String, description: String) {
                        analyticsService.logEvent(
                            eventName = "INTERSTITIAL_SLOTS",
                            event = AnalyticsEvent.FAILED
                        )
                    }

                    override fun onAdLoaded() {
                        analyticsService.logEvent(
                            eventName = "INTERSTITIAL_SLOTS",
                            event = AnalyticsEvent.SUCCESS
                        )
                    }

                    // The callback hears SHOWN before the SHOW analytics event is logged.
                    override fun onAdShown() {
                        executeNextProcess?.goNext(AdActionType.SHOWN)
                        analyticsService.logEvent(
                            eventName = "INTERSTITIAL_SLOTS",
                            event = AnalyticsEvent.SHOW
                        )
                    }

                    override fun onAdDismissed() {
                        // The timer restarts before goNext runs, so a show attempt made from the
                        // callback already sees the new wait.
                        showInterstitialHelper.updateTimeToShow()
                        executeNextProcess?.goNext(AdActionType.DISMISS)
                    }

                    override fun onAdClicked() {
                        analyticsService.logEvent(
                            eventName = "INTERSTITIAL_SLOTS",
                            event = AnalyticsEvent.CLICK
                        )
                    }

                    // Only this failure variant reaches the callback; onAdFailedToShow below is
                    // ignored.
                    override fun onAdFailedToShowFullScreenContent(code: String, description: String) {
                        executeNextProcess?.goNext(AdActionType.FAILED_TO_SHOW)
                    }

                    override fun onImpression() {}

                    override fun onReturnedToApplication() {}

                    override fun onMobileAdsInitialized() {}

                    override fun onLeftApplication() {}

                    override fun onAdFailedToShow() {}

                })
            }
        }
    }

    /**
     * Does nothing until load(activity) has saved an activity.
     */
    override fun load() {
        activity?.let {
            load(it)
        }
    }

    override fun show(
        executeNextProcess: InterstitialCallBack,
        screen: String?
    ) {
        // Stored even when no ad will be shown, so the branch below still reports through it.
        this.executeNextProcess = executeNextProcess
        val timeToShow = showInterstitialHelper.isTimeToShow()
        // The SDK's show result maps SUCCESS to INIT_SHOW and anything else to
        // IS_NOT_TIME_TO_SHOW; logOnShow runs right after the request, without waiting for that
        // result.
        if (interstitialAd != null && timeToShow) {
            interstitialAd?.show { status ->
                val adAction: AdActionType =
                    if (status == AdStatus.SUCCESS) {
                        AdActionType.INIT_SHOW
                    } else {
                        AdActionType.IS_NOT_TIME_TO_SHOW
                    }
                this.executeNextProcess?.goNext(adAction)
            }
            logOnShow(screen)
        } else {
            // If the ad is missing but the wait has passed, nothing is logged, yet the callback
            // still receives IS_NOT_TIME_TO_SHOW.
            if (!timeToShow) {
                // MILLI is 1000, so a remaining wait in milliseconds is logged as seconds.
                val sec = showInterstitialHelper.getRemainedTimeToWait() / MILLI
                Logger.d(LogType.Ads, "$LOG_IS_NOT_TIME_TO_SHOW: $sec Sec")
            }
            executeNextProcess?.goNext(AdActionType.IS_NOT_TIME_TO_SHOW)
        }
    }

    /**
     * True only when an ad object exists and the helper's wait has passed; whether the ad has
     * finished loading is not checked.
     */
    override fun isTimeToShow(): Boolean = if (interstitialAd == null || !showInterstitialHelper.isTimeToShow()) false else true

    /**
     * True before the first creation and again after load switches to a different activity.
     */
    override fun needToLoadFirstTime(): Boolean = interstitialAd == null

    /**
     * Adds "page" only when screen is non-null; otherwise the event carries an empty map.
     */
    private fun logOnShow(screen: String?) {
        val params: MutableMap<String, String> = mutableMapOf()
        screen?.let {
            params.put("page", it)
        }
        analyticsService.logEvent(AnalyticsEvent.DISPLAY_INTERSTITIAL, params)
    }

    /**
     * May be called several times for one show: once from show's status result and again from
     * listener events such as SHOWN, DISMISS or FAILED_TO_SHOW.
     */
    interface InterstitialCallBack {
        fun goNext(adActionType: AdActionType)
    }

    companion object {
        private const val MILLI = 1000
        private const val LOG_IS_NOT_TIME_TO_SHOW = "Is not time to show"
    }
}
