/*
 * A ConstraintLayout that inflates the fixed content_menu frame and pins its inner content
 * container to the height dpToPx returns for 136. It fills that container with the layout named by
 * the contentLayout XML attribute, or with one given later to setContentView.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.prinetro.frames.photo.features.editor.R

@SuppressLint("CustomViewStyleable")
open class BigBottomMenuContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var contentLayout: RelativeLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.content_menu, this, true)
        contentLayout = findViewById(R.id.content)

        val contentHeightPx = dpToPx(136, context)
        val layoutParams = contentLayout.layoutParams
        layoutParams.height = contentHeightPx
        contentLayout.layoutParams = layoutParams
        // This view gets the same LayoutParams object as the container, so both carry the fixed
        // height.
        this.layoutParams = layoutParams


        attrs?.let {
            createContentResourseId(it).let {
                if (it != 0) {
                    setContentView(it)
                }
            }
        }
    }

    /**
     * Returns 0 when the attribute is absent, which init treats as nothing to inflate.
     */
    fun createContentResourseId(attributeSet: AttributeSet): Int {
        val typedArray = context.obtainStyledAttributes(
            attributeSet, R.styleable.BigBottomMenuContent,
            0, 0
        )
        val contentResourceId =
            typedArray.getResourceId(R.styleable.BigBottomMenuContent_contentLayout, 0)
        typedArray.recycle()
        return contentResourceId
    }

    fun setContentView(contentResId: Int) {
        // Inflating with the container as parent resolves the new view's layout params without
        // attaching it. The view is added only after removeAllViews, so each call replaces the
        // previous content.
        val view = LayoutInflater.from(context).inflate(contentResId, contentLayout, false)
        contentLayout.removeAllViews()
        contentLayout.addView(view)
    }
}
