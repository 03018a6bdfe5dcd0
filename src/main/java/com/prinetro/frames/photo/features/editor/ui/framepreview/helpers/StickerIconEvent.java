package com.prinetro.frames.photo.features.editor.ui.framepreview.helpers;

import android.view.MotionEvent;

import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView;

/**
 * Touch handler for an icon on a sticker. It receives the down, move and up phases of a gesture,
 * and an implementation leaves any phase it does not use empty.
 */
public interface StickerIconEvent {

    /**
     * Called when a sticker handling icon starts being touched.
     *
     * @param stickerView the {@link FrameStickerView} the event belongs to
     * @param event       the current motion event
     */
    void onActionDown(FrameStickerView stickerView, MotionEvent event);

    /**
     * Called when the sticker handling icon is being dragged.
     *
     * @param stickerView the {@link FrameStickerView} the event belongs to
     * @param event       the current motion event
     */
    void onActionMove(FrameStickerView stickerView, MotionEvent event);

    /**
     * Called when the touch on the sticker handling icon ends.
     *
     * @param stickerView the {@link FrameStickerView} the event belongs to
     * @param event       the current motion event
     */
    void onActionUp(FrameStickerView stickerView, MotionEvent event);
}
