/*
 * Wraps a drawable as a frame sticker and adds nothing to what FramesCustomSticker already
 * provides.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames;

import android.graphics.drawable.Drawable;

public class FrameBackgroundImage extends FramesCustomSticker {

    public FrameBackgroundImage(Drawable drawable) {
        super(drawable);
    }
}
