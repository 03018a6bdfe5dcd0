package com.norbeza.group.android.sdk.ads.networks.google.cmp

import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.CmpOptions
import com.norbeza.group.android.sdk.ads.networks.google.cmp.utils.GoogleCmpStatus

interface GoogleCmp {
    fun setVerboseLogging(isVerboseLogging: Boolean)

    /**
     * onLoadStatus gets the request status, onCompleteListener each final status, onFailure a failed status with
     * its message.
     */
    fun loadCmp(
        cmpOptions: CmpOptions,
        onLoadStatus: (GoogleCmpStatus) -> Unit,
        onCompleteListener: (GoogleCmpStatus) -> Unit,
        onFailure: (GoogleCmpStatus, String) -> Unit,
    )
}
