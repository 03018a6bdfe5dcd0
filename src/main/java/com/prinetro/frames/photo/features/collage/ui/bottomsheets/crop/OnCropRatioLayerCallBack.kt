/*
 * Hooks that the crop-ratio sheet calls; crop() runs when done is tapped.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop

interface OnCropRatioLayerCallBack {
    fun onClick(position: Int, index: Int)
    fun crop()
}
