/*
 * Holds one app-wide observable theme mode, initially FOLLOW_SYSTEM; readers recompose when it
 * changes.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AppThemeSettings {
    var currentThemeMode: MutableState<DarkThemeConfig> = mutableStateOf(DarkThemeConfig.FOLLOW_SYSTEM)
}
