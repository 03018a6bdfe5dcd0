/*
 * Draws the add-button drawable through the sticker's own matrix, clipped to a slot background's
 * drawing area. draw reads the clip rectangle that setPlaceholderSticker stored.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class FrameSlotAddBtn extends FramesCustomSticker {

    private Rect clipRectangle;

    public FrameSlotAddBtn(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The clip is applied before concat, so it stays in canvas coordinates while the drawable
        // is transformed.
        canvas.clipRect(clipRectangle);
        canvas.concat(this.getMatrix());
        getDrawable().setBounds(super.getRealBounds());
        getDrawable().draw(canvas);
        canvas.restore();
    }

    public void setPlaceholderSticker(FrameSlotBackground frameSlotBackground) {
        // Stores a copy of the area computed now, because getRectangleDrawingArea builds a new
        // Rect on each call. Later changes to the background's matrix are picked up only if this
        // is called again.
        this.clipRectangle = frameSlotBackground.getRectangleDrawingArea();
    }
}
