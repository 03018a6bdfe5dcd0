/*
 * A single-method callback that receives one int when a ratio size changes.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

public interface OnRatioSizeChangedListener {
    void onRatioSizeChanged(int i);
}
