/*
 * Screen helpers: display metrics read in a way that depends on the API level, a tablet check
 * based on the configuration's screen size class, and a dp-to-pixel conversion using the context's
 * display density.
 */
package com.norbeza.group.android.sdk.ads.core.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue

object DisplayUtil {
    fun getDisplayMetrics(activity: Activity): DisplayMetrics {
        // From API 30 the activity's own display is used and its real metrics are read; older
        // releases fall back to the deprecated default display of the window manager.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = activity.display
            DisplayMetrics().also { display!!.getRealMetrics(it) }
        } else {
            @Suppress("DEPRECATION")
            val defaultDisplay = activity.windowManager.defaultDisplay
            DisplayMetrics().also {
                @Suppress("DEPRECATION")
                defaultDisplay.getMetrics(it)
                @Suppress("DEPRECATION")
                defaultDisplay.getMetrics(it)
            }
        }
    }

    fun isTablet(context: Context): Boolean {
        // The masked size class is compared with LARGE, so LARGE and XLARGE count as tablets,
        // while SMALL and NORMAL do not.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @SuppressLint("UseKtx")
    fun getDpToPx(context: Context, dp: Int): Int {
        // The result is dp times density, truncated: 50 dp at density 2.625 gives 131.25, which is
        // returned as 131.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }
}
