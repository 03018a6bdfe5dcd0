/*
 * An image view that sets its own layout params at construction to a square whose side is dpToPx
 * of 32 when isTablet is true, or 24 otherwise.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView

class MainIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        val iconSize = if (isTablet(context)) 32 else 24
        val iconSizePx = dpToPx(iconSize, context)
        layoutParams = ViewGroup.LayoutParams(iconSizePx, iconSizePx)
    }
}
