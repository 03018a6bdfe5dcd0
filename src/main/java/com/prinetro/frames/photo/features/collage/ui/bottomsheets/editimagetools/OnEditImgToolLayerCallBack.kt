/*
 * Callback through which the edit-image tools report a click as a position and an index.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools

interface OnEditImgToolLayerCallBack {
    fun onClick(position: Int, index: Int)
}
