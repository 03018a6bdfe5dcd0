/*
 * Runs the Google User Messaging Platform consent flow and reports the outcome as GoogleCmpStatus
 * values through three callbacks. When CMP is disabled, it allows ad requests at once. Otherwise
 * it reports the kind of request and asks UMP for a consent info update. On success it reports
 * that consent is not required, reports that it is already granted, or hands off to
 * ShowGoogleCmpUseCase. Each outcome is logged through AdLogHelper before its callback. Each
 * success that needs no form also calls GoogleCmpUtil.setCanRequestAds(true).
 */
package com.norbeza.group.android.sdk.ads.networks.google.cmp.usecase

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.norbeza.group.android.sdk.ads.core.helpers.AdLogHelper
import com.norbeza.group.android.sdk.ads.core.helpers.LogData
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.CmpOptions
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil

internal class LoadGoogleCmpUseCase(
    private val logHelper: AdLogHelper,
    private val activity: Activity,
) {

    /**
     * Built once per use case, so the form step shares the same logger and activity.
     */
    private val showCmpFormUseCase = ShowGoogleCmpUseCase(
        logHelper = logHelper,
        activity = activity,
    )

    operator fun invoke(
        options: CmpOptions,
        onRequest: (status: GoogleCmpStatus) -> Unit,
        onSuccess: (status: GoogleCmpStatus) -> Unit,
        onFailed: (status: GoogleCmpStatus, message: String) -> Unit,
    ) {

        // Disabled CMP returns before UMP is touched and is reported as a success with
        // IS_DISABLED.
        if (!options.isEnabledCmp) {
            callBackOnIsCmpDisabled(onSuccess)
            return
        }

        val consentInformation =
            UserMessagingPlatform.getConsentInformation(activity)

        // Requests are always tagged as not under the age of consent.
        val paramsBuilder = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)

        val params = paramsBuilder.build()

        // onRequest fires before the asynchronous update starts, so callers see the request status
        // before any success or failure.
        callBackOnRequest(options, onRequest)

        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                callBackOnSuccessfullyResponse(
                    info = consentInformation,
                    options = options,
                    onSuccess = onSuccess,
                    onFailed = onFailed
                )
            },
            { requestConsentError ->
                callBackOnError(requestConsentError, onFailed)
            }
        )
    }

    private fun callBackOnIsCmpDisabled(onSuccess: (status: GoogleCmpStatus) -> Unit) {
        GoogleCmpUtil.setCanRequestAds(true)
        logHelper.log(
            eventName = "googleCmpOnSuccess",
            data = LogData("IS_DISABLED"),
        )
        onSuccess(GoogleCmpStatus.IS_DISABLED)
    }

    /**
     * Update errors are always reported with AUTO_REQUEST, whether or not the request was manual,
     * and ad requests are left unchanged.
     */
    private fun callBackOnError(
        err: FormError,
        onFailed: (status: GoogleCmpStatus, message: String) -> Unit,
    ) {
        logHelper.log(
            eventName = "googleCmpOnFailed",
            data = LogData("AUTO_REQUEST_${err.message}"),
        )
        onFailed(GoogleCmpStatus.AUTO_REQUEST, err.message)
    }

    private fun callBackOnRequest(
        options: CmpOptions,
        onRequest: (status: GoogleCmpStatus) -> Unit,
    ) {
        // The manual flag only selects the reported status here. Both branches log the same event
        // name.
        if (options.isManualRequest) {
            logHelper.log(
                eventName = "googleCmpOnRequest",
                data = LogData("MANUAL_REQUEST"),
            )
            onRequest(GoogleCmpStatus.MANUAL_REQUEST)
        } else {
            logHelper.log(
                eventName = "googleCmpOnRequest",
                data = LogData("AUTO_REQUEST"),
            )
            onRequest(GoogleCmpStatus.AUTO_REQUEST)
        }
    }

    private fun callBackOnSuccessfullyResponse(
        info: ConsentInformation,
        options: CmpOptions,
        onSuccess: (status: GoogleCmpStatus) -> Unit,
        onFailed: (status: GoogleCmpStatus, message: String) -> Unit,
    ) {
        // An automatic request stops early when GoogleCmpUtil says no CMP is required, or when UMP
        // already allows ads. A manual request skips both checks and always reaches the form use
        // case, which still uses canLoadCmpDialog to decide whether to show anything.
        if (!options.isManualRequest && !GoogleCmpUtil.isCmpRequired(activity)) {
            GoogleCmpUtil.setCanRequestAds(true)
            logHelper.log(
                eventName = "googleCmpOnSuccess",
                data = LogData("NOT_REQUIRED"),
            )
            onSuccess(GoogleCmpStatus.NOT_REQUIRED)
        } else if (!options.isManualRequest && info.canRequestAds()) {
            GoogleCmpUtil.setCanRequestAds(true)
            logHelper.log(
                eventName = "googleCmpOnSuccess",
                data = LogData("ALREADY_ACCEPTED"),
            )
            onSuccess(GoogleCmpStatus.ALREADY_ACCEPTED)
        } else {
            showCmpFormUseCase(
                isManualRequest = options.isManualRequest,
                needToShowCmpForm = options.canLoadCmpDialog,
                onSuccess = onSuccess,
                onFailed = onFailed,
            )
        }
    }

}
