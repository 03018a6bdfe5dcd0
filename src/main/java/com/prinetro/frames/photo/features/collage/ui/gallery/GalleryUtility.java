/*
 * Builds a picker thumbnail of a MediaStore image from its id. It reads the image's dimensions
 * first and picks a power-of-two sample size from them. It then decodes the downsampled image and
 * rotates it by the stored orientation.
 */
package com.prinetro.frames.photo.features.collage.ui.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Small thumbnails of MediaStore images for the picker.
 */
public class GalleryUtility {
    private static final int THUMB_SIZE = 256;

    /** The image with this id at about THUMB_SIZE, turned upright by its orientation; null if unreadable. */
    public static Bitmap getThumbnailBitmap(Context context, int id, int orientation) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decoding only fills outWidth and outHeight and uses up
            // the stream, so a second stream is opened for the real decode.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return null;
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles the sample size while halving again would still leave both sides at least
            // THUMB_SIZE. For example, a 4000x3000 image stops at 8 (500x375), because 16 would
            // bring the width to 250; images under 512 px on a side keep 1.
            while (bounds.outWidth / (options.inSampleSize * 2) >= THUMB_SIZE && bounds.outHeight / (options.inSampleSize * 2) >= THUMB_SIZE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) return null;
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null || orientation == 0) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // The rotated copy becomes the result; orientation is used directly as degrees, which
            // is what Matrix.postRotate takes.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
