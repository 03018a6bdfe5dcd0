/*
 * Holds a single tab constant, a 7 dp top padding.
 */
package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.ui.unit.dp

object NiaTabDefaults {
    val TabTopPadding = 7.dp

}
