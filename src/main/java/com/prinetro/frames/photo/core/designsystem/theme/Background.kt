/*
 * Provides BackgroundTheme down the tree; without a provider, readers get its defaults.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalBackgroundTheme = staticCompositionLocalOf { BackgroundTheme() }
