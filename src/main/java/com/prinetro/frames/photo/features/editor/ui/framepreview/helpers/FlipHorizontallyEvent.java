package com.prinetro.frames.photo.features.editor.ui.framepreview.helpers;

/**
 * Flips the current sticker horizontally.
 */

public class FlipHorizontallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        // Code 1 is the horizontal direction passed on to flipCurrentSticker.
        return 1;
    }
}
