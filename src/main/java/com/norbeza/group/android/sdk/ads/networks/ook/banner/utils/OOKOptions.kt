/*
 * Groups the settings for a banner ad setup, with a default for each so callers pass only what
 * they change.
 */
package com.norbeza.group.android.sdk.ads.networks.ook.banner.utils

import com.norbeza.group.android.ads.R
import com.norbeza.group.android.sdk.ads.core.dto.BannerAdDTO
import com.norbeza.group.android.sdk.ads.core.interfaces.BannerAdListener

/**
 * The ads list is nullable but defaults to an empty list, so null means only an explicit caller
 * choice.
 */
data class OOKOptions(
    val ads: List<BannerAdDTO>? = emptyList(),
    val backgroundColor: String = "#ffffff",
    val placeholderImage: Int = R.drawable.ic_placeholder,
    val isEnabledVerboseLogging: Boolean = false,
    val adTestingMode: Boolean = false,
    val adListener: BannerAdListener? = null,
    val isEnabledGdpr: Boolean = false,
    val isEnabledAdDebugger: Boolean = false
)
