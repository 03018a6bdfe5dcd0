/*
 * A ContentProvider registered under MediaStore's authority for Robolectric tests. add writes a
 * solid-colour PNG to a temp file, records a row for it and registers the file's stream under the
 * image's content uri. query turns those rows into a cursor shaped by the caller's projection.
 * rows and files are static and shared by every instance, so install empties them before a test
 * adds its images.
 */
package com.prinetro.frames.photo.features.collage.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's MediaStore for tests: images added with add() are listed (newest first) by the
 * media provider and open by their content uri.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * One row per image: id, bucket name, bucket id, orientation, then the id again as a long. The
     * indices match the switch in query.
     */
    private static final List<Object[]> rows = new ArrayList<>();
    /**
     * Temp files kept index for index with rows.
     */
    private static final List<File> files = new ArrayList<>();

    /** Installs the provider with no images. */
    public static void install() {
        rows.clear();
        files.clear();
        // Registers a new provider instance for the authority. It sees the same static rows as any
        // earlier one.
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a width x height PNG in the bucket, returning its id. Later images are newer. */
    public static int add(int width, int height, int bucketId, String bucketName, int orientation) throws IOException {
        // Ids start at 1 and follow the row count: after install, the first add gets 1 and the
        // second gets 2.
        int id = rows.size() + 1;
        File file = File.createTempFile("media" + id, ".png");
        // Filled with one colour, so the PNG is a valid image of exactly the requested size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The trailing long id answers every requested column the switch does not name, so such a
        // column increases with insertion order.
        rows.add(new Object[]{id, bucketName, bucketId, orientation, (long) id});
        files.add(file);
        ContentResolver resolver = ApplicationProvider.<Context>getApplicationContext().getContentResolver();
        // Each open of the image's content uri gets a new stream on its temp file. If the file is
        // gone, the open fails with IllegalStateException.
        shadowOf(resolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return id;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns follow the caller's projection. Selection, arguments and sortOrder are not read,
        // so every stored row is returned.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Walks rows from last to first, so the latest add is the first row of the cursor.
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] row = rows.get(i);
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.Images.Media._ID: values[c] = row[0]; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: values[c] = row[1]; break;
                    case MediaStore.Images.Media.BUCKET_ID: values[c] = row[2]; break;
                    case MediaStore.Images.Media.ORIENTATION: values[c] = row[3]; break;
                    // Any column other than the four named gets the long id.
                    default: values[c] = row[4];
                }
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports image/png, matching the files add writes.
        return "image/png";
    }

    /**
     * The returned uri is the one after the last added image: with two images added it ends in 3,
     * the id CollageEditorActivityTest registers its output stream for.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // A saved image gets the next id; tests register an output stream for it.
        return ContentUris.withAppendedId(uri, rows.size() + 1);
    }

    /**
     * Deletes change nothing and report zero rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Updates change nothing and report zero rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
