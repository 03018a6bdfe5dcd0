/*
 * Declares a single no-argument callback, onStickersClosed, for listeners to implement.
 */
package com.prinetro.frames.photo.core.common.helpers;

public interface OnBottomSheetCloseListener {
    void onStickersClosed();
}
