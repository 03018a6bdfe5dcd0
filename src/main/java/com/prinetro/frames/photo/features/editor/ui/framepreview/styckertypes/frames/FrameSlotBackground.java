/*
 * Marks a slot in a frame and derives the clip rectangle that slot images and add buttons draw
 * inside. The rectangle comes from the sticker's initial position, its size and the scale of its
 * matrix.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class FrameSlotBackground extends FramesCustomSticker {

    public FrameSlotBackground(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public Rect getRectangleDrawingArea() {
        Rect rect = new Rect();
        float matrixScale = this.getMatrixScale(this.getMatrix());
        // The rectangle is centered on the initial position, and its corner and size are both
        // multiplied by the matrix scale. For example, initial (200,300), size 100x80 and scale 2
        // give left 300, top 520, right 500 and bottom 680. Only the scale of the matrix is used,
        // so its translation does not move the rectangle.
        int left = (int) ((getInitialX() - getWidth() / 2) * matrixScale);
        int top = (int) ((getInitialY() - getHeight() / 2) * matrixScale);
        rect.left = left;
        rect.top = top;
        rect.right = left + ((int) (getWidth() * matrixScale));
        rect.bottom = top + ((int) (getHeight() * matrixScale));
        return rect;
    }
}
