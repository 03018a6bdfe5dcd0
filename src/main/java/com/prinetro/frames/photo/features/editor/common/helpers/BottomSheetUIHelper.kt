/*
 * Builds horizontally scrolling grid layout managers from the injected context.
 */
package com.prinetro.frames.photo.features.editor.common.helpers

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject

/**
 * A helper class to perform UI work.
 */
class BottomSheetUIHelper @Inject constructor(
        private val context: Context
) {

    /**
     * rowsNumber becomes the span count, and with horizontal orientation spans are rows, so 2
     * gives two rows that scroll sideways.
     */
    fun getGridLayoutManager(rowsNumber: Int): GridLayoutManager {
        val layoutManager = GridLayoutManager(context, rowsNumber)
        layoutManager.orientation = GridLayoutManager.HORIZONTAL
        return layoutManager
    }

}
