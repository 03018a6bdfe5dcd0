/*
 * Parcelable banner config; the attached instance is skipped when parceling, so it comes back null
 * after unparceling.
 */
package com.norbeza.group.android.sdk.ads.core.dto

import android.os.Parcelable
import com.norbeza.group.android.sdk.ads.core.constants.AdMode
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAd
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerAdDTO(
    val mode: String,
    val slot: String,
    val clientId: String,
    private val adHeight: Int? = null
) : Parcelable {
    @IgnoredOnParcel
    var instance: BannerAd? = null

    /**
     * Example: mode "facebook" with a null adHeight gives 50; any other mode passes adHeight
     * through, which can be null.
     */
    val safeAdHeight: Int? get() = if (mode == AdMode.FACEBOOK.key()) adHeight ?: 50 else adHeight
}
