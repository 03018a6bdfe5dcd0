/*
 * Wraps the ad SDK's consent-management object. loadGoogleCmp creates one SDK instance if none
 * exists, asks it to load consent with options built from the caller and the app launch count, and
 * copies every status it reports into the caller's Compose state. The status from the load
 * callback is kept in performanceRequestStatus. When that status is AUTO_REQUEST, two timing
 * metrics start, and on completion the one matching the final status stops. Statuses with a
 * non-blank event name go to analytics, and onCompleteListener runs after both completion and
 * failure.
 */
package com.prinetro.frames.photo.core.common.services.ads.cmp

import android.app.Activity
import androidx.compose.runtime.MutableState
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.performance.PerformanceService
import com.prinetro.frames.photo.core.common.services.performance.utils.PerformanceKey
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.norbeza.group.android.sdk.ads.OOKAdsSdk
import com.norbeza.group.android.sdk.ads.networks.google.cmp.GoogleCmp as GoogleCmpSdk
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.CmpOptions
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus.AUTO_REQUEST
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus.NONE
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus.NOT_REQUIRED
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus.SHOW
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GoogleCmp @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val performanceService: PerformanceService,
) {
    /**
     * Created only while null, so later calls with another activity keep using the first SDK
     * object.
     */
    private var googleCmpSdk: GoogleCmpSdk? = null
    /**
     * Overwritten on every init, so the latest isEnabledCmp wins; the !! read inside the load
     * callback is reached only after init has assigned it.
     */
    private var isEnabledCMP: Boolean? = null
    /**
     * Holds the most recent onLoadStatus value and is reset to NONE once endPerformanceMetrics
     * handles an AUTO_REQUEST, so each auto request stops a metric at most once.
     */
    private var performanceRequestStatus: GoogleCmpStatus = NONE


    /**
     * Runs callBack synchronously after assigning the flag and, only on the first call, building
     * the SDK object with verbose logging in dev builds.
     */
    private fun init(activity: Activity, isEnabledCmp: Boolean, callBack: () -> Unit) {
        isEnabledCMP = isEnabledCmp
        if (googleCmpSdk == null) {
            this.googleCmpSdk =
                OOKAdsSdk.initGoogleCmp(activity = activity)
            googleCmpSdk?.setVerboseLogging(
                isVerboseLogging = BuildConfigUtil.isDevMode()
            )
        }
        callBack()
    }

    fun loadGoogleCmp(
        activity: Activity,
        isEnabledCmp: Boolean,
        consentState: MutableState<GoogleCmpStatus>,
        managedFromSettings: Boolean = false,
        onCompleteListener: () -> Unit,
    ) {
        init(activity, isEnabledCmp) {
            // A manual request from settings always allows the dialog; otherwise it is allowed
            // only from the second recorded launch on, e.g. a count of 1 gives false and 2 gives
            // true. In onLoadStatus the field is assigned before startPerformanceMetrics because
            // that method reads it.
            googleCmpSdk?.loadCmp(
                cmpOptions = CmpOptions(
                    isManualRequest = managedFromSettings,
                    canLoadCmpDialog = if (managedFromSettings) true else SharedPreference.countNrOfAppLaunches(
                        activity
                    ) >= 2,
                    isEnabledCmp = isEnabledCMP!!
                ),
                onLoadStatus = { status ->
                    performanceRequestStatus = status
                    consentState.value = status
                    startPerformanceMetrics()
                    logEvent(status = status)
                },
                onCompleteListener = { status ->
                    consentState.value = status
                    endPerformanceMetrics(status)
                    logEvent(status = status)
                    onCompleteListener.invoke()
                },
                onFailure = { status, errMsg ->
                    consentState.value = status
                    if (status.event.isNotBlank()) {
                        // The event name carries the error text, e.g. event "X" with message
                        // "timeout" logs "X_timeout"; this path stops no metric and leaves
                        // performanceRequestStatus unchanged.
                        analyticsService.logEvent(
                            eventName = status.event + "_" + errMsg,
                        )
                    }
                    onCompleteListener.invoke()
                }
            )
        }
    }

    /**
     * Calls the SDK utility directly and does not touch googleCmpSdk.
     */
    fun isGoogleCMPRequired(activity: Activity): Boolean {
        return GoogleCmpUtil.isCmpRequired(activity)
    }

    /**
     * Statuses whose event name is blank are not logged.
     */
    private fun logEvent(status: GoogleCmpStatus) {
        if (status.event.isNotBlank()) {
            analyticsService.logEvent(
                eventName = status.event,
            )
        }
    }

    private fun startPerformanceMetrics() {
        // Both metrics start because the final outcome is not yet known; endPerformanceMetrics
        // later stops only the one that matches.
        if (performanceRequestStatus == AUTO_REQUEST) {
            performanceService.startMetric(PerformanceKey.CMP_RESPONSE_NOT_REQUIRED)
            performanceService.startMetric(PerformanceKey.CMP_RESPONSE_SHOW)
        }
    }

    /**
     * A final status other than NOT_REQUIRED or SHOW stops neither metric, but the field is still
     * reset to NONE.
     */
    private fun endPerformanceMetrics(status: GoogleCmpStatus) {
        if (performanceRequestStatus == AUTO_REQUEST) {
            if (status == NOT_REQUIRED) {
                performanceService.stopMetric(PerformanceKey.CMP_RESPONSE_NOT_REQUIRED)
            } else if (status == SHOW) {
                performanceService.stopMetric(PerformanceKey.CMP_RESPONSE_SHOW)
            }
            performanceRequestStatus = NONE
        }
    }
}
