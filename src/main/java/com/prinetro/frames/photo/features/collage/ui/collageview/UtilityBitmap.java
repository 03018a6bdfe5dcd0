package com.prinetro.frames.photo.features.collage.ui.collageview;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Sizing budgets for loading and saving collage photos, and loading a MediaStore photo at a
 * bounded size.
 */
public class UtilityBitmap {

    /** The longest side a saved collage may have: the upper size, or less if the heap is small. */
    public static int maxSizeForSave(Context context, float upperSize) {
        // A square ARGB_8888 bitmap may take a quarter of the heap.
        int byMemory = (int) Math.sqrt(Runtime.getRuntime().maxMemory() / 4d / 4d);
        return (int) Math.min(upperSize, byMemory);
    }

    /** The longest side each of count photos may load at: the upper size, or less if the heap is small. */
    public static int maxSizeForDimension(Context context, int count, float upperSize) {
        // All photos together may take a quarter of the heap.
        int byMemory = (int) Math.sqrt(Runtime.getRuntime().maxMemory() / 4d / 4d / Math.max(1, count));
        return (int) Math.min(upperSize, byMemory);
    }

    /**
     * Loads the MediaStore image with this id, its longest side at most maxSize, turned upright by
     * its orientation (degrees). Returns null if it can't be read.
     */
    public static Bitmap getScaledBitmapFromId(Context context, long id, int orientation, int maxSize, boolean isScrapBook) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return null;
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= maxSize || bounds.outHeight / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return null;
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            Matrix matrix = new Matrix();
            float longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longest > maxSize) {
                matrix.postScale(maxSize / longest, maxSize / longest);
            }
            if (orientation != 0) {
                matrix.postRotate(orientation);
            }
            if (matrix.isIdentity()) return bitmap;
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (result != bitmap) bitmap.recycle();
            return result;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    /** The angle of the point (x, y) around (cx, cy), in degrees, clockwise on screen. */
    public static float pointToAngle(float x, float y, float cx, float cy) {
        return (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
    }
}
