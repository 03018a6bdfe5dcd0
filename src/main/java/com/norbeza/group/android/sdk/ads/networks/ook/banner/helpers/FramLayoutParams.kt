package com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers

import androidx.compose.ui.unit.Dp

/**
 * Private constructor, so instances are built only inside this class. Height is in Dp.
 */
data class FramLayoutParams private constructor(
    var backgroundColor: String,
    var placeholderDrawable: Int,
    var height: Dp
)
