/*
 * Robolectric tests that open CollageEditorActivity on images from TestMediaStore and drive its
 * tabs, sheets, dialogs and touch input. They check the collage view's shapes, bitmap matrices,
 * paint and sticker container. GPUImage is instrumented and its GL-bound calls are shadowed, and
 * the StandInServer rule serves network requests such as the sticker packs. Each test builds an
 * intent, opens it through open, which polls until the collage view exists, then waits with idle,
 * idleFor or waitUntil wherever the editor posts work.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.prinetro.frames.photo.features.collage.ui.TestMediaStore;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools.EditImgToolsAdapter;
import com.prinetro.frames.photo.features.collage.ui.collageview.Shape;
import com.prinetro.frames.photo.core.network.api.StandInServer;
import com.prinetro.frames.photo.features.collage.ui.sticker.CollageStickerView;
import com.prinetro.frames.photo.features.collage.ui.sticker.CollageTextView;
import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.ui.text.AddTextActivity;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

/**
 * Instrumenting the gpuimage package is what lets the two shadows below replace its methods, since
 * it lies outside the Android SDK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "jp.co.cyberagent.android.gpuimage",
        shadows = {CollageEditorActivityTest.ShadowGPUImage.class, CollageEditorActivityTest.ShadowGPUImageView.class})
public class CollageEditorActivityTest {

    // A rule field: the server starts before each test and stops after it, with the app's API
    // pointed at it.
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * Stands in for GPUImage's OpenGL rendering, which can't run here (no GL surface, so its GL
     * thread never draws and the calls that wait for it never return): the photo comes back as it is.
     */
    @Implements(value = GPUImage.class, isInAndroidSdk = false)
    public static class ShadowGPUImage {
        @Implementation
        public Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
            return bitmap;
        }
    }

    /** Stands in for the filter view's capture of its GL surface: a blank image of the view's size. */
    @Implements(value = GPUImageView.class, isInAndroidSdk = false)
    public static class ShadowGPUImageView extends ShadowViewGroup {
        /**
         * The real GPUImageView behind this shadow, read only for its measured size.
         */
        @RealObject
        GPUImageView view;

        @Implementation
        public Bitmap capture() {
            // Both sizes are clamped to at least 1 because createBitmap rejects a zero width or
            // height, which an unmeasured view would give.
            return Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        }
    }

    /** Builds the editor for the intent on a device with OpenGL ES 2.0, which the filter view needs, and waits for the photos. */
    static CollageEditorActivity open(Intent intent) throws InterruptedException {
        // The controller is built but not yet set up, so the device configuration can be changed
        // before onCreate runs.
        ActivityController<CollageEditorActivity> controller = Robolectric.buildActivity(CollageEditorActivity.class, intent);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // ConfigurationInfo keeps the major version in the upper 16 bits and the minor in the
        // lower 16.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        CollageEditorActivity activity = controller.setup().get();
        // Polls for up to ten wall-clock seconds and stops early if the activity finishes. The
        // sleep lets work on other threads progress between rounds of UI tasks.
        long end = System.currentTimeMillis() + 10_000;
        while (activity.collageView == null && !activity.isFinishing() && System.currentTimeMillis() < end) {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(20);
        }
        // A further second of looper time lets tasks queued after the collage view appears run
        // before the test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static Intent twoPhotos() throws Exception {
        // A fresh store, so the two images get ids 1 and 2: a 300x200 landscape and a 200x300
        // portrait, both in bucket 7.
        TestMediaStore.install();
        long a = TestMediaStore.add(300, 200, 7, "Camera", 0);
        long b = TestMediaStore.add(200, 300, 7, "Camera", 0);
        // The id and orientation arrays run in parallel, one entry per photo.
        return new Intent(ApplicationProvider.getApplicationContext(), CollageEditorActivity.class)
                .putExtra("photo_id_list", new long[]{a, b}).putExtra("photo_orientation_list", new int[]{0, 0});
    }

    /** Two photos open as a two-shape collage. */
    @Test
    public void twoPhotosOpenAsACollage() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        assertNotNull(activity.collageView);
        // The first layout in the list is the one shown at start, with one shape per photo.
        assertEquals(2, activity.collageView.shapeLayoutList.get(0).shapeArr.length);
    }

    // The union of the current layout's shape bounds, that is, the area the shapes cover inside
    // the frame's margin.
    private static RectF outline(CollageEditorActivity activity) {
        RectF all = new RectF();
        // Reads the layout at currentCollageIndex, so the result follows layout and ratio changes.
        for (Shape shape : activity.collageView.shapeLayoutList.get(activity.collageView.currentCollageIndex).shapeArr) {
            all.union(shape.bounds);
        }
        return all;
    }

    /** Choosing the second layout tab switches the collage to that layout's shapes. */
    @Test
    public void layoutTabReshapesTheCollage() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        // Copied, so later changes to the shape's bounds object cannot alter the value compared.
        RectF first = new RectF(activity.collageView.shapeLayoutList.get(0).shapeArr[0].bounds);
        TabLayout tabs = activity.findViewById(R.id.tabsLayouts);
        // Selecting tab 1 makes layout 1 current, and that layout's first shape sits elsewhere
        // than layout 0's.
        tabs.getTabAt(1).select();
        assertEquals(1, activity.collageView.currentCollageIndex);
        assertNotEquals(first, activity.collageView.shapeLayoutList.get(1).shapeArr[0].bounds);
    }

    /** The 2:1 ratio tab turns the square collage into one twice as wide as high. */
    @Test
    public void ratioTabReshapesTheCollage() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        RectF square = outline(activity);
        // At the default ratio, width and height agree to within 2 px.
        assertEquals(square.width(), square.height(), 2f);
        TabLayout tabs = activity.findViewById(R.id.tabsRatio);
        tabs.getTabAt(1).select();
        RectF wide = outline(activity);
        // The shapes sit inside a margin (the outline's left edge) on every side of the frame.
        float margin = 2 * wide.left;
        // For example, with left at 10, width 380 and height 180, adding the margin on both sides
        // gives (380 + 20) / (180 + 20) = 2.
        assertEquals(2f, (wide.width() + margin) / (wide.height() + margin), 0.01f);
    }

    /** Save writes the collage to the gallery and opens the share sheet with its uri. */
    @Test
    public void saveWritesAnImageAndOpensTheShareSheet() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Id 3 is the uri TestMediaStore.insert hands out after two images, so the saved bytes
        // land in this stream.
        shadowOf(activity.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 3), written);
        activity.findViewById(R.id.llSave).performClick();
        // Waits up to ten seconds for the share sheet before checking what was written.
        waitUntil(() -> activity.shareBottomSheetController.isBottomSheetOpened());
        // decodeByteArray returns null for bytes that are not an image, which the next assertion
        // rejects.
        Bitmap image = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertNotNull(image);
    }

    /** Back asks before the collage is left; the dialog's exit leaves it. */
    @Test
    public void backAsksBeforeLeavingTheCollage() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        // Back only shows a dialog; the activity keeps running until a choice is made.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Clicking prevent_exit_button is what finishes the activity here, as the next assertion
        // checks.
        dialog.findViewById(R.id.prevent_exit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /** The photo editor opens one image with its own menu; Edit, Crop, 1:1 and done replace its photo by a square crop. */
    @Test
    public void photoEditorOpensOneImageAndCropsIt() throws Exception {
        TestMediaStore.install();
        long id = TestMediaStore.add(300, 200, 7, "Camera", 0);
        // One image passed as a content uri string with is_photo_editor set, in place of the id
        // and orientation lists.
        CollageEditorActivity activity = open(new Intent(ApplicationProvider.getApplicationContext(), CollageEditorActivity.class)
                .putExtra("selected_image_path", ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString())
                .putExtra("is_photo_editor", true));
        TabLayout menu = activity.findViewById(R.id.tabs);
        String[] labels = new String[menu.getTabCount()];
        for (int i = 0; i < labels.length; i++) labels[i] = menu.getTabAt(i).getText().toString();
        // The photo editor's menu has exactly these five tabs in this order, so Edit is at index
        // 1.
        assertArrayEquals(new String[]{"Ratio", "Edit", "Filters", "Text", "Sticker"}, labels);
        Shape shape = activity.collageView.shapeLayoutList.get(0).shapeArr[0];
        // Before cropping, the shape holds the photo at its full 300 px width.
        assertEquals(300, shape.getBitmap().getWidth());

        // Edit, then the first tab of the edit row, which brings up the crop ratio pager.
        menu.getTabAt(1).select();
        ((TabLayout) activity.findViewById(R.id.tabsEdit)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's first child is the ratio list, where position 2 is the 1:1 item.
        RecyclerView ratios = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.pager_crop_ratio)).getChildAt(0);
        ratios.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Done applies the ratio, and the shape's bitmap is read again afterwards to see the
        // replacement.
        activity.findViewById(R.id.done_crop_ratio_sheet_btn).performClick();
        Bitmap cropped = shape.getBitmap();
        // The largest square in the 300x200 photo.
        assertEquals(200, cropped.getWidth(), 1);
        assertEquals(200, cropped.getHeight(), 1);
    }

    /** A finger tap on the shape's centre, as the collage view receives it. */
    private static void tap(CollageEditorActivity activity, Shape shape) {
        // DOWN and UP share one down time and land on the shape's centre, 50 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = shape.bounds.centerX(), y = shape.bounds.centerY();
        // Sent straight to the collage view instead of the window, so only its touch handling sees
        // them.
        activity.collageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.collageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs what the tap posts, such as opening the image tools sheet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The button at that position in the image tools sheet that selecting a shape opens. */
    private static View tool(CollageEditorActivity activity, int position) {
        // The pager may hold several lists; the one whose adapter is an EditImgToolsAdapter is the
        // tools list.
        ViewGroup pager = activity.findViewById(R.id.pager_image_edit_tools);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = (RecyclerView) pager.getChildAt(i);
            if (list.getAdapter() instanceof EditImgToolsAdapter) {
                // Scrolling plus 100 ms of looper time lays the item out, so its view holder
                // exists when it is looked up.
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Reached when no child list of the pager has that adapter.
        throw new AssertionError("the tools sheet is not open");
    }

    /** Rotate right then flip horizontally turn the tapped photo: its x axis runs down, then mirrored. */
    @Test
    public void rotateAndFlipTurnTheSelectedPhoto() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        // Shape 1 holds the second photo.
        Shape shape = activity.collageView.shapeLayoutList.get(0).shapeArr[1];
        tap(activity, shape);
        float[] v = new float[9];
        shape.bitmapMatrix.getValues(v);
        // Taken before any tool is used, while MSCALE_X holds the photo's scale s.
        float scale = v[Matrix.MSCALE_X];
        // Tool 4 rotates right by 90 degrees, moving s into the skew slots: MSCALE_X becomes 0,
        // MSKEW_Y becomes s and MSKEW_X becomes -s.
        tool(activity, 4).performClick();
        shape.bitmapMatrix.getValues(v);
        assertEquals(0f, v[Matrix.MSCALE_X], 1e-4f);
        assertEquals(scale, v[Matrix.MSKEW_Y], 1e-4f);
        assertEquals(-scale, v[Matrix.MSKEW_X], 1e-4f);
        // Tool 5 flips horizontally, negating the matrix's x row, so MSKEW_X goes from -s to s.
        tool(activity, 5).performClick();
        shape.bitmapMatrix.getValues(v);
        assertEquals(scale, v[Matrix.MSKEW_X], 1e-4f);
    }

    /** Delete on the second photo asks first; OK leaves a one-photo collage of the first photo. */
    @Test
    public void deleteAsksThenRemovesThePhoto() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        tap(activity, activity.collageView.shapeLayoutList.get(0).shapeArr[1]);
        // Tool 0 is delete. It opens a confirm dialog and does not remove the shape yet.
        tool(activity, 0).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, activity.collageView.shapeLayoutList.get(0).shapeArr.length);
        assertEquals(activity.getString(R.string.strDeleteShape), shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Shape[] left = activity.collageView.shapeLayoutList.get(0).shapeArr;
        assertEquals(1, left.length);
        // The remaining photo is wider than high, so it is the 300x200 first image and the second
        // was the one removed.
        assertTrue(left[0].getBitmap().getWidth() > left[0].getBitmap().getHeight());
    }

    /** The last photo of a collage can't be deleted: a toast says so and no confirm opens. */
    @Test
    public void deleteIsRefusedForTheLastPhoto() throws Exception {
        TestMediaStore.install();
        long a = TestMediaStore.add(300, 200, 7, "Camera", 0);
        CollageEditorActivity activity = open(new Intent(ApplicationProvider.getApplicationContext(), CollageEditorActivity.class)
                .putExtra("photo_id_list", new long[]{a}).putExtra("photo_orientation_list", new int[]{0}));
        tap(activity, activity.collageView.shapeLayoutList.get(0).shapeArr[0]);
        // Counted before the click, so any new dialog would show up as an increase.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tool(activity, 0).performClick();
        // The toast carries the strCanNotDel text, while the dialog count and the shape count stay
        // the same.
        assertEquals(activity.getString(R.string.strCanNotDel), ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(1, activity.collageView.shapeLayoutList.get(0).shapeArr.length);
    }

    /** Background, Color, then a colour in the colour sheet paints the collage's background in it. */
    @Test
    public void colourPickedOnTheBackgroundTabPaintsTheBackground() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ((TabLayout) activity.findViewById(R.id.tabsBackground)).getTabAt(1).select();
        // Background is main tab 1 and Color is its tab 1. A second of looper time lets the colour
        // pager lay out its pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ViewPager pager = activity.findViewById(R.id.pager_bg_colors);
        ViewGroup page = null;
        // The page on screen is the child whose left edge equals the pager's scroll position;
        // other children are offscreen pages the ViewPager keeps.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (ViewGroup) pager.getChildAt(i);
        }
        ((RecyclerView) page.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Clicking item 1 of the visible page sets patternPaint to this exact colour.
        assertEquals(Color.parseColor("#ff725e"), activity.collageView.patternPaint.getColor());
    }

    /** On the Margin tab the padding slider insets the shapes and the corner slider rounds them off. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void marginSlidersInsetAndRoundTheShapes() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        // The test runs in native graphics mode, so shape.region comes from real graphics code,
        // which the corner check relies on. Margin is main tab 2.
        Shape shape = activity.collageView.shapeLayoutList.get(0).shapeArr[0];
        RectF before = new RectF(shape.bounds);
        SeekBar padding = activity.findViewById(R.id.sb_padding);
        // Raising padding by 20 shrinks the shape's bounds, yet a point one pixel inside the
        // top-left corner is still in its region.
        padding.setProgress(padding.getProgress() + 20);
        assertTrue(shape.bounds.width() < before.width());
        assertTrue(shape.region.contains((int) shape.bounds.left + 1, (int) shape.bounds.top + 1));
        SeekBar corner = activity.findViewById(R.id.sb_round);
        // At full rounding, that same corner point falls outside the region.
        corner.setProgress(corner.getMax());
        assertFalse(shape.region.contains((int) shape.bounds.left + 1, (int) shape.bounds.top + 1));
    }

    /** The Text tab opens the text editor; the text typed there lands on the collage as a text sticker. */
    @Test
    public void textFromTheTextEditorLandsOnTheCollage() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(4).select();
        // Text is main tab 4 here. Selecting it starts AddTextActivity for a result, which
        // Robolectric records.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddTextActivity.class.getName(), started.intent.getComponent().getClassName());
        // Robolectric does not launch started activities, so the editor is built by hand from the
        // recorded intent.
        AddTextActivity editor = Robolectric.buildActivity(AddTextActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Text is typed into the editor's dialog, and its done button sets the editor's result.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.editText).setText("Hello");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_done).performClick();
        // The editor's result code and data are delivered back to the collage by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        ViewGroup stickers = activity.findViewById(R.id.rl_stickers_container_view);
        // The newest sticker is the last child of the sticker container.
        CollageTextView text = (CollageTextView) stickers.getChildAt(stickers.getChildCount() - 1);
        assertEquals("Hello", text.getTextSticker().getText());
    }

    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten wall-clock seconds, advancing looper time by 100 ms and sleeping
        // between rounds. The final assert fails the test if the condition never held.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The Sticker tab opens the stickers sheet (packs from the stand-in server); a sticker picked lands on the collage. */
    @Test
    public void stickerPickedLandsOnTheCollage() throws Exception {
        CollageEditorActivity activity = open(twoPhotos());
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(5).select();
        // Sticker is main tab 5. Its pager fills only after packs arrive from the server, hence
        // the waits.
        ViewPager pager = activity.findViewById(R.id.pager_stickers);
        // First waits for the first page to hold its grid, then for the grid's first item.
        waitUntil(() -> pager.getChildCount() > 0 && ((ViewGroup) pager.getChildAt(0)).getChildAt(0) instanceof RecyclerView);
        RecyclerView grid = (RecyclerView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ViewGroup stickers = activity.findViewById(R.id.rl_stickers_container_view);
        // The pick counts as landed once a CollageStickerView is the newest child of the
        // container.
        waitUntil(() -> stickers.getChildCount() > 0 && stickers.getChildAt(stickers.getChildCount() - 1) instanceof CollageStickerView);
    }
}
