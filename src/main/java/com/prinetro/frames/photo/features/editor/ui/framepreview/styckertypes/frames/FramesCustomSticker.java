package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker;

/**
 * A piece of a frame (background, slot, add button, slot image). Its size is imageWidth x
 * imageHeight in frame units and its drawable is stretched over it; the matrix maps frame units
 * to view pixels.
 */
public class FramesCustomSticker extends Sticker {

    private Drawable drawable;

    public FramesCustomSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) return;
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(getRealBounds());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return (int) getImageWidth();
    }

    @Override
    public int getHeight() {
        return (int) getImageHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public Drawable getOriginalDrawable() {
        return drawable;
    }

    public Rect getRealBounds() {
        return new Rect(0, 0, getWidth(), getHeight());
    }
}
