/*
 * Implements GoogleCmp by handing every load to one LoadGoogleCmpUseCase. That use case is built
 * once per instance from the activity and an AdLogHelper tagged AdType.CMP. setVerboseLogging
 * changes this shared helper, so the setting applies to the logging of later loadCmp calls on the
 * same instance.
 */
package com.norbeza.group.android.sdk.ads.networks.google.cmp

import android.app.Activity
import com.norbeza.group.android.sdk.ads.core.constants.AdType
import com.norbeza.group.android.sdk.ads.core.helpers.AdLogHelper
import com.norbeza.group.android.sdk.ads.networks.google.cmp.usecase.LoadGoogleCmpUseCase
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.CmpOptions
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus

class GoogleCmpImpl(activity: Activity) : GoogleCmp {
    private val logHelper = AdLogHelper(AdType.CMP)
    private val loadGoogleCmpUseCase = LoadGoogleCmpUseCase(logHelper = logHelper, activity = activity)

    override fun setVerboseLogging(isVerboseLogging: Boolean) {
        logHelper.setVerboseLogging(isVerboseLogging)
    }

    override fun loadCmp(
        cmpOptions: CmpOptions,
        onLoadStatus: (GoogleCmpStatus) -> Unit,
        onCompleteListener: (GoogleCmpStatus) -> Unit,
        onFailure: (GoogleCmpStatus, String) -> Unit,
    ) {
        // The three callbacks pass through unchanged; only their names change, to the use case's
        // onRequest, onSuccess and onFailed.
        loadGoogleCmpUseCase(
            options = cmpOptions,
            onRequest = onLoadStatus,
            onSuccess = onCompleteListener,
            onFailed = onFailure,
        )
    }
}
