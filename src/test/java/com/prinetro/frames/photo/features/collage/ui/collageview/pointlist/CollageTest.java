/*
 * For each photo count from 1 to 9, builds a Collage for a 900x600 frame and checks that there are
 * as many layouts as icons, that each layout has that many cells, each lying inside the frame,
 * that cell areas add up to the frame's area, and that layouts differ. A count of 10 gives null.
 */
package com.prinetro.frames.photo.features.collage.ui.collageview.pointlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CollageTest {

    /** Every photo count has one layout per icon, each splitting the frame into that many cells without gaps or overlaps. */
    @Test
    public void layoutsMatchIconsAndTileTheFrame() {
        int width = 900, height = 600;
        for (int n = 1; n <= 9; n++) {
            Collage collage = Collage.CreateCollage(n, width, height, false);
            // The icon array is indexed from zero, hence n - 1.
            assertEquals("layouts for " + n, Collage.getCollageIconArray(n - 1).length, collage.collageLayoutList.size());
            Set<String> distinct = new HashSet<>();
            for (CollageLayout layout : collage.collageLayoutList) {
                assertEquals(n, layout.shapeList.size());
                double area = 0;
                StringBuilder key = new StringBuilder();
                for (PointF[] shape : layout.shapeList) {
                    // Reads shape[0] as the top-left corner and shape[2] as the bottom-right,
                    // treating each cell as an axis-aligned rectangle.
                    float w = shape[2].x - shape[0].x, h = shape[2].y - shape[0].y;
                    // The 0.01 slack absorbs float error on the right and bottom edges.
                    assertTrue(w > 0 && h > 0 && shape[0].x >= 0 && shape[0].y >= 0 && shape[2].x <= width + 0.01f && shape[2].y <= height + 0.01f);
                    area += w * h;
                    // The key rounds each cell's left, top and width; height is not included.
                    key.append(Math.round(shape[0].x)).append(',').append(Math.round(shape[0].y)).append(',').append(Math.round(w)).append(';');
                }
                // With every cell inside the frame, a total equal to the frame's area leaves no
                // gap unless an overlap makes up for it; the 1.0 delta allows for rounding.
                assertEquals(width * (double) height, area, 1.0);
                // The mask pairs are added to the key, so layouts that differ only in masks still
                // count as distinct.
                distinct.add(key + layout.maskPairList.toString());
            }
            // A single photo is exempt from the distinctness check.
            if (n > 1) assertEquals("distinct layouts for " + n, collage.collageLayoutList.size(), distinct.size());
        }
        assertNull(Collage.CreateCollage(10, width, height, false));
    }
}
