/*
 * Groups one slot's background and add button, both fixed at construction, with the image placed
 * in that slot, which can be set or replaced later.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames;

public class FrameSlotPair {
    private final FrameSlotBackground frameSlotBackground;
    private final FrameSlotAddBtn frameSlotAddBtn;
    /**
     * Stays null until setFrameSlotImage is called.
     */
    private FrameSlotImage frameSlotImage;

    public FrameSlotPair(FrameSlotBackground frameSlotBackground, FrameSlotAddBtn frameSlotAddBtn) {
        this.frameSlotBackground = frameSlotBackground;
        this.frameSlotAddBtn = frameSlotAddBtn;
    }

    public FrameSlotImage getFrameSlotImage() {
        return frameSlotImage;
    }

    public FrameSlotBackground getFrameSlotBackground() {
        return frameSlotBackground;
    }

    public FrameSlotAddBtn getFrameSlotAddBtn() {
        return frameSlotAddBtn;
    }

    public void setFrameSlotImage(FrameSlotImage frameSlotImage) {
        this.frameSlotImage = frameSlotImage;
    }
}
