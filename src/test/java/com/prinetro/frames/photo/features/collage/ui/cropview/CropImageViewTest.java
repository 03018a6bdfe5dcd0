/*
 * Robolectric test that puts a CropImageView in an activity at 400x400 with a 200x100 bitmap. It
 * sets a ratio, then measures and lays out the view before cropping, and checks the crop is square
 * and that isAspectRatioChanged flips.
 */
package com.prinetro.frames.photo.features.collage.ui.cropview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageViewTest {

    /** A 1:1 crop of a 2:1 photo is square and reports the new ratio; the photo's own ratio reports no change. */
    @Test
    public void cropsToTheChosenRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CropImageView view = new CropImageView(activity);
        activity.setContentView(view, new FrameLayout.LayoutParams(400, 400));
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // With no ratio chosen, the bitmap's own 2:1 counts as unchanged.
        assertFalse(view.isAspectRatioChanged());

        view.setRatio(2);
        // Measure and layout are called here so the view has its 400x400 size when the crop is
        // computed.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        Bitmap cropped = view.getCroppedImage();
        // A delta of 1 allows one pixel of rounding between width and height.
        assertEquals(cropped.getWidth(), cropped.getHeight(), 1);
        assertTrue(cropped.getWidth() > 0);
        assertTrue(view.isAspectRatioChanged());
        // A square crop leaves mulY equal to mulX.
        assertEquals(1f, view.mulY / view.mulX, 0.001f);
    }
}
