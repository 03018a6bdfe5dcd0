/*
 * Robolectric test of UtilityBitmap.getScaledBitmapFromId against a TestMediaStore. It checks the
 * size budget and the rotation of a loaded photo, and that an unknown id returns null.
 */
package com.prinetro.frames.photo.features.collage.ui.collageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import com.prinetro.frames.photo.features.collage.ui.TestMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilityBitmapTest {

    /** A MediaStore photo loads within the size budget, turned upright; a missing id gives null. */
    @Test
    public void loadsScaledAndTurned() throws Exception {
        TestMediaStore.install();
        int id = TestMediaStore.add(400, 200, 1, "Camera", 90);
        Application app = ApplicationProvider.getApplicationContext();
        // A 400x200 photo turned 90 degrees becomes 200x400, and fitting its longer side into 100
        // gives 50x100.
        Bitmap bitmap = UtilityBitmap.getScaledBitmapFromId(app, id, 90, 100, false);
        assertEquals(50, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        // Id 99 was never added, so the lookup finds nothing.
        assertNull(UtilityBitmap.getScaledBitmapFromId(app, 99, 0, 100, false));
    }
}
