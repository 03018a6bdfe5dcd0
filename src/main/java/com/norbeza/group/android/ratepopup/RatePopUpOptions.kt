package com.norbeza.group.android.ratepopup

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * What the rate popup shows and where it sends the user: the store page of developerStoreAppId
 * for a high grade, a mail to developerEmail (with the app instance id) for a low one.
 */
data class RatePopUpOptions(
    @DrawableRes val iconResId: Int,
    val mainColor: Color,
    val secondaryColor: Color,
    val developerEmail: String,
    val developerStoreAppId: String,
    val appInstanceId: String,
    val corner: Dp = 12.dp,
    val buttonTextColor: Color = Color.White
)
