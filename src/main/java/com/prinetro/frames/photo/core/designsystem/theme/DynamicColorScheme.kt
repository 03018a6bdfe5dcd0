/*
 * Returns getLightColorScheme() for every DarkThemeConfig value, since the receiver is never read.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable

@Composable
fun DarkThemeConfig.getDynamicColorScheme(): ColorScheme {
    return getLightColorScheme()
}
