package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

/** True on large and extra-large screens. */
fun isTablet(context: Context): Boolean =
    (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/** Density-independent pixels to pixels, rounded. */
fun dpToPx(dp: Int, context: Context): Int =
    Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics))
