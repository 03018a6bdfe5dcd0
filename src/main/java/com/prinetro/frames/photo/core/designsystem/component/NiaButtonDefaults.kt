/*
 * Holds the border width and disabled border alpha for outlined buttons.
 */
package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.ui.unit.dp

object NiaButtonDefaults {

    val OutlinedButtonBorderWidth = 1.dp

    const val DISABLED_OUTLINED_BUTTON_BORDER_ALPHA = 0.12f
}
