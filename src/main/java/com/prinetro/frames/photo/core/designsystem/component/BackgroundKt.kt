/*
 * Fills the available space with a Material 3 Surface whose color and tonal elevation are read
 * from LocalBackgroundTheme. An Unspecified color falls back to Transparent, and an Unspecified
 * elevation falls back to 0.dp. The preview wraps it in AppTheme so that the theme locals are
 * provided.
 */
@file:JvmName("BackgroundKt")

package com.prinetro.frames.photo.core.designsystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.prinetro.frames.photo.core.designsystem.theme.AppTheme
import com.prinetro.frames.photo.core.designsystem.theme.LocalBackgroundTheme

@Composable
fun NiaBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val color = LocalBackgroundTheme.current.color
    val tonalElevation = LocalBackgroundTheme.current.tonalElevation
    Surface(
        modifier = modifier.fillMaxSize(),
        color = if (color == Color.Unspecified) Color.Transparent else color,
        tonalElevation = if (tonalElevation == Dp.Unspecified) 0.dp else tonalElevation,
    ) {
        // Resetting the absolute elevation to 0.dp makes nested surfaces measure their tonal
        // elevation from zero instead of adding on top of the background's elevation.
        CompositionLocalProvider(
            LocalAbsoluteTonalElevation provides 0.dp,
            content = content,
        )
    }
}

@ThemePreviews
@Composable
fun BackgroundDefault() {
    AppTheme {
        NiaBackground() {}
    }
}
