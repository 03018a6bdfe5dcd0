package com.norbeza.group.android.sdk.ads.networks.google.cmp.utils

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

object GoogleCmpUtil {
    @Volatile
    private var canRequest = false

    /**
     * False until the consent flow allows ad requests in this process.
     */
    val canRequestAds: Boolean
        get() = canRequest

    fun setCanRequestAds(value: Boolean) {
        canRequest = value
    }

    /**
     * Consent management is required when the consent information says privacy options are required.
     */
    fun isCmpRequired(activity: Activity): Boolean =
        UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
}
