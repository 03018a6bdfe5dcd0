/*
 * A round touch control for the sticker view. It draws a circle with its drawable centred on a
 * point set through setX and setY, and it tests touches against that point. Down, move and up
 * events go to whatever StickerIconEvent was set on it. The position constant is fixed at
 * construction and names the corner the icon belongs to.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView;
import com.prinetro.frames.photo.features.editor.ui.framepreview.helpers.StickerIconEvent;

/**
 * A control drawn at one corner of the selected sticker; touches on it go to its icon event.
 */
public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {

    public static final float DEFAULT_ICON_RADIUS = 30f;
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private float iconRadius = DEFAULT_ICON_RADIUS;
    private float x;
    private float y;
    private final int position;
    private StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
    }

    /**
     * Draws at x, y alone and never applies the sticker matrix. The drawable is squeezed into the
     * square of side 2 × iconRadius around the centre, which is 60 px for the default radius.
     */
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawCircle(x, y, iconRadius, paint);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable.setBounds((int) (x - iconRadius), (int) (y - iconRadius),
                    (int) (x + iconRadius), (int) (y + iconRadius));
            drawable.draw(canvas);
        }
    }

    /**
     * The hit area is a circle of twice the drawn radius. With the default radius of 30, a touch
     * 50 px from the centre counts, since 2500 ≤ 3600. Squared distances are compared, so no
     * square root is taken.
     */
    public boolean isTouched(float touchX, float touchY) {
        float dx = x - touchX;
        float dy = y - touchY;
        return dx * dx + dy * dy <= (iconRadius + iconRadius) * (iconRadius + iconRadius);
    }

    @Override
    public void onActionDown(FrameStickerView stickerView, MotionEvent event) {
        // With no icon event set, every touch on the icon is dropped silently.
        if (iconEvent != null) iconEvent.onActionDown(stickerView, event);
    }

    @Override
    public void onActionMove(FrameStickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionMove(stickerView, event);
    }

    @Override
    public void onActionUp(FrameStickerView stickerView, MotionEvent event) {
        if (iconEvent != null) iconEvent.onActionUp(stickerView, event);
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getIconRadius() {
        return iconRadius;
    }

    public void setIconRadius(float iconRadius) {
        this.iconRadius = iconRadius;
    }

    public int getPosition() {
        return position;
    }
}
