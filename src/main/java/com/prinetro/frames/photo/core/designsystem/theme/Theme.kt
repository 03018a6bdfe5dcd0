/*
 * Wraps composable content in Material theming. The color scheme comes from the theme mode stored
 * in AppThemeSettings. The same scheme's surface color, at 2.dp tonal elevation, is also provided
 * through LocalBackgroundTheme.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat

@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    val darkTheme = AppThemeSettings.currentThemeMode.value
    val dynamicColor = darkTheme.getDynamicColorScheme()
    val view = LocalView.current
    // Edit-mode previews skip this block, so view.context is cast to Activity only at runtime.
    if (!view.isInEditMode) {
        SideEffect {
            (view.context as Activity).window.statusBarColor = dynamicColor.primary.toArgb()
            // isAppearanceLightStatusBars is true only for DarkThemeConfig.LIGHT, so every other
            // mode gets light status bar icons over the primary color.
            WindowCompat.getInsetsController((view.context as Activity).window, view)
                .isAppearanceLightStatusBars = darkTheme == DarkThemeConfig.LIGHT
        }
    }
    val backgroundTheme = BackgroundTheme(
        color = dynamicColor.surface,
        tonalElevation = 2.dp,
    )
    CompositionLocalProvider(
        LocalBackgroundTheme provides backgroundTheme
    ) {
        MaterialTheme(
            colorScheme = dynamicColor,
            typography = Typography,
            content = content,
        )
    }
}
