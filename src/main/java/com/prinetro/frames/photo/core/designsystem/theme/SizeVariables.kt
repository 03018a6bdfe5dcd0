/*
 * Provides fixed dimension and text-size constants plus composable getters that pick a tablet or a
 * phone value. Every adaptive getter calls isTablet(), which returns the global isTablet override
 * when it is non-null and otherwise checks whether the current configuration's screen width
 * exceeds 700 dp. Because that check reads LocalConfiguration, the getters must be called during
 * composition.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// When set, overrides the screen-width based tablet detection.
var isTablet: Boolean? = null

val spacer4: Dp = 4.dp
val spacer8: Dp = 8.dp
val spacer16: Dp = 16.dp
val spacer24: Dp = 24.dp
val spacer32: Dp = 32.dp
val spacer48: Dp = 48.dp
val spacer96: Dp = 96.dp
val spacer36: Dp = 36.dp

val topAppBarTextSize = 14.sp

val size18 = 18.dp

val dialogTitleTextSize = 18.sp
val dialogMessageTextSize = 14.sp
val dialogButtonTextSize = 16.sp

@Composable
fun getMainPadding() = if (isTablet()) spacer32 else spacer16
@Composable
fun getMainMenuButtonsPadding() = if (isTablet()) spacer96.minus(getMainPadding()) else spacer32.minus(getMainPadding())

@Composable
fun getMainMenuButtonsIconSize() = if (isTablet()) spacer32 else size18

@Composable
fun getMainMenuButtonsCirclePadding() = if (isTablet()) spacer24 else spacer16

@Composable
fun getMainMenuButtonsSpacer() = if (isTablet()) spacer24 else spacer16

@get:Composable
val sliderDotsSize get() = if (isTablet()) DpSize(16.dp, 4.dp) else DpSize(14.dp, 2.dp)

@get:Composable
val spaceBetweenColumns get() = if (isTablet()) spacer32 else spacer16

@get:Composable
val spaceBetweenCategories get() = if (isTablet()) 44.dp else spacer32

@Composable
fun getColumnsAmount() = if (isTablet()) 4 else 1

@Composable
fun getMainButtonsTextSize() = if (isTablet()) 16.sp else 14.sp

@get:Composable
val categoriesTextSize get() = if (isTablet()) 18.sp else 14.sp

val sliderHeightMobile  = 140.dp
val sliderHeightTablet  = 180.dp

@get:Composable
val sliderHeight get() = if (isTablet()) sliderHeightTablet else sliderHeightMobile

@Composable
fun getAdaptiveSize(
    mobile: Dp,
    tablet: Dp
): Dp = if (isTablet()) tablet else mobile

@Composable
fun isTablet(): Boolean {
    // A non-null override wins for every getter; as a plain var it is not Compose state, so
    // changing it does not by itself trigger recomposition.
    isTablet?.let { return it }
    val configuration = LocalConfiguration.current
    // Strictly greater: a 700 dp wide screen counts as a phone, 701 dp as a tablet.
    return configuration.screenWidthDp > 700
}
