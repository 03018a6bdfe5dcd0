package com.norbeza.group.android.sdk.ads.networks.google.cmp.utils

/**
 * isManualRequest: asked for by the user (privacy options); canLoadCmpDialog: the consent form may be shown now;
 * isEnabledCmp: consent management is switched on.
 */
data class CmpOptions(
    val isManualRequest: Boolean,
    val canLoadCmpDialog: Boolean,
    val isEnabledCmp: Boolean,
)
