/*
 * Holds shared dimension constants, here the 56 dp toolbar height.
 */
package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Sizes {
    val heightToolbar : Dp = 56.dp
}
