package com.prinetro.frames.photo.features.collage.ui.resource;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.prinetro.frames.photo.features.editor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ResourceGridAdapter extends BaseAdapter {

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final LayoutInflater inflater;
    private int[] listImage;
    private final DisplayImageOptions options;
    private final ImageLoadingListener imageListener;
    private final int cellSize;

    /**
     * Holds only the progress bar of the most recently created holder; each cell's own bar is
     * reached through its ImageView tag.
     */
    ProgressBar mProgressBar;

    public ResourceGridAdapter(Activity activity, int[] listImage, int cellSize) {
        this.listImage = listImage;
        inflater = LayoutInflater.from(activity);
        this.cellSize = cellSize;

        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));

        // Cells with an empty URI show icon200; loaded bitmaps are cached in memory and on disc,
        // with EXIF orientation applied.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.icon200)
                .cacheInMemory()
                .cacheOnDisc()
                .considerExifParams(true)
                .build();

        // One listener serves all cells, so its record of shown URIs lasts as long as this
        // adapter.
        imageListener = new ImageDisplayListener();
    }

    public void setListPatternAdapter(int[] listImage) {
        this.listImage = listImage;
    }

    @Override
    public int getCount() {
        // A null array throws here; an empty array gives an empty grid.
        return listImage.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed drawable id, not a view or bitmap.
        return listImage[position];
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MyViewHolder holder;
        // Only a fresh row is inflated and given a holder; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.resource_item, parent, false);
            holder = new MyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        // Square cell of cellSize on each side, centred. It is rebuilt on every bind, so recycled
        // rows take the current size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = cellSize;
        layoutParams.width = cellSize;
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        holder.ivIcon.setLayoutParams(layoutParams);
        holder.ivIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageLoader.displayImage("drawable://" + listImage[position], holder.ivIcon, options,
                imageListener);

        return convertView;
    }

    private class MyViewHolder {
        ImageView ivIcon;

        public MyViewHolder(View item) {
            ivIcon = item.findViewById(R.id.image_display);
            mProgressBar = item.findViewById(R.id.progressBar);
            // The listener receives only the view, so the progress bar is tagged on the image view
            // under the progressBar id for it to find and hide.
            ivIcon.setTag(R.id.progressBar, mProgressBar);
        }
    }

    private class ImageDisplayListener extends SimpleImageLoadingListener {

        /**
         * Grows by one entry per distinct URI and is never cleared; contains is a linear scan of
         * the list.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // A failed load delivers no bitmap, and in that case the progress bar stays visible.
            if (loadedImage != null) {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                // Only the first completion of a URI fades in, over 500 ms; later binds of the
                // same URI, such as after scrolling back, appear at once.
                if (firstDisplay) {
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
                ((View) imageView.getTag(R.id.progressBar)).setVisibility(View.GONE);

            }
        }
    }
}
