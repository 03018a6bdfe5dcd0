/*
 * Builds a menu header from a fixed layout that holds a header container and a divider, sized to
 * 60 dp on tablets and 44 dp otherwise. XML attributes can swap the container's contents for
 * another layout and hide the divider. setHeaderView does the swap and can also be called later.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinetro.frames.photo.features.editor.R

open class SmallBottomMenuHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var headerLayout : ConstraintLayout;
    private lateinit var dividerView : View

    init {
        LayoutInflater.from(context).inflate(R.layout.header_menu, this, true)
        headerLayout = findViewById(R.id.header)
        dividerView = findViewById(R.id.divider)

        // Устанавливаем высоту
        val height = if(isTablet(context)) dpToPx(60,context) else dpToPx(44,context);
        val layoutParams = headerLayout.layoutParams
        layoutParams.height = height
        headerLayout.layoutParams = layoutParams
        // The same params object, with the new height, is applied to this view too.
        this.layoutParams = layoutParams

        attrs?.let {
            // Устанавливаем ресурс для layout хедера
            val a = context.obtainStyledAttributes(attrs, R.styleable.SmallBottomMenuHeader, 0, 0)
            val headerId = a.getResourceId(R.styleable.SmallBottomMenuHeader_headerLayout, 0)
            // Zero means the attribute is absent, so the container keeps its default contents.
            if (headerId != 0) setHeaderView(headerId)

            // Управляем видимостью разделителя
            val isDividerVisible = a.getBoolean(R.styleable.SmallBottomMenuHeader_dividerVisibility, true)
            dividerView.visibility = if (isDividerVisible) View.VISIBLE else View.GONE

            a.recycle()
        }
    }
    /**
     * Reads only the header layout attribute and returns 0 when it is not set.
     */
    fun createHeaderResourse(attrs: AttributeSet): Int {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SmallBottomMenuHeader, 0, 0)
        val headerId = a.getResourceId(R.styleable.SmallBottomMenuHeader_headerLayout, 0)
        a.recycle()
        return headerId

    }
    fun setHeaderView(headerID: Int) {
        // Inflated without attaching, and the container is then cleared so this view is its only
        // child.
        val headerView = LayoutInflater.from(context).inflate(headerID, headerLayout, false)
        headerLayout.removeAllViews()
        headerLayout.addView(headerView)
    }
}
