/*
 * Defines the app's text styles. A Material Typography overrides only bodyLarge, an Inter family
 * is built from bundled font resources, and standalone TextStyles serve the drawer header and the
 * language screens.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.prinetro.frames.photo.core.designsystem.R

private val baseline = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = FontFamily.Default,
    letterSpacing = 0.5.sp,
    lineHeight = 24.sp,
)

/**
 * Every Material text slot except bodyLarge keeps the library default.
 */
val Typography = Typography(
    bodyLarge = baseline,
)

/**
 * Each listed weight maps to its own font file, so a style's fontWeight picks the matching Inter
 * file.
 */
val fontRegular = FontFamily(
    Font(R.font.inter_thin, FontWeight.Thin),
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_medium, FontWeight.Medium),
    Font(R.font.inter_bold, FontWeight.Bold),
    Font(R.font.inter_semibold, FontWeight.SemiBold)
)

/**
 * Line height equals the 18.sp font size, so lines get no extra leading, and 1.8.sp letter spacing
 * widens the centered header text.
 */
val drawerHeaderTextStyle =
    TextStyle(
        color = neutralVariant,
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontFamily = fontRegular,
        letterSpacing = 1.8.sp,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp
    )

val fontHeaderLanguage =
    TextStyle(
        color = Color(0xFF484B66),
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        fontFamily = fontRegular,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp
    )

val fontLanguages =
    TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = fontRegular,
        lineHeight = 20.sp
    )
