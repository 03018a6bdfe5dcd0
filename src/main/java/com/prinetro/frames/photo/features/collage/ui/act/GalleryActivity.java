/*
 * Shows the device's images grouped by MediaStore bucket, lets the user pick up to nine of them
 * into a scrolling footer strip, and hands the chosen ids and orientations to
 * CollageEditorActivity. onCreate reads the mode flags, then initView builds albumList from a
 * single MediaStore query, points the grid at the first album and wires album switching through
 * GalleryAlbums. Three parallel lists keep one entry per pick: id, orientation, and the (album,
 * cell) point it came from. Entry i in each list matches child i of llListImageSelect, so
 * onItemClick appends to all of them and the delete click removes the same index from each.
 * selectedBucketId tracks which album the grid is showing.
 */
package com.prinetro.frames.photo.features.collage.ui.act;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.features.collage.ui.gallery.GalleryUtility;
import com.prinetro.frames.photo.features.collage.ui.gallery.GridViewItem;
import com.prinetro.frames.photo.features.collage.ui.gallery.MyGridAdapter;
import com.prinetro.frames.photo.features.collage.ui.topsheet.gallery.GalleryAlbums;
import com.prinetro.frames.photo.features.collage.ui.topsheet.gallery.GalleryTopSheet;
import com.prinetro.frames.photo.features.collage.ui.util.ConfigLibs;
import com.prinetro.frames.photo.features.editor.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt fills analyticsService, which is first read in initView, after super.onCreate has run.
 */
@AndroidEntryPoint
public class GalleryActivity extends Hilt_GalleryActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Extra keys shared with CollageEditorActivity: the id list is sent as long[] and the
     * orientation list as int[].
     */
    public static final String GALLERY_PHOTO_ID_LIST = "photo_id_list";
    public static final String GALLERY_PHOTO_ORIENTATION_LIST = "photo_orientation_list";
    /**
     * Both mode flags are read in onCreate and passed unchanged to CollageEditorActivity.
     */
    public static final String IS_SCRAP_BOOK = "is_scrap_book";
    public static final String IS_PHOTO_EDITOR = "is_photo_editor";

    /**
     * Compared against the footer's child count in onItemClick; once nine picks exist, a further
     * tap only shows a toast.
     */
    public final static int COLLAGE_IMAGE_LIMIT = 9;

    /**
     * After loading, index 0 is the all-images album, followed by one album per bucket in order of
     * each bucket's newest image, and finally an extra album whose gridItems are folder tiles
     * rather than photos.
     */
    private List<com.prinetro.frames.photo.features.collage.ui.gallery.Album> albumList;
    private MyGridAdapter adapter;
    private TextView txtCount;
    private GalleryTopSheet galleryTopSheet;

    private boolean collageSingleMode = false;
    /**
     * goBack uses this to choose between closing the screen and returning the grid to the
     * all-images album.
     */
    private boolean isOnAllPhotos = true;

    private HorizontalScrollView hzFooter;
    private LinearLayout llListImageSelect;
    private GridView mGridView;

    public boolean isScrapBook = false;
    private boolean isPhotoEditor = false;
    /**
     * Index into albumList of the album on screen; onItemClick uses it to turn a grid position
     * into an image id and orientation.
     */
    private int selectedBucketId = 0;

    /**
     * The same image may be picked more than once, so the id can repeat; the picked image's grid
     * item counts its picks in selectedItemCount.
     */
    private final List<Integer> selectedImageIdList = new ArrayList<>();
    private final List<Integer> selectedImageOrientationList = new ArrayList<>();
    /**
     * x is the album index and y is the cell position within that album, recorded so a delete can
     * find the grid item it counted.
     */
    private final List<Point> selectedItemPositionList = new ArrayList<>();

    @Inject
    AnalyticsService analyticsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setGridAdapter, which divides ConfigLibs.SCREENWIDTH into column widths.
        ConfigLibs.init(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isScrapBook = bundle.getBoolean(IS_SCRAP_BOOK, false);
            isPhotoEditor = bundle.getBoolean(IS_PHOTO_EDITOR, false);
        }
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        initView();
    }

    private void initView() {
        llListImageSelect = findViewById(R.id.llListImageSelect);
        findViewById(R.id.iv_done).setOnClickListener(this);
        txtCount = findViewById(R.id.txtCount);
        View btn_back = findViewById(R.id.btn_back);
        this.txtCount.setText("0");

        hzFooter = findViewById(R.id.hzFooter);

        // If the cursor is null or returns no rows, albumList stays empty and the activity
        // finishes before any grid setup.
        loadGalleryFolders();

        if (albumList.isEmpty()) {
            finish();
            return;
        }

        setGridAdapter();
        galleryTopSheet = new GalleryTopSheet(this,albumList);
        // Tạo GalleryAlbums với callback
        new GalleryAlbums(
                albumList,
                this,
                position -> {
                    // Switches the grid to the chosen album's cells and scrolls to the top;
                    // selectedBucketId must be updated too, because picks and deletes map
                    // positions through it. Position 0 is the all-images album. The callback has
                    // to return a value, so it returns null.
                    adapter.items = albumList.get(position).gridItems;
                    adapter.notifyDataSetChanged();
                    mGridView.smoothScrollToPosition(0);
                    isOnAllPhotos = position == 0;
                    selectedBucketId = position;
                    galleryTopSheet.onAlbumSelected(position);
                    return null;
                }
        );
        btn_back.setOnClickListener(v -> finish());
        if (galleryTopSheet != null){
            galleryTopSheet.initLog(this.analyticsService);
        }
    }

    // Collecting all images to ArrayList
    private void loadGalleryFolders() {

        // Makes one pass over the cursor, newest first, and groups rows by BUCKET_ID. During the
        // loop bucketIdList matches albumList index for index, which is why indexOf finds the
        // right album. Example: bucket ids 7, 3, 7 give album 7 with two images, album 3 with one,
        // and an all-images album with three; the final list is [all, 7, 3, folders].
        albumList = new ArrayList<>();

        List<Integer> bucketIdList = new ArrayList<>();

        com.prinetro.frames.photo.features.collage.ui.gallery.Album gridAllAlbum = new com.prinetro.frames.photo.features.collage.ui.gallery.Album();
        gridAllAlbum.ID = -1000;
        gridAllAlbum.name = getString(R.string.gallery_all_images);

        String[] columns = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.ORIENTATION,
                MediaStore.Images.Media.DATE_ADDED};

        // The query has no filter and sorts by DATE_ADDED descending, so the first row seen for a
        // bucket is its newest image.
        Cursor cursor =
                getContentResolver()
                        .query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                columns,
                                null,
                                null,
                                MediaStore.Images.Media.DATE_ADDED + " DESC");

        if (cursor != null) {

            // Column indexes are looked up once before the loop; DATE_ADDED is only used for
            // ordering and is never read.
            int buckectNameColumn = cursor.getColumnIndex(columns[1]);
            int buckectIdColumn = cursor.getColumnIndex(columns[2]);
            int idColumn = cursor.getColumnIndex(columns[3]);
            int orientationColumn = cursor.getColumnIndex(columns[4]);

            while (cursor.moveToNext()) {

                com.prinetro.frames.photo.features.collage.ui.gallery.Album album = new com.prinetro.frames.photo.features.collage.ui.gallery.Album();

                album.ID = cursor.getInt(buckectIdColumn);

                // For a known bucket, the id and orientation go onto both that album and the
                // all-images album, so each album's id and orientation lists stay aligned.
                if (bucketIdList.contains(album.ID)) {

                    int index = bucketIdList.indexOf(album.ID);

                    com.prinetro.frames.photo.features.collage.ui.gallery.Album existingAlbum = albumList.get(index);

                    existingAlbum.imageIdList.add(cursor.getInt(idColumn));
                    existingAlbum.orientationList.add(cursor.getInt(orientationColumn));

                    gridAllAlbum.imageIdList.add(cursor.getInt(idColumn));
                    gridAllAlbum.orientationList.add(cursor.getInt(orientationColumn));

                } else {

                    // For a new bucket, this row is its newest image, and it becomes the album's
                    // thumbnail.
                    String folderString = cursor.getString(buckectNameColumn);

                    bucketIdList.add(album.ID);

                    album.name = folderString;
                    album.imageIdForThumb = cursor.getInt(idColumn);
                    album.imageIdList.add(album.imageIdForThumb);

                    gridAllAlbum.imageIdList.add(album.imageIdForThumb);

                    albumList.add(album);

                    album.orientationList.add(cursor.getInt(orientationColumn));
                    gridAllAlbum.orientationList.add(cursor.getInt(orientationColumn));
                }
            }
            // With no rows there is nothing to show: the cursor is closed and initView sees the
            // empty list and finishes.
            if (albumList.isEmpty()) {
                Toast.makeText(this, R.string.empty_gallery_text, Toast.LENGTH_SHORT).show();
                cursor.close();
                return;
            }

            // The first album added came from the very first row, so the all-images thumbnail is
            // the newest image overall.
            gridAllAlbum.imageIdForThumb = albumList.get(0).imageIdForThumb;
            albumList.add(0, gridAllAlbum);

            // Builds one folder tile per album, including all-images, labelled with its name and
            // image count; orientationList.get(0) cannot fail because every album holds at least
            // one image.
            List<GridViewItem> gridItemList = new ArrayList<>();
            for (int i = 0; i < albumList.size(); i++) {
                gridItemList.add(
                        new GridViewItem(this,
                                albumList.get(i).name,
                                "" + albumList.get(i).imageIdList.size(),
                                true,
                                albumList.get(i).imageIdForThumb,
                                albumList.get(i).orientationList.get(0)));
            }

            // The folder-tile holder is appended last and has no images, so the loop below stops
            // one short of it. With [all, 7, 3, folders], i runs from 0 to 2.
            albumList.add(new com.prinetro.frames.photo.features.collage.ui.gallery.Album());
            albumList.get(albumList.size() - 1).gridItems = gridItemList;  // last album item in albumList holds the folder list

            for (int i = 0; i < albumList.size() - 1; ++i) {
                albumList.get(i).gridItems = createGridItems(i);
            }
            cursor.close();
        }
    }

    /**
     * Makes one unlabelled photo cell per image in album idx, in newest-first order, so a cell's
     * position equals its index in imageIdList and orientationList, which onItemClick depends on.
     */
    private List<GridViewItem> createGridItems(int idx) {
        List<GridViewItem> list_gridItems = new ArrayList<>();
        com.prinetro.frames.photo.features.collage.ui.gallery.Album album = albumList.get(idx);
        List<Integer> list_ids = album.imageIdList;
        List<Integer> list_orientations = album.orientationList;
        for (int j = 0; j < list_ids.size(); ++j) {
            list_gridItems.add(new GridViewItem(this,
                    "",
                    "",
                    false,
                    list_ids.get(j),
                    list_orientations.get(j)));
        }

        return list_gridItems;
    }

    private void setGridAdapter() {

        mGridView = findViewById(R.id.gridView);

        // Example: a SCREENWIDTH of 1080 gives 270-pixel columns; integer division drops any
        // remainder.
        int columnCount = 4;
        int colWidth = ConfigLibs.SCREENWIDTH / columnCount;

        mGridView.setNumColumns(columnCount);
        mGridView.setColumnWidth(colWidth);

        // The grid starts on the all-images album, matching the initial selectedBucketId of 0 and
        // isOnAllPhotos of true.
        adapter = new MyGridAdapter(this, albumList.get(0).gridItems, colWidth);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete_image) {
            analyticsService.logEvent(AnalyticsEvent.COLLAGE_DELETE_PHOTO);
            // The delete icon sits two levels inside a footer item; that item's index in the
            // footer list is also the pick's index in the three parallel lists.
            View view = (View) v.getParent().getParent();
            ViewGroup footerList = (ViewGroup) view.getParent();
            int index = footerList.indexOfChild(view);
            llListImageSelect.removeView(view);
            this.txtCount.setText(String.valueOf(llListImageSelect.getChildCount()));
            // remove(int) removes by position, not by value.
            selectedImageIdList.remove(index);
            selectedImageOrientationList.remove(index);
            // The (album index, cell index) recorded at pick time, which may not be the album shown.
            Point pos = selectedItemPositionList.remove(index);
            if (pos != null) {
                // The count is decremented on the grid item of the album where the pick was made,
                // even if a different album is now shown.
                GridViewItem gridItem = albumList.get(pos.x).gridItems.get(pos.y);
                --gridItem.selectedItemCount;

                // Only a cell of the shown album that is within the visible range has a child
                // view; getChildAt takes the offset from the first visible cell, so cell 25 with
                // first visible 20 is child 5.
                int firstVisPosition = this.mGridView.getFirstVisiblePosition();
                int lastVisPosition = this.mGridView.getLastVisiblePosition();
                if (pos.x == selectedBucketId && (firstVisPosition <= pos.y) && (pos.y <= lastVisPosition)) {
                    View gridItemView = mGridView.getChildAt(pos.y - firstVisPosition);
                    if (gridItemView != null) {
                        ImageView ivSelectedItemCount = gridItemView.findViewById(R.id.ivSelectedItemCount);
                        ImageView iv_selected_tint = gridItemView.findViewById(R.id.iv_selected_tint);
                        // Badges are hidden only when no picks of that image remain; if the same
                        // image was picked twice, deleting one leaves them visible.
                        if (gridItem.selectedItemCount <= 0) {
                            ivSelectedItemCount.setVisibility(View.INVISIBLE);
                            iv_selected_tint.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

        } else if (id == R.id.iv_done) {
            analyticsService.logEvent(AnalyticsEvent.COLLAGE_PHOTO_DIALOG_CHECK);
            photosSelectFinished();
        }
    }

    /**
     * From any album other than all-images, back returns the grid to album 0 instead of leaving
     * the screen.
     */
    private void goBack() {
        if (isOnAllPhotos) {
            finish();
        } else {
            adapter.items = albumList.get(0).gridItems;
            adapter.notifyDataSetChanged();
            mGridView.smoothScrollToPosition(0);
            isOnAllPhotos = true;
            selectedBucketId = 0;
        }
    }

    /**
     * At least one pick is required. The ids and orientations are copied into arrays in pick
     * order, with each id widened to long.
     */
    private void photosSelectFinished() {
        int photoInputCount = selectedImageIdList.size();
        if (photoInputCount == 0) {
            Toast.makeText(this, getString(R.string.strMinPhotoCount), Toast.LENGTH_SHORT).show();
        } else {
            long[] ids = new long[photoInputCount];
            for (int i = 0; i < ids.length; ++i) {
                ids[i] = selectedImageIdList.get(i);
            }
            int[] orientations = new int[photoInputCount];
            for (int i = 0; i < orientations.length; ++i) {
                orientations[i] = selectedImageOrientationList.get(i);
            }
            startCollageActivity(ids, orientations, isScrapBook, isPhotoEditor);
        }
    }

    /**
     * finish follows startActivity, so going back from the editor skips this screen.
     */
    private void startCollageActivity(long[] id_list, int[] orientation_list, boolean isScrapBook, boolean isPhotoEditor) {
        Intent intent = new Intent(this, CollageEditorActivity.class);
        intent.putExtra(GALLERY_PHOTO_ID_LIST, id_list);
        intent.putExtra(GALLERY_PHOTO_ORIENTATION_LIST, orientation_list);
        intent.putExtra(IS_SCRAP_BOOK, isScrapBook);
        intent.putExtra(IS_PHOTO_EDITOR, isPhotoEditor);
        startActivity(intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The limit is checked against footer children, which always equal the number of recorded
        // picks.
        if (llListImageSelect.getChildCount() >= COLLAGE_IMAGE_LIMIT) {
            Toast.makeText(this, getString(R.string.strMaxPhotoCount), Toast.LENGTH_SHORT).show();
        } else {
            // The logged count is the total after this pick, so the first pick logs 1.
            analyticsService.logEventWithParameter(
                    AnalyticsEvent.COLLAGE_SELECT_PHOTO, "count",
                    String.valueOf(llListImageSelect.getChildCount() + 1));

            View viewImageSelect = View.inflate(this, R.layout.gallery_footer_item, null);
            viewImageSelect.findViewById(R.id.iv_delete_image).setOnClickListener(this);
            ImageView imgSelect = viewImageSelect.findViewById(R.id.imgSelect);
            imgSelect.setClipToOutline(true);

            // A position outside the album leaves image_id at 0 and the bitmap null. Both lists
            // have the same length, so the two range checks pass or fail together.
            int image_id = 0;
            if (selectedBucketId < albumList.size()) {
                com.prinetro.frames.photo.features.collage.ui.gallery.Album album = albumList.get(selectedBucketId);
                if (album.imageIdList.size() > position) {
                    image_id = album.imageIdList.get(position);
                }
            }

            Bitmap bitmap = null;
            if (selectedBucketId < albumList.size()) {
                int orientationListSize = albumList.get(selectedBucketId).orientationList.size();
                if (0 <= position && position < orientationListSize) {
                    bitmap = GalleryUtility.getThumbnailBitmap(this, image_id, albumList.get(selectedBucketId).orientationList.get(position));
                }
            }
            // A pick is recorded only when a thumbnail loads; otherwise a toast is shown and the
            // inflated footer view is discarded.
            if (bitmap != null) {
                selectedImageIdList.add(image_id);
                selectedImageOrientationList.add(albumList.get(selectedBucketId).orientationList.get(position));
                selectedItemPositionList.add(new Point(selectedBucketId, position));
                imgSelect.setImageBitmap(bitmap);
                llListImageSelect.addView(viewImageSelect);

                // The scroll is delayed 100 ms so the footer can lay out the new child first; it
                // then scrolls to the right end where the pick was added.
                hzFooter.postDelayed(() -> hzFooter.fullScroll(HorizontalScrollView.FOCUS_RIGHT), 100L);
                this.txtCount.setText(String.valueOf(llListImageSelect.getChildCount()));

                // After an album switch, adapter.items is assigned that album's gridItems list,
                // which is the item a later delete reaches through the stored Point.
                GridViewItem gridItem = adapter.items.get(position);
                ++gridItem.selectedItemCount;
                ImageView ivSelectedItemCount = v.findViewById(R.id.ivSelectedItemCount);
                ImageView iv_selected_tint = v.findViewById(R.id.iv_selected_tint);
                // The badge and tint appear on the first pick; later picks of the same cell only
                // raise the count.
                if (ivSelectedItemCount.getVisibility() == View.INVISIBLE) {
                    ivSelectedItemCount.setVisibility(View.VISIBLE);
                    iv_selected_tint.setVisibility(View.VISIBLE);
                }

                if (collageSingleMode) {
                    photosSelectFinished();
                    collageSingleMode = false;
                }
            } else {
                showToast(getString(R.string.strImageNotAvailable));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button and the system back button both go through goBack.
        if (item.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

}
