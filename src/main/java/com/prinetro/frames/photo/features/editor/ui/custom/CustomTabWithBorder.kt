/*
 * A tab inflated from custom_bg_color_tab_style. It shows a clipped, center-cropped image with a
 * caption, plus a selector overlay and an indicator that are visible only while the tab is
 * selected. The image, caption and selection come from CustomTabWithBorder attributes or from the
 * setters. setSelectedTab toggles both overlays and switches the caption between selected_tint and
 * unselected_tint.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.prinetro.frames.photo.features.editor.R

class CustomTabWithBorder @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public, so callers can set its content directly; the other children stay private.
     */
    val imageView: ImageView
    private val imageViewSelector: ImageView
    private val textView: TextView
    private val indicator: ImageView

    init {
       
        LayoutInflater.from(context).inflate(R.layout.custom_bg_color_tab_style, this, true)

       
        imageView = findViewById(R.id.tabBackgroundImage)

        imageViewSelector = findViewById(R.id.tabImageSelector)
        textView = findViewById(R.id.tabBackgroundText)
        indicator = findViewById(R.id.iv_selected_indicator)


        imageView.setBackgroundResource(R.drawable.rounded_rectangle_for_white)


        // clipToOutline clips the picture to the outline of the background drawable set above, so
        // that drawable's shape bounds the center-cropped image.
        imageView.clipToOutline = true
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Both overlays start hidden, so a tab created without attrs looks unselected. INVISIBLE
        // keeps their space reserved, so selecting a tab does not shift the layout.
        indicator.visibility = INVISIBLE
        imageViewSelector.visibility = INVISIBLE


        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.CustomTabWithBorder, 0, 0
            )

            // -1 marks a missing image. All values are read before recycle and applied after it.
            val imageSrc = typedArray.getResourceId(R.styleable.CustomTabWithBorder_imageSrc, -1)
            val text = typedArray.getText(R.styleable.CustomTabWithBorder_textRes)
            val isSelected =
                typedArray.getBoolean(R.styleable.CustomTabWithBorder_isViewSelected, false)
            typedArray.recycle()

            if (imageSrc != -1) {
                setImageResource(imageSrc)
            }
            if (text != null) {
                setTextResource(text)
            }

            // Runs whenever attrs exist, so the default false still sets the caption color to
            // unselected_tint.
            setSelectedTab(isSelected)
        }
    }

    fun setImageResource(imageResource: Int) {
        imageView.setImageResource(imageResource)
    }

    fun setTextResource(textResource: CharSequence) {
        textView.text = textResource
    }


    fun setTextResource(textResource: Int) {
        // getText keeps any styling in the string resource, matching the CharSequence overload.
        val text = context.getText(textResource)
        textView.text = text
    }

    fun setSelectedTab(isSelected: Boolean) {
        indicator.visibility = if (isSelected) {
            VISIBLE
        } else {
            INVISIBLE
        }
        imageViewSelector.visibility = if (isSelected) {
            VISIBLE
        } else {
            INVISIBLE
        }
        textView.setTextColor(
            if (isSelected) ContextCompat.getColor(
                context, R.color.selected_tint
            )
            else ContextCompat.getColor(
                context, R.color.unselected_tint
            )
        )
    }
}
