/*
 * Supplies a ripple theme that always uses the grayRipple color.
 */
package com.prinetro.frames.photo.app.ui.components.appDrawer

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.prinetro.frames.photo.core.designsystem.theme.grayRipple

object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = grayRipple

    /**
     * Every interaction state (dragged, focused, hovered and pressed) gets alpha 1.0, so all
     * ripples look alike.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(
        draggedAlpha = 1.0f, focusedAlpha = 1.0f, hoveredAlpha = 1.0f, pressedAlpha = 1.0f
    )
}
