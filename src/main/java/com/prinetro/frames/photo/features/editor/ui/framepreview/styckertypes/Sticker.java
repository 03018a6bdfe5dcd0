/*
 * Base of every layer. Each subclass supplies its size and drawing, while this class keeps the
 * placement matrix and derives from it the corners, centre, hit test, scale and angle. The corner,
 * mapped-corner, rectangle and matrix-value buffers are reused on every call. A returned array or
 * rectangle is therefore overwritten by the next call and must be copied if kept.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.prinetro.frames.photo.features.editor.common.utils.StickerUtils;

/**
 * A layer of the sticker view: a drawable or text placed by its own matrix. initialX/initialY and
 * imageWidth/imageHeight hold the position and size in frame units for the frame stickers.
 */
public abstract class Sticker {

    private final float[] matrixValues = new float[9];
    private final float[] boundPoints = new float[8];
    private final float[] mappedBounds = new float[8];
    private final RectF trappedRect = new RectF();
    /**
     * The live matrix handed out by getMatrix; setMatrix copies values into it rather than keeping
     * the caller's object.
     */
    private final Matrix matrix = new Matrix();
    private boolean isFlippedHorizontally;
    private boolean isFlippedVertically;
    /**
     * Starts false, so a new sticker reports isNotResized() as true until setResized(true) is
     * called.
     */
    private boolean resized;
    private float initialX;
    private float initialY;
    private float imageWidth;
    private float imageHeight;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public boolean isFlippedHorizontally() {
        return isFlippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        isFlippedHorizontally = flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return isFlippedVertically;
    }

    public void setFlippedVertically(boolean flippedVertically) {
        isFlippedVertically = flippedVertically;
    }

    public boolean isNotResized() {
        return !resized;
    }

    public void setResized(boolean resized) {
        this.resized = resized;
    }

    public float getInitialX() {
        return initialX;
    }

    public void setInitialX(float initialX) {
        this.initialX = initialX;
    }

    public float getInitialY() {
        return initialY;
    }

    public void setInitialY(float initialY) {
        this.initialY = initialY;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(float imageWidth) {
        this.imageWidth = imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
    }

    /** The corners of the unmapped bounds, flipped as the sticker is: x0,y0 .. x3,y3. */
    public float[] getBoundPoints() {
        // The order is top-left, top-right, bottom-left, bottom-right, not clockwise. Example: 100
        // × 50 flipped horizontally gives (100,0), (0,0), (100,50), (0,50).
        float w = getWidth();
        float h = getHeight();
        float left = isFlippedHorizontally ? w : 0;
        float right = isFlippedHorizontally ? 0 : w;
        float top = isFlippedVertically ? h : 0;
        float bottom = isFlippedVertically ? 0 : h;
        boundPoints[0] = left;
        boundPoints[1] = top;
        boundPoints[2] = right;
        boundPoints[3] = top;
        boundPoints[4] = left;
        boundPoints[5] = bottom;
        boundPoints[6] = right;
        boundPoints[7] = bottom;
        return boundPoints;
    }

    /** The corners mapped by the matrix, in view coordinates. */
    public float[] getMappedBoundPoints() {
        matrix.mapPoints(mappedBounds, getBoundPoints());
        return mappedBounds;
    }

    /** The bounding box of the mapped corners. */
    public RectF getTrappedRect() {
        StickerUtils.trapToRect(trappedRect, getMappedBoundPoints());
        return trappedRect;
    }

    public PointF getMappedCenterPoint() {
        // The centre of the unmapped size, mapped like the corners. Unlike them, it comes back in
        // a new PointF each call.
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    /** True when the point lies inside the mapped (possibly rotated) bounds. */
    public boolean contains(float x, float y) {
        // The touch is mapped back into sticker space and compared with the unmapped size. A
        // matrix that cannot be inverted, such as one scaled to zero, counts as no hit.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public float getMatrixValue(Matrix matrix, int valueIndex) {
        // Copies all nine values into the shared buffer before picking one, so the matrix passed
        // in need not be this sticker's.
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /** The scale of the matrix, whatever its rotation. */
    public float getMatrixScale(Matrix matrix) {
        // For uniform scale s and rotation θ, MSCALE_X is s·cosθ and MSKEW_Y is s·sinθ, so the
        // root is s. Example: s = 2 at 90° gives 0 and 2, hence 2.
        float scaleX = getMatrixValue(matrix, Matrix.MSCALE_X);
        float skewY = getMatrixValue(matrix, Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentAngle() {
        // MSKEW_X is −s·sinθ, so negating atan2 of it and s·cosθ gives θ in degrees, between −180
        // and 180. Example: 30° gives atan2(−s/2, s·0.87) = −30°, which negates to 30.
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(matrix, Matrix.MSKEW_X),
                getMatrixValue(matrix, Matrix.MSCALE_X)));
    }
}
