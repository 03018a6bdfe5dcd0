/*
 * An image layer whose size is its drawable's intrinsic size; draw maps that rectangle through the
 * sticker matrix.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An image sticker, drawn at its drawable's own size and placed by the matrix.
 */
public class DrawableSticker extends Sticker {

    private final Context context;
    private Drawable drawable;
    /**
     * Cached from the intrinsic size in the constructor and again in setDrawable, so it goes stale
     * if the same drawable changes size later.
     */
    private final Rect realBounds;
    private boolean reversed;

    public DrawableSticker(Drawable drawable) {
        this(drawable, null);
    }

    public DrawableSticker(Drawable drawable, Context context) {
        // The drawable is stored before realBounds is built, because getWidth and getHeight read
        // it; a null drawable gives an empty 0 × 0 rectangle.
        this.drawable = drawable;
        this.context = context;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        realBounds.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) return;
        // Save and restore keep this sticker's matrix from reaching layers drawn after this one.
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(realBounds);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public Context getContext() {
        return context;
    }
}
