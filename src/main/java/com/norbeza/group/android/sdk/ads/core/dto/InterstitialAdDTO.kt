/*
 * Parcelable interstitial config; instance, declared in the body, is left out of the parcel and of
 * equals, hashCode and copy.
 */
package com.norbeza.group.android.sdk.ads.core.dto

import android.os.Parcelable
import com.norbeza.group.android.sdk.ads.core.interfaces.InterstitialAd
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class InterstitialAdDTO(
    val mode: String,
    val slot: String,
    val clientId: String,
    val properties: String
) : Parcelable {
    @IgnoredOnParcel
    var instance: InterstitialAd? = null
}
