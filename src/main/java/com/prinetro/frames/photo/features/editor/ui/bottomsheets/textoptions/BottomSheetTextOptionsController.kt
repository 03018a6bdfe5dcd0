/*
 * Drives the text-options bottom sheet of an activity through its BottomSheetBehavior. The sheet
 * starts collapsed and cannot be dragged, so its state changes only through these calls.
 * openBottomSheetText builds a fresh BottomSheetTextOptions for the given callback, marks the
 * current color and font in its adapters, then expands the sheet. The close button and
 * closeBottomSheetText both hide it.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper
import com.prinetro.frames.photo.features.editor.ui.text.OnTextLayerCallBack
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetTextOptionsController(
    private val activity: Activity,
    private val bottomSheetUIHelper: BottomSheetUIHelper
) {

    /**
     * Looked up once, so the activity's layout must already contain bottom_sheet_layout when the
     * controller is built.
     */
    private var sheetBehavior: BottomSheetBehavior<LinearLayout>? =
        BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet_layout))
    private var bottomSheetText: BottomSheetTextOptions? = null

    fun getState(): Int {
        // STATE_HIDDEN is returned only when no behavior is held.
        return sheetBehavior?.state ?: BottomSheetBehavior.STATE_HIDDEN
    }

    init {
        sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        sheetBehavior?.isDraggable = false
    }

    private fun initBottomSheetTexts(onTextLayerCallback: OnTextLayerCallBack) {
        bottomSheetText = BottomSheetTextOptions(
            bottomSheetUIHelper = bottomSheetUIHelper
        )
        // Every open creates a new instance and replaces the close button's listener, so only the
        // latest callback is told about a close.
        bottomSheetText!!.initBottomSheetTexts(activity, onTextLayerCallback)
        activity.findViewById<ImageView>(R.id.close_sheet_btn).setOnClickListener {
            // The callback is notified before the sheet is hidden.
            onTextLayerCallback.onTextOptionClosed()
            closeBottomSheetText()
        }
    }

    private fun setActiveColor(newColor: String) {
        bottomSheetText?.colorsAdapter?.setActiveColor(newColor)
    }

    private fun setActiveFont(newFont: String?) {
        bottomSheetText?.fontsAdapter?.setActiveFont(newFont)
    }


    fun openBottomSheetText(
        onTextLayerCallback: OnTextLayerCallBack,
        hexColor: String,
        font: String?
    ) {
        // ignore the request while the sheet is being dragged
        if (sheetBehavior == null || sheetBehavior!!.state == BottomSheetBehavior.STATE_DRAGGING) return
        // Must run before setActiveColor and setActiveFont, which reach the adapters of the
        // instance created here. If an adapter is null, their safe calls do nothing.
        initBottomSheetTexts(onTextLayerCallback)
        setActiveColor(hexColor)
        setActiveFont(font)
        sheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun closeBottomSheetText() {
        sheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
