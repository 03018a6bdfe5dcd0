package com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers

import androidx.compose.ui.unit.Dp

/**
 * Height is in Dp.
 */
data class FramLayoutParams(
    var backgroundColor: String,
    var placeholderDrawable: Int,
    var height: Dp
)
