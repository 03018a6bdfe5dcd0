/*
 * Drives the edit-image tools bottom sheet found by id in the activity's layout. It starts the
 * sheet collapsed and non-draggable. Each openBottomSheet call builds a fresh
 * BottomSheetEditImageTools for the given bitmap and tab, then expands the sheet. The done button
 * and closeBottomSheet hide it, and callers read the sheet state and the current filter view
 * through the two properties.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout
import com.prinetro.frames.photo.features.collage.ui.filter.libs.GPUImageView
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetEditImgToolsController(
    private val activity: Activity,
    private val bottomSheetUIHelper: BottomSheetUIHelper
) {

    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? =
        BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_edit_image))
    /**
     * Reports STATE_HIDDEN when no behavior is attached.
     */
    val state: Int
        get() = sheetBehavior?.state ?: BottomSheetBehavior.STATE_HIDDEN

    private var bottomSheet: BottomSheetEditImageTools? = null

    init {
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior?.setDraggable(false)

    }

    /**
     * Replaces any earlier tools instance, so mImageViewFilter then points to the new one. The
     * done button listener is set again on every open.
     */
    private fun initBottomSheet(
        tabIndex: Int, bitmap: Bitmap,
        mainWidth: Int,
        onColorLayerCallback: OnEditImgToolLayerCallBack
    ) {
        bottomSheet = BottomSheetEditImageTools(bottomSheetUIHelper)
        bottomSheet?.initBottomSheet(activity, tabIndex, bitmap, mainWidth, onColorLayerCallback)

        activity.findViewById<ImageView>(R.id.done_edit_image_sheet_btn).setOnClickListener {
            closeBottomSheet()
        }
    }
    fun openBottomSheet(
        callBack: OnEditImgToolLayerCallBack,
        bitmap: Bitmap,
        mainWidth: Int,
        tabIndex: Int
    ) {
        sheetBehavior?.apply {
            // A request that arrives while the sheet is still settling is dropped entirely, so
            // neither the content nor the state changes.
            if (this.state != BottomSheetBehavior.STATE_SETTLING) {
                initBottomSheet(tabIndex, bitmap, mainWidth, callBack)
                this.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    fun closeBottomSheet() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

    }

    /**
     * Only the expanded state counts, so the collapsed state set in init reads as not showing.
     */
    fun isDialogShowing(): Boolean {
        return sheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Null until the first openBottomSheet call that gets past the settling check.
     */
    val mImageViewFilter: GPUImageView?
        get() = bottomSheet?.mImageViewFilter
}
