/*
 * Chooses light or dark theming, or defers to the system setting.
 */
package com.prinetro.frames.photo.core.designsystem.theme

enum class DarkThemeConfig {
    FOLLOW_SYSTEM,
    LIGHT,
    DARK,
}
