/*
 * Draws a user image inside a frame slot and answers hit tests and center queries about it.
 * setPlaceholderSticker links the image to its slot background and stores a copy of that
 * background's drawing area, which draw then uses as a clip. isImageInsidePlaceholder tests points
 * against the linked background's trapped rectangle. A per-image scale factor is stored for
 * callers.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class FrameSlotImage extends FramesCustomSticker {

    private Rect clipRectangle;
    private FrameSlotBackground frameSlotBackground;
    /**
     * Defaults to 1. This class only stores it and returns it through the accessors.
     */
    private float scaleForImage = 1f;

    public FrameSlotImage(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // Until a background is linked, the image is drawn without a clip.
        if (clipRectangle != null) {
            canvas.clipRect(clipRectangle);
        }
        canvas.concat(this.getMatrix());
        getDrawable().setBounds(super.getRealBounds());
        getDrawable().draw(canvas);
        canvas.restore();
    }

    public void setPlaceholderSticker(FrameSlotBackground frameSlotBackground) {
        this.frameSlotBackground = frameSlotBackground;
        this.clipRectangle = frameSlotBackground.getRectangleDrawingArea();
    }

    public boolean isImageInsidePlaceholder(float x, float y) {
        return this.coordinateInsideRect(frameSlotBackground, x, y);
    }

    public boolean coordinateInsideRect(FrameSlotBackground frameSlotBackground, float x, float y) {
        // An image that was never linked to a background reports every point as outside.
        if (frameSlotBackground == null) {
            return false;
        } else {
            float left;
            float top;
            float right;
            float bot;
            RectF trappedRect = frameSlotBackground.getTrappedRect();
            left = trappedRect.left;
            top = trappedRect.top;
            right = trappedRect.right;
            bot = trappedRect.bottom;
            // The comparisons are inclusive, so a point on an edge counts as inside.
            return x >= left && x <= right && y >= top && y <= bot;
        }
    }

    public float getScaleForImage() {
        return scaleForImage;
    }

    public void setScaleForImage(float scaleForImage) {
        this.scaleForImage = scaleForImage;
    }

    public PointF getCenterOfImage() {
        RectF rect = new RectF();
        // Maps the untransformed bounds through the matrix, so the center is in canvas coordinates
        // after any translate, scale or rotate.
        getMatrix().mapRect(rect, new RectF(getRealBounds()));

        float centerX = rect.centerX();
        float centerY = rect.centerY();

        return new PointF(centerX, centerY);
    }
}
