/*
 * Draws a bitmap sticker through one Matrix that maps bitmap coordinates into the collage area,
 * and edits that matrix by touch. A touch down picks a mode in order: the delete handle at the
 * mapped top-left corner, then the resize handle at the mapped bottom-right, then the bitmap body
 * for moving. Any other touch is passed through. Moves change the matrix in view space with post
 * operations. On release the view either reports the end of a resize or, for a drag within about 2
 * px, calls onTap, which subclasses override.
 */
package com.prinetro.frames.photo.features.collage.ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.prinetro.frames.photo.features.editor.R;

/**
 * A sticker over the collage: a bitmap placed by a matrix inside a collage-sized area. In edit it
 * shows a frame, a delete handle (top-left) and a resize/rotate handle (bottom-right); a drag on
 * it moves it, a drag on the resize handle scales and turns it about its center.
 */
public class CollageItemView extends View {

    /**
     * onTextStickerEdit fires on every touch that starts a move here; onTextEdit and
     * textStickerToggled are fired by the text sticker view.
     */
    public interface OperationListener {
        void onDeleteClick(CollageItemView view);

        void onTop(CollageItemView view);

        void onBitmapClick(CollageItemView view);

        void onTextEdit(CollageTextView view);

        void onTextStickerEdit();

        void textStickerToggled(boolean show, CollageTextView view);

        void onResizeFinished(CollageItemView view);
    }

    protected Bitmap bitmap;
    /**
     * Maps bitmap pixels to view pixels; every placement, hit test and handle position is derived
     * from it.
     */
    protected final Matrix matrix = new Matrix();
    protected float areaWidth;
    protected float areaHeight;
    protected OperationListener operationListener;
    private boolean inEdit;
    private boolean inResize;
    private boolean inMove;
    /**
     * Set once a move strays more than 2 px from the down point, which turns the gesture from a
     * tap into a drag.
     */
    private boolean moved;
    private final Bitmap deleteIcon;
    private final Bitmap resizeIcon;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY, downX, downY;
    /**
     * The angle in degrees and the distance from the sticker center at the last resize event, so
     * each move applies only the change since then.
     */
    private float startAngle, startDistance;

    public CollageItemView(Context context, Bitmap bitmap, float areaWidth, float areaHeight) {
        super(context);
        this.areaWidth = areaWidth;
        this.areaHeight = areaHeight;
        deleteIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_delete);
        resizeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_resize);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
        this.bitmap = bitmap;
        placeAtCenter();
    }

    /** A new sticker takes half the shorter side of the area, centered. */
    protected void placeAtCenter() {
        matrix.reset();
        // With no bitmap or no area the matrix stays identity; the text subclass passes no bitmap
        // here and calls this again once its bitmap exists.
        if (bitmap == null || bitmap.getWidth() == 0 || areaWidth <= 0 || areaHeight <= 0) return;
        // For example, a 1000x800 area and a 400x200 bitmap give 800/2/400 = 1. The long side is
        // then 400, and the translation is (300, 300).
        float scale = Math.min(areaWidth, areaHeight) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        matrix.postScale(scale, scale);
        matrix.postTranslate((areaWidth - bitmap.getWidth() * scale) / 2f, (areaHeight - bitmap.getHeight() * scale) / 2f);
    }

    /** Replaces the bitmap, keeping the sticker's center, scale and angle. */
    public void setBitmap(Bitmap newBitmap) {
        if (bitmap != null && newBitmap != null) {
            float[] c = center();
            // Shifting in bitmap space by half the size difference maps the new bitmap's center
            // onto the old one before any scale or rotation. The post-translate then removes
            // whatever difference remains between the two mapped centers.
            matrix.preTranslate((bitmap.getWidth() - newBitmap.getWidth()) / 2f, (bitmap.getHeight() - newBitmap.getHeight()) / 2f);
            float[] n = center(newBitmap);
            matrix.postTranslate(c[0] - n[0], c[1] - n[1]);
        }
        this.bitmap = newBitmap;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public boolean isInResize() {
        return inResize;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private float[] center() {
        return center(bitmap);
    }

    private float[] center(Bitmap b) {
        float[] p = {b.getWidth() / 2f, b.getHeight() / 2f};
        matrix.mapPoints(p);
        return p;
    }

    protected float[] corner(boolean end) {
        // False gives the mapped top-left corner and true the mapped bottom-right, which are where
        // the delete and resize handles sit.
        float[] p = end ? new float[]{bitmap.getWidth(), bitmap.getHeight()} : new float[]{0f, 0f};
        matrix.mapPoints(p);
        return p;
    }

    private boolean onHandle(float x, float y, float[] p, Bitmap icon) {
        // The hit radius is the icon's larger side, twice its half-size, so the touch area is
        // wider than the drawn icon; 48 px is used when the icon failed to load.
        float r = icon != null ? Math.max(icon.getWidth(), icon.getHeight()) : 48f;
        return Math.hypot(x - p[0], y - p[1]) <= r;
    }

    /** Whether the point falls on the sticker's bitmap as placed. */
    protected boolean isOnBitmap(float x, float y) {
        Matrix inverse = new Matrix();
        // A matrix scaled to zero can't be inverted, and then no point counts as a hit.
        if (bitmap == null || !matrix.invert(inverse)) return false;
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) return;
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (inEdit) {
            // The four corners run top-left, top-right, bottom-right, bottom-left; after mapping,
            // pts[0..1] and pts[4..5] are where the handles go.
            float[] pts = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
            matrix.mapPoints(pts);
            for (int i = 0; i < 4; i++) {
                // j wraps to 0 so that the last edge closes the frame.
                int j = (i + 1) % 4;
                canvas.drawLine(pts[i * 2], pts[i * 2 + 1], pts[j * 2], pts[j * 2 + 1], borderPaint);
            }
            drawIcon(canvas, deleteIcon, pts[0], pts[1]);
            drawIcon(canvas, resizeIcon, pts[4], pts[5]);
        }
    }

    private void drawIcon(Canvas canvas, Bitmap icon, float x, float y) {
        if (icon != null) canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A sticker without a bitmap takes no touches, so they reach the views below it.
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                downX = x;
                downY = y;
                moved = false;
                // The delete handle is tested before the resize handle, so where the two overlap
                // on a small sticker, delete wins.
                if (inEdit && onHandle(x, y, corner(false), deleteIcon)) {
                    if (operationListener != null) operationListener.onDeleteClick(this);
                    return true;
                }
                if (inEdit && onHandle(x, y, corner(true), resizeIcon)) {
                    inResize = true;
                    float[] c = center();
                    // The angle and distance are measured from the mapped center, which resizing
                    // keeps fixed.
                    startAngle = angle(x, y, c);
                    startDistance = (float) Math.hypot(x - c[0], y - c[1]);
                    return true;
                }
                if (isOnBitmap(x, y)) {
                    inMove = true;
                    if (operationListener != null) {
                        operationListener.onTop(this);
                        operationListener.onTextStickerEdit();
                    }
                    return true;
                }
                // A touch beside the sticker goes on to the views below it.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (inResize) {
                    float[] c = center();
                    float distance = (float) Math.hypot(x - c[0], y - c[1]);
                    float a = angle(x, y, c);
                    // Scaling is skipped when either distance is zero, which avoids dividing by
                    // zero or collapsing the matrix. Moving the handle from 100 to 150 px from the
                    // center scales by 1.5.
                    if (startDistance > 0 && distance > 0) {
                        float factor = distance / startDistance;
                        matrix.postScale(factor, factor, c[0], c[1]);
                    }
                    // Rotates by the change in angle; atan2 jumps by 360 degrees across the left
                    // axis, which is a full turn and leaves the placement the same.
                    matrix.postRotate(a - startAngle, c[0], c[1]);
                    startAngle = a;
                    startDistance = distance;
                    invalidate();
                } else if (inMove) {
                    // Once the touch is past 2 px from the down point, the gesture stays a drag
                    // even if it comes back.
                    if (Math.hypot(x - downX, y - downY) > 2) moved = true;
                    // Uses the step since the last event, not since the down, so the steps add up.
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (inResize) {
                    if (operationListener != null) operationListener.onResizeFinished(this);
                } else if (inMove && !moved) {
                    onTap();
                }
                inResize = false;
                inMove = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel ends the gesture without the tap or resize-end callbacks.
                inResize = false;
                inMove = false;
                return true;
        }
        return true;
    }

    /** A tap without a drag on the sticker. */
    protected void onTap() {
        if (operationListener != null) operationListener.onBitmapClick(this);
    }

    /**
     * Degrees in view space, where y points down, so a positive change turns clockwise on screen.
     */
    private static float angle(float x, float y, float[] c) {
        return (float) Math.toDegrees(Math.atan2(y - c[1], x - c[0]));
    }
}
