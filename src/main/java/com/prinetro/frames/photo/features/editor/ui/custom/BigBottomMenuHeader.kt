/*
 * Extends SmallBottomMenuHeader by inflating header_menu_big into itself and fixing the header
 * container's height to the value dpToPx returns for 68. It then re-anchors that container
 * depending on isTablet. After the layout is set up, it reads an optional header resource through
 * createHeaderResourse and inflates it with setHeaderView when the id is non-zero.
 */
package com.prinetro.frames.photo.features.editor.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.prinetro.frames.photo.features.editor.R

@SuppressLint("CustomViewStyleable")
class BigBottomMenuHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SmallBottomMenuHeader(context, attrs, defStyleAttr) {
    private var headerLayout: ConstraintLayout

    init {
        val headerHeightPx = dpToPx(68, context)

        LayoutInflater.from(context).inflate(R.layout.header_menu_big, this, true)
        headerLayout = findViewById(R.id.header)
        val layoutParams = headerLayout.layoutParams
        layoutParams.height = headerHeightPx
        headerLayout.layoutParams = layoutParams
        // Must follow the findViewById above, because it changes headerLayout's constraints.
        adjustLayoutForDeviceType(context)
        // The header's LayoutParams object is reused for this view too, so both carry the fixed
        // height.
        this.layoutParams = layoutParams
       
        attrs?.let {
            createHeaderResourse(it).let {
                if (it != 0) {
                    setHeaderView(it)
                }
            }
        }
    }

    /** Adjust views based on device type (tablet or phone) */
    private fun adjustLayoutForDeviceType(context: Context) {
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints of all children, so when applyTo runs only the
        // header's start and end links change.
        constraintSet.clone(this)

        if (isTablet(context)) {
            /** Adjust layout for tablets: Start-aligned */
            constraintSet.connect(R.id.header, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // With only the start edge linked, the header rests against the parent's start.
            constraintSet.clear(R.id.header, ConstraintSet.END)
       
        } else {
            /** Adjust layout for phones: Center-aligned */
            constraintSet.connect(R.id.header, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // With both edges linked and no bias set, ConstraintLayout's default bias of 0.5
            // places the header in the middle.
            constraintSet.connect(R.id.header, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        /** Apply changes to the layout */
        constraintSet.applyTo(this)
    }


}
