/*
 * Robolectric tests that drive GalleryActivity only through its views. Before each test,
 * placePhotos fills a TestMediaStore with two photos. pick and showAlbum stand in for taps on the
 * photo grid and the album list. Each test then clicks done or a footer delete and idles the main
 * looper, so that posted work has run before it checks the started Intent, the toast or a grid
 * cell.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.collage.ui.TestMediaStore;
import com.prinetro.frames.photo.features.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Ids returned by TestMediaStore.add, kept so the editor Intent's id order can be compared
     * against them.
     */
    private int older;
    private int newer;

    @Before
    public void placePhotos() throws Exception {
        TestMediaStore.install();
        older = TestMediaStore.add(300, 200, 7, "Camera", 0);
        // The last argument comes back in the orientation extra: 90 for this photo and 0 for the
        // older one.
        newer = TestMediaStore.add(200, 300, 8, "Downloads", 90);
    }

    private static void pick(GalleryActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridView);
        // Builds a fresh cell view for the click and passes the position as both the position and
        // the row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Two photos picked (newest first in the grid), done opens the collage editor with their ids in pick order. */
    @Test
    public void twoPicksOpenTheCollageEditor() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any are looked up.
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        pick(activity, 0);
        pick(activity, 1);
        activity.findViewById(R.id.iv_done).performClick();
        // Runs work that the done handler posted to the main looper, so a started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollageEditorActivity.class.getName(), started.getComponent().getClassName());
        // The grid shows the newer photo at position 0, so picking 0 then 1 gives newer, older,
        // and the orientation array follows the same order.
        assertArrayEquals(new long[]{newer, older}, started.getLongArrayExtra(GalleryActivity.GALLERY_PHOTO_ID_LIST));
        assertArrayEquals(new int[]{90, 0}, started.getIntArrayExtra(GalleryActivity.GALLERY_PHOTO_ORIENTATION_LIST));
    }

    /** A photo picked in All and removed from the footer while its own album shows is no longer marked in All. */
    @Test
    public void removingAPickWhileAnotherAlbumShowsUnmarksItInAll() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        pick(activity, 0);
        showAlbum(activity, 1);
        ViewGroup footer = activity.findViewById(R.id.llListImageSelect);
        // The first footer child is the one photo picked so far, and its delete icon drops that
        // pick.
        footer.getChildAt(0).findViewById(R.id.iv_delete_image).performClick();
        showAlbum(activity, 0);

        GridView grid = activity.findViewById(R.id.gridView);
        View cell = grid.getAdapter().getView(0, null, grid);
        // The count badge being INVISIBLE is how an unpicked cell looks.
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.ivSelectedItemCount).getVisibility());
    }

    private static void showAlbum(GalleryActivity activity, int position) {
        RecyclerView albums = activity.findViewById(R.id.gallery_recycler_view);
        // A RecyclerView binds view holders only after measure and layout, so without these
        // findViewHolderForAdapterPosition would have no holder to return.
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        albums.layout(0, 0, 1080, 1920);
        albums.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Done with nothing picked asks for a photo and stays. */
    @Test
    public void donePickingNoneShowsTheMinimumToast() {
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        activity.findViewById(R.id.iv_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.strMinPhotoCount), ShadowToast.getTextOfLatestToast());
        // Null means the done click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
