/*
 * A vertical menu item inflated from view_menu_main_item, with an icon, a label and a dot.
 * Selecting it colors the label with selected_tint and shows the dot, and deselecting it restores
 * defaultTint and hides the dot. defaultTint starts as toolbar_text_color and is replaced by the
 * textColor attribute, which falls back to that same color.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.prinetro.frames.photo.features.editor.R

class MenuMainItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var iconView: MainIcon
    private var textView: TextView
    private var dotView: View

    private var selectedTint: Int
    /**
     * The color restored on deselect; init may overwrite it from XML.
     */
    private var defaultTint: Int

    init {
        orientation = VERTICAL

        gravity = Gravity.CENTER_HORIZONTAL

        LayoutInflater.from(context).inflate(R.layout.view_menu_main_item, this, true)

        iconView = findViewById(R.id.main_icon)
        textView = findViewById(R.id.main_text)
        dotView = findViewById(R.id.dot)


        selectedTint = ContextCompat.getColor(context, R.color.selected_tint)
        defaultTint = ContextCompat.getColor(context, R.color.toolbar_text_color)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it, R.styleable.MenuMainItem, 0, 0
            )

            val iconRes = typedArray.getResourceId(R.styleable.MenuMainItem_iconSrc, 0)
            val text = typedArray.getString(R.styleable.MenuMainItem_textMainIcon)
            val textColor =
                typedArray.getColor(R.styleable.MenuMainItem_textColor, defaultTint)
            val isSelected =
                typedArray.getBoolean(R.styleable.MenuMainItem_isItemSelected, false)

            // 0 means no icon attribute, so the inflated layout's own image stays.
            if (iconRes != 0) {
                iconView.setImageResource(iconRes)
            }
            textView.text = text
            textView.setTextColor(textColor)
            // Stored before setSelected, so a deselected item shows the XML color rather than
            // toolbar_text_color.
            defaultTint = textColor
            setSelected(isSelected)

            typedArray.recycle()
        }
    }

    /**
     * Overriding View.setSelected makes the standard selection call also update the label and dot,
     * while super keeps the view's selected state in step.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        textView.setTextColor(
            if (selected) selectedTint else defaultTint
        )
        // INVISIBLE keeps the dot's space, so the item's height stays the same when toggled.
        dotView.visibility = if (selected) VISIBLE else INVISIBLE
    }
}
