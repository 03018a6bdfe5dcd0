/*
 * Shared behaviour for the flip icons: touch down and move do nothing. On release, a text sticker
 * is opened for editing instead of flipped, and any other sticker is flipped in the direction the
 * subclass returns.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.helpers;

import android.view.MotionEvent;

import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(FrameStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(FrameStickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(FrameStickerView stickerView, MotionEvent event) {
        // The type is checked at release, so the sticker that is current when the finger lifts
        // decides the action.
        if (stickerView.getCurrentSticker() instanceof TextSticker)
            stickerView.editCurrentSticker();
        else
            stickerView.flipCurrentSticker(getFlipDirection());
    }

    /**
     * Returns the flip direction: 1 for horizontal, 2 for vertical.
     */

    protected abstract int getFlipDirection();
}
