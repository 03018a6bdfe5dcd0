/*
 * Builds or reuses the FrameLayout that hosts a banner, kept in a Compose MutableState, and
 * converts dp to pixels for its placeholder. A matching id reuses the frame's first child;
 * otherwise a fresh frame gets a placeholder and alreadyInitialized is reset.
 */
package com.norbeza.group.android.sdk.ads.networks.ook.banner.helpers

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

import com.norbeza.group.android.ads.R

/**
 * Colours the frame and adds a full-width image view of the given pixel height, drawable centred
 * unscaled; Color.parseColor throws IllegalArgumentException on an unparseable colour string.
 */
fun Context.setupPlaceholder(
    frameLayout: FrameLayout,
    backgroundColor: String,
    placeholderDrawable: Int,
    height: Int,
) {
    frameLayout.setBackgroundColor(Color.parseColor(backgroundColor))
    val imageView = ImageView(this)
    imageView.id = R.id.ad_label
    imageView.setImageResource(placeholderDrawable)
    imageView.scaleType = ImageView.ScaleType.CENTER
    imageView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    frameLayout.addView(imageView)

    frameLayout.requestLayout()
}

fun Context.getAdFrameLayout(
    id: Int,
    adFrameLayout: MutableState<FrameLayout?>,
    alreadyInitialized: MutableState<Boolean>,
    frameLayoutParams: FramLayoutParams
): FrameLayout {
    val centeredLayoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    ).apply {
        gravity = Gravity.CENTER
    }

    // Only a frame holding a child is rebuilt; an empty frame with a matching id is returned
    // unchanged, and alreadyInitialized is never touched here.
    if (adFrameLayout.value != null && id == adFrameLayout.value?.id) {
        //creating a new frame
        val child = adFrameLayout.value!!.getChildAt(0)
        if (child != null) {
            // Adding a view that still has a parent throws IllegalStateException, so the child is
            // detached first.
            child.removeSelf()
            adFrameLayout.value = FrameLayout(this)
            adFrameLayout.value!!.id = id
            adFrameLayout.value!!.layoutParams = centeredLayoutParams
            adFrameLayout.value!!.addView(child)
        }
        return adFrameLayout.value!!
    } else {
        // A new frame holds no ad yet, so the caller's flag is cleared.
        alreadyInitialized.value = false
        adFrameLayout.value = FrameLayout(this)
        adFrameLayout.value!!.id = id
        adFrameLayout.value!!.layoutParams = centeredLayoutParams
        setupPlaceholder(
            adFrameLayout.value!!,
            frameLayoutParams.backgroundColor,
            frameLayoutParams.placeholderDrawable,
            frameLayoutParams.height.toPixel(this).toInt()
        )
        return adFrameLayout.value!!
    }
}

/**
 * Multiplies by densityDpi / 160, e.g. 50 dp at 480 dpi gives 150 px.
 */
fun Dp.toPixel(context: Context): Float {
    return this.value * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

fun Int.toPixel(context: Context): Float {
    return this * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

/**
 * Does nothing for a null view or one without a ViewGroup parent.
 */
fun View?.removeSelf() {
    if (this == null) return
    val parent = this.parent as? ViewGroup ?: return
    parent.removeView(this)
}
