/*
 * Robolectric tests of Shape geometry. Each test builds a Shape from a four-corner cell and a
 * bitmap, then reads bounds, region and the bitmap's full rectangle mapped through bitmapMatrix to
 * check fill, fit-inside, a ratio change and spacing.
 */
package com.prinetro.frames.photo.features.collage.ui.collageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShapeTest {

    /**
     * Corners run top-left, top-right, bottom-right, bottom-left.
     */
    private static PointF[] rect(float l, float t, float r, float b) {
        return new PointF[]{new PointF(l, t), new PointF(r, t), new PointF(r, b), new PointF(l, b)};
    }

    /**
     * Maps the whole bitmap through bitmapMatrix to find where it lands in view coordinates.
     */
    private static RectF mapped(Shape shape) {
        RectF r = new RectF(0, 0, shape.getBitmap().getWidth(), shape.getBitmap().getHeight());
        shape.bitmapMatrix.mapRect(r);
        return r;
    }

    /** A photo fills its cell (at the offsets), fits inside on "inside", and follows a new geometry on a ratio change. */
    @Test
    public void photoFillsFitsAndFollowsRatio() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Shape shape = new Shape(rect(0, 0, 100, 100), bitmap, null, 10, 20, false, 0, false, null, null, 100);
        // The offsets 10 and 20 move the 100x100 cell to (10,20)-(110,120).
        assertEquals(new RectF(10, 20, 110, 120), shape.bounds);
        RectF fill = mapped(shape);
        assertTrue(fill.contains(shape.bounds));
        // Covering a 100x100 cell with a 200x100 bitmap takes scale max(0.5, 1) = 1, which gives
        // height 100 while the 200 width overflows.
        assertEquals(100f, fill.height(), 0.01f);

        shape.setScaleMatrix(0);
        RectF inside = mapped(shape);
        assertTrue(shape.bounds.contains(inside));
        // Fitting inside takes scale min(0.5, 1) = 0.5, which gives 100x50 within the cell.
        assertEquals(100f, inside.width(), 0.01f);

        shape.changeRatio(rect(0, 0, 50, 100), null, 0, 0, false, 0, 50, 100);
        assertEquals(new RectF(0, 0, 50, 100), shape.bounds);
        assertTrue(mapped(shape).contains(shape.bounds));
        // The new cell is 50x100, and the expected 50 is its shorter side.
        assertEquals(50f, shape.smallestDistance(), 0.01f);
    }

    /** Spacing insets the cell on every side and moves its hit area with it. */
    @Test
    public void spacingInsetsTheCell() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Shape shape = new Shape(rect(0, 0, 100, 100), bitmap, null, 0, 0, false, 0, false, null, null, 100);
        // Before spacing, the corner point (2,2) lies in the hit region.
        assertTrue(shape.region.contains(2, 2));
        // An inset of 10 on every side turns (0,0)-(100,100) into (10,10)-(90,90), so (2,2) falls
        // outside while the centre stays in.
        shape.scalePath(10, 100, 100);
        assertEquals(new RectF(10, 10, 90, 90), shape.bounds);
        assertFalse(shape.region.contains(2, 2));
        assertTrue(shape.region.contains(50, 50));
    }
}
