package com.prinetro.frames.photo.features.collage.ui.gallery;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * One cell of the picker grid: an image (or an album, when isDirectory), and how many times it is
 * picked.
 */
public class GridViewItem {
    private final Activity activity;
    public final String folderName;
    public final String imageCount;
    public final boolean isDirectory;
    public int imageIdForThumb;
    public final int orientation;
    public int selectedItemCount = 0;

    public GridViewItem(Activity activity, String name, String count, boolean isDirectory, int imageIdForThumb, int orientation) {
        this.activity = activity;
        this.folderName = name;
        this.imageCount = count;
        this.isDirectory = isDirectory;
        this.imageIdForThumb = imageIdForThumb;
        this.orientation = orientation;
    }

    public Bitmap getImage() {
        return GalleryUtility.getThumbnailBitmap(activity, imageIdForThumb, orientation);
    }
}
