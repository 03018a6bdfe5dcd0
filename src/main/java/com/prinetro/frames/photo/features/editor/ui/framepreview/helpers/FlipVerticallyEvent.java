package com.prinetro.frames.photo.features.editor.ui.framepreview.helpers;

/**
 * Flips the current sticker vertically.
 */

public class FlipVerticallyEvent extends AbstractFlipEvent {

    @Override
    protected int getFlipDirection() {
        // Code 2 is the vertical direction passed on to flipCurrentSticker.
        return 2;
    }
}
