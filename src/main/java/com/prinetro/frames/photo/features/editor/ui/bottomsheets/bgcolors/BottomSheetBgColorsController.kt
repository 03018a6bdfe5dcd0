/*
 * Drives a bottom sheet of background colours that sits in the activity's layout. The constructor
 * collapses the sheet and locks dragging. openBottomSheet builds or reopens the sheet content,
 * marks the requested colour and expands the sheet. The done button or closeBottomSheet hides it
 * again. The BottomSheetBgColors instance is created once, on the first opening, and is reused
 * after that.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers.TabSelector
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetBgColorsController(
    private val activity: Activity,
    private val bottomSheetUIHelper: BottomSheetUIHelper
) {
    private var bottomSheet: BottomSheetBgColors? = null
    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? = null

    init {
        sheetBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_bg_layout))
        sheetBehavior?.let {
            it.state = BottomSheetBehavior.STATE_COLLAPSED
            it.isDraggable = false
        }
    }

    fun getState() = sheetBehavior?.state ?: BottomSheetBehavior.STATE_HIDDEN


    private fun initBottomSheet(
        tabIndex: Int,
        onColorLayerCallBack: OnColorLayerCallBack,
        tabSelector: TabSelector
    ) {
        // The first call builds the sheet content with the callback and tabSelector. Later calls
        // only switch it to tabIndex, so the callback and tabSelector given then are not passed to
        // it.
        if (bottomSheet == null) {
            bottomSheet = BottomSheetBgColors(bottomSheetUIHelper).apply {
                initBottomSheet(
                    this@BottomSheetBgColorsController.activity,
                    tabIndex,
                    onColorLayerCallBack,
                    tabSelector
                )
            }
        } else {
            bottomSheet?.openBottomSheet(tabIndex)
        }

        // The listener is set again on each opening, so the done button reports the latest
        // tabIndex to the latest callback before it hides the sheet.
        activity.findViewById<ImageView>(R.id.done_bg_color_sheet_btn).setOnClickListener {
            onColorLayerCallBack.onBottomSheetClosed(
                tabIndex
            )
            closeBottomSheet()
        }
    }

    private fun setActiveColor(activeColorStr: String) {
        bottomSheet?.colorsAdapter?.setActiveColor(activeColorStr)
    }

    fun openBottomSheet(
        onColorLayerCallback: OnColorLayerCallBack,
        tabIndex: Int,
        hexColor: String,
        tabSelector: TabSelector
    ) {
        sheetBehavior?.let {
            // Opening is ignored while the sheet is still animating, so a repeated tap during
            // settling does nothing.
            if (it.state == BottomSheetBehavior.STATE_SETTLING) {
                return
            }
            initBottomSheet(
                tabIndex,
                onColorLayerCallback,
                tabSelector
            )
            // The colour is marked after the content exists, because on the first opening the
            // adapter is only created by initBottomSheet.
            setActiveColor(hexColor)

            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun closeBottomSheet() {
        sheetBehavior?.let {
            it.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
