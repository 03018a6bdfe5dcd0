package com.prinetro.frames.photo.features.collage.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.prinetro.frames.photo.features.collage.ui.TestMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivityTest {

    /** Builds the editor for the intent on a device with OpenGL ES 2.0, which the filter view needs, and waits for the photos. */
    static CollageEditorActivity open(Intent intent) throws InterruptedException {
        ActivityController<CollageEditorActivity> controller = Robolectric.buildActivity(CollageEditorActivity.class, intent);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        CollageEditorActivity activity = controller.setup().get();
        long end = System.currentTimeMillis() + 10_000;
        while (activity.collageView == null && !activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static Intent twoPhotos() throws Exception {
        TestMediaStore.install();
        long a = TestMediaStore.add(300, 200, 7, "Camera", 0);
        long b = TestMediaStore.add(200, 300, 7, "Camera", 0);
        return new Intent(ApplicationProvider.getApplicationContext(), CollageEditorActivity.class)
                .putExtra("photo_id_list", new long[]{a, b}).putExtra("photo_orientation_list", new int[]{0, 0});
    }

    /** Two photos open as a two-shape collage. */
    @Test
    public void twoPhotosOpenAsACollage() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        assertNotNull(activity.collageView);
        assertEquals(2, activity.collageView.shapeLayoutList.get(0).shapeArr.length);
    }
}
