/*
 * Defines shared brushes: a two-stop purple gradient from the drawn area's top-left to its
 * bottom-right, since Offset.Infinite resolves to the area's size, and a solid white brush.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

private val colorStops = arrayOf(
    0.0f to purpleStartGradient,
    1.0f to purpleEndGradient
)

val purpleGradient: Brush = Brush.linearGradient(
    *colorStops,
    start = Offset.Zero,
    end = Offset.Infinite
)

val whiteBrush: Brush = Brush.linearGradient(
    colors = listOf(Color.White, Color.White)
)
