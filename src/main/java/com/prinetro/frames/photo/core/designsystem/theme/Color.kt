/*
 * Declares app-wide Compose Color constants as packed 0xAARRGGBB literals, where an FF alpha byte
 * means fully opaque. Two parallel sets named after color-scheme roles come first, one for light
 * and one for dark. Standalone accent, gradient, neutral and ripple colors follow them. All values
 * are top-level immutable vals, so any file in the package can read them directly.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import androidx.compose.ui.graphics.Color

/**
 * Light set of 29 role colors; each has a same-named counterpart in the dark set below.
 */
val md_theme_light_primary = Color(0xFFFFFFFF)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFD1E4FF)
val md_theme_light_onPrimaryContainer = Color(0xFF001D36)
val md_theme_light_secondary = Color(0xFF535F70)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFD6E4F7)
val md_theme_light_onSecondaryContainer = Color(0xFF0F1C2B)
val md_theme_light_tertiary = Color(0xFF6A5778)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFF2DAFF)
val md_theme_light_onTertiaryContainer = Color(0xFF251432)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFFDFCFF)
val md_theme_light_onBackground = Color(0xFF1A1C1E)
val md_theme_light_surface = Color(0xFFFDFCFF)
val md_theme_light_onSurface = Color(0xFF1A1C1E)
val md_theme_light_surfaceVariant = Color(0xFFDFE2EB)
val md_theme_light_onSurfaceVariant = Color(0xFF42474E)
val md_theme_light_outline = Color(0xFF73777F)
val md_theme_light_inverseOnSurface = Color(0xFFF1F0F4)
val md_theme_light_inverseSurface = Color(0xFF2F3033)
val md_theme_light_inversePrimary = Color(0xFF9DCAFF)
val md_theme_light_surfaceTint = Color(0xFF0061A3)
val md_theme_light_outlineVariant = Color(0xFFC3C7CF)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * Dark set, role for role with the light set; some values trade places with it, for example dark
 * inversePrimary equals light surfaceTint (0xFF0061A3) and dark surfaceTint equals light
 * inversePrimary (0xFF9DCAFF).
 */
val md_theme_dark_primary = Color(0xFFFFFFFF)
val md_theme_dark_onPrimary = Color(0xFF003258)
val md_theme_dark_primaryContainer = Color(0xFF00497C)
val md_theme_dark_onPrimaryContainer = Color(0xFFD1E4FF)
val md_theme_dark_secondary = Color(0xFFBAC8DB)
val md_theme_dark_onSecondary = Color(0xFF253140)
val md_theme_dark_secondaryContainer = Color(0xFF3B4858)
val md_theme_dark_onSecondaryContainer = Color(0xFFD6E4F7)
val md_theme_dark_tertiary = Color(0xFFD6BEE5)
val md_theme_dark_onTertiary = Color(0xFF3B2948)
val md_theme_dark_tertiaryContainer = Color(0xFF523F5F)
val md_theme_dark_onTertiaryContainer = Color(0xFFF2DAFF)
val md_theme_dark_error = Color(0xFFFFFFFF)
val md_theme_dark_errorContainer = Color(0xFF93000A)
val md_theme_dark_onError = Color(0xFF690005)
val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
val md_theme_dark_background = Color(0xFF1A1C1E)
val md_theme_dark_onBackground = Color(0xFFE2E2E6)
val md_theme_dark_surface = Color(0xFF1A1C1E)
val md_theme_dark_onSurface = Color(0xFFE2E2E6)
val md_theme_dark_surfaceVariant = Color(0xFF42474E)
val md_theme_dark_onSurfaceVariant = Color(0xFFC3C7CF)
val md_theme_dark_outline = Color(0xFF8D9199)
val md_theme_dark_inverseOnSurface = Color(0xFF1A1C1E)
val md_theme_dark_inverseSurface = Color(0xFFE2E2E6)
val md_theme_dark_inversePrimary = Color(0xFF0061A3)
val md_theme_dark_surfaceTint = Color(0xFF9DCAFF)
val md_theme_dark_outlineVariant = Color(0xFF42474E)
val md_theme_dark_scrim = Color(0xFF000000)

/**
 * Named as a start and end pair for a gradient.
 */
val purpleStartGradient = Color(0xFF5546B7)
val purpleEndGradient = Color(0xFFCC5FC6)
/**
 * These standalone tertiary and primary values differ from the md_theme roles of the same name.
 */
val tertiary = Color(0xFF6240A3)
val primary = Color(0xFFB272E1)
/**
 * Alpha 0x66 is 102/255, about 40% opacity, over the same RGB as primary.
 */
val primaryOpacity40 = Color(0x66B272E1)
/**
 * Holds the same value as neutralVariant below; each is a separate constant, so editing one leaves
 * the other unchanged.
 */
val neutralVariantGrey = Color(0xFF484B66)
val neutralVariantBlack = Color(0xFF1A1E40)
/**
 * Alpha 0x4D is 77/255, about 30% opacity, over neutralVariant's RGB.
 */
val neutralVariantOpacity30 = Color(0x4D484B66)
val neutralVariant = Color(0xFF484B66)
val gray = Color(0xFFE5E1E3)

/**
 * Alpha 0xCC is 204/255, 80% opacity, over the RGB of secondary.
 */
val secondaryOpacity80 = Color(0xCCF6EEFF)
val secondary = Color(0xFFF6EEFF)

val grayRipple = Color(0xFFEAEBF5)
