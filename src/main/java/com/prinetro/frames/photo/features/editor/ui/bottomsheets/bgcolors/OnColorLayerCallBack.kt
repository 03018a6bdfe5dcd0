/*
 * Receives colour picks, and the tab index when the sheet closes.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors

interface OnColorLayerCallBack {
    fun onBottomSheetClosed(tabIndex: Int)
    fun onColorChanged(color: ColorState)
}
