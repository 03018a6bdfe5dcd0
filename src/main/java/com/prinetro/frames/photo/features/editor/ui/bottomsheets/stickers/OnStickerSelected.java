/*
 * Callback that hands one sticker path string to whatever implements it.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers;

public interface OnStickerSelected {

    void onStickerSelect(String stickerPath);

}
