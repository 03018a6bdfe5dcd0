/*
 * Decides whether to display a UMP consent form and turns its dismissal into GoogleCmpStatus
 * callbacks. When a form is due, it first reports SHOW. It then opens the privacy options form for
 * a manual request, or a consent form that UMP shows only if one is required. A shared dismissal
 * listener reports DISMISS as a failure carrying the error message, or as a success after allowing
 * ad requests.
 */
package com.norbeza.group.android.sdk.ads.networks.google.cmp.usecase

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.norbeza.group.android.sdk.ads.core.helpers.AdLogHelper
import com.norbeza.group.android.sdk.ads.core.helpers.LogData
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpUtil

internal class ShowGoogleCmpUseCase(
    private val logHelper: AdLogHelper,
    private val activity: Activity,
) {

    operator fun invoke(
        isManualRequest: Boolean,
        needToShowCmpForm: Boolean,
        onSuccess: (status: GoogleCmpStatus) -> Unit,
        onFailed: (status: GoogleCmpStatus, message: String) -> Unit,
    ) {
        if (needToShowCmpForm) {
            logHelper.log(
                eventName = "googleCmpOnSuccess",
                data = LogData("SHOW"),
            )
            // SHOW arrives through onSuccess before the form appears, so on this path a caller
            // gets onSuccess twice: once for SHOW and then for DISMISS, unless the dismissal
            // fails.
            onSuccess(GoogleCmpStatus.SHOW)
            val listener = ConsentForm.OnConsentFormDismissedListener { e ->
                if (e != null) {
                    logHelper.log(
                        eventName = "googleCmpOnFailed",
                        data = LogData("DISMISS_${e.message}"),
                    )
                    onFailed(GoogleCmpStatus.DISMISS, e.message)
                } else {
                    // Ad requests are allowed only after a dismissal with no error.
                    GoogleCmpUtil.setCanRequestAds(true)
                    logHelper.log(
                        eventName = "googleCmpOnSuccess",
                        data = LogData("DISMISS"),
                    )
                    onSuccess(GoogleCmpStatus.DISMISS)
                }
            }
            if (isManualRequest) {
                UserMessagingPlatform.showPrivacyOptionsForm(
                    activity,
                    listener
                )
            } else {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    listener
                )
            }
        } else {
            // When canLoadCmpDialog is false, no form is opened and ad-request permission is left
            // unchanged.
            logHelper.log(
                eventName = "googleCmpOnSuccess",
                data = LogData("NOT_TIME_TO_SHOW"),
            )
            onSuccess(GoogleCmpStatus.NOT_TIME_TO_SHOW)
        }
    }

}
