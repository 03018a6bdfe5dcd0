/*
 * Robolectric test that inflates activity_gallery into a plain activity, builds a GalleryTopSheet
 * over two albums, and drives its TopSheetBehavior through a dropdown click and onAlbumSelected.
 * After each step it advances the main looper one second so that posted sheet work has run, then
 * checks the sheet state, the dropdown text and the dim overlay.
 */
package com.prinetro.frames.photo.features.collage.ui.topsheet.gallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prinetro.frames.photo.features.collage.ui.gallery.Album;
import com.prinetro.frames.photo.features.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryTopSheetTest {

    /** The album sheet opens on the dropdown and stays open; choosing an album names it and closes the sheet. */
    @Test
    public void albumSheetOpensStaysAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The sheet, its behavior and the dropdown are all found in this layout, so it is set
        // before GalleryTopSheet is built and before those lookups.
        activity.setContentView(R.layout.activity_gallery);
        List<Album> albums = new ArrayList<>();
        for (String name : new String[]{"All images", "Camera"}) {
            Album album = new Album();
            album.name = name;
            albums.add(album);
        }
        GalleryTopSheet sheet = new GalleryTopSheet(activity, albums);
        View sheetView = activity.findViewById(R.id.galleryTopSheet);
        TopSheetBehavior<View> behavior = TopSheetBehavior.from(sheetView);
        TextView dropDown = activity.findViewById(R.id.galleryDropDown);
        // The dropdown starts with the first album's name.
        assertEquals("All images", dropDown.getText().toString());

        dropDown.performClick();
        // idleFor moves the looper clock forward, so delayed steps of opening the sheet complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TopSheetBehavior.STATE_EXPANDED, behavior.getState());
        // The dim overlay shows while the sheet is expanded.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dialog_opacity).getVisibility());

        // Index 1 is the "Camera" album.
        sheet.onAlbumSelected(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Camera", dropDown.getText().toString());
        assertEquals(TopSheetBehavior.STATE_COLLAPSED, behavior.getState());
        // After collapsing, the overlay is GONE rather than just hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_opacity).getVisibility());
    }
}
