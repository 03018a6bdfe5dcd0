/*
 * A horizontal tab built in code: an icon followed by a label, both tinted with selected_tint or
 * unselected_tint according to isSelectedTab. isTablet picks the sizes: an icon of dpToPx(24) or
 * dpToPx(16), and text of 18 or 14 sp. The icon, text, selection and icon visibility come from
 * CustomHorizontalTab attributes, and setIcon and setText change them later. The child views are
 * created before the attributes are read because the isSelectedTab and needToShowIcon setters
 * touch them.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prinetro.frames.photo.features.editor.R

class CustomHorizontalTab : LinearLayout {

    private val imageView: ImageView
    private val textView: TextView
    /**
     * Setting this retints the icon and label together and requests a redraw.
     */
    var isSelectedTab: Boolean = false
        set(value) {
            field = value
            updateTint()
            invalidate()
        }

    /**
     * GONE rather than INVISIBLE, so a hidden icon takes no space and the label shifts to the
     * start.
     */
    var needToShowIcon: Boolean = true
        set(value) {
            field = value
            imageView.visibility = if (value) View.VISIBLE else View.GONE
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        val mainContainerParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        mainContainerParams.setMargins(0, 0, 0, 0)


        // setPadding takes raw pixels, unlike the dpToPx-based sizes below.
        setPadding(10, 0, 10, 0)


        layoutParams = mainContainerParams


        val iconSize = if (isTablet(context)) 24 else 16
        val textSize = if (isTablet(context)) 18 else 14

       
        imageView = ImageView(context).apply {
            val size = dpToPx(iconSize, context)
            layoutParams = LayoutParams(size, size)
        }

        textView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                // This start margin separates the label from the icon, and it stays even when the
                // icon is GONE.
                setMargins(dpToPx(4, context), 0, 0, 0)
            }
        }


        addView(imageView)
        addView(textView)


        // With null attrs, as when built in code, the defaults apply: not selected, icon shown, no
        // drawable and no text.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomHorizontalTab, 0, 0
        )

        try {
            val iconDrawable = typedArray.getDrawable(R.styleable.CustomHorizontalTab_icon)
            val text = typedArray.getString(R.styleable.CustomHorizontalTab_text)

            isSelectedTab = typedArray.getBoolean(R.styleable.CustomHorizontalTab_isSelected, false)
            needToShowIcon = typedArray.getBoolean(R.styleable.CustomHorizontalTab_needToShowIcon, true)

            imageView.setImageDrawable(iconDrawable)
            textView.text = text
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading an attribute
            // throws.
            typedArray.recycle()
        }

        updateTint()
    }


    private fun updateTint() {
        val tintColor = if (isSelectedTab) {
            ContextCompat.getColor(context, R.color.selected_tint)
        } else {
            ContextCompat.getColor(context, R.color.unselected_tint)
        }
        imageView.setColorFilter(tintColor)
        textView.setTextColor(tintColor)
    }


    fun setIcon(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }


    fun setText(text: String?) {
        textView.text = text
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
