/*
 * Drives the crop-ratio bottom sheet in the activity layout. The behavior is found once at
 * construction and starts collapsed and not draggable. Each open builds a fresh
 * BottomSheetCropRatio with the given tab and callback, then expands the sheet. The done button
 * crops through the callback and then hides the sheet.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CropRatioController(private val activity: Activity, private val bottomSheetUIHelper: BottomSheetUIHelper) {
 
    private var bottomSheet: BottomSheetCropRatio? = null
    /**
     * Looked up at construction, so the activity's layout must already contain the sheet view.
     */
    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? = BottomSheetBehavior.from(activity.findViewById<LinearLayout>(R.id.bottom_sheet_crop_ratio))
    
    init {
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior?.isDraggable = false
    }


    /**
     * Reports hidden when no behavior is held.
     */
    val state : Int
        get() = sheetBehavior?.state ?: BottomSheetBehavior.STATE_HIDDEN

    private fun initBottomSheet(tabIndex: Int, onCropRatioLayerCallBack: OnCropRatioLayerCallBack) {
        bottomSheet = BottomSheetCropRatio(bottomSheetUIHelper)
        bottomSheet!!.initBottomSheet(activity, tabIndex, onCropRatioLayerCallBack)
        // Set again on every open, which replaces the earlier listener so that done uses the
        // latest callback.
        activity.findViewById<ImageView>(R.id.done_crop_ratio_sheet_btn).setOnClickListener {
            onCropRatioLayerCallBack.crop()
            closeBottomSheet()
        }
    }

    fun openBottomSheet(callBack: OnCropRatioLayerCallBack, tabIndex: Int){
        val behavior = sheetBehavior
        // Ignore the request while the user is dragging the sheet
        if (behavior != null && behavior.state != BottomSheetBehavior.STATE_DRAGGING){
            initBottomSheet(tabIndex, callBack)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun closeBottomSheet() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
