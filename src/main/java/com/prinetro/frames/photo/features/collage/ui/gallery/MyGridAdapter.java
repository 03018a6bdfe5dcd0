/*
 * Adapts a list of picker items to an AbsListView grid. Each cell is a square view, colWidth on a
 * side, whose thumbnail is decoded synchronously each time the cell is bound. Album cells also
 * show their name and image count, and picked items show a marker and tint.
 */
package com.prinetro.frames.photo.features.collage.ui.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetro.frames.photo.features.editor.R;

import java.util.List;

/**
 * The picker grid: square cells of colWidth showing each item's thumbnail, with the picked marker
 * and tint shown while the item is picked.
 */
public class MyGridAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * The list is read directly on every call, so changes to it show once the adapter is notified.
     */
    public List<GridViewItem> items;
    private final int colWidth;

    public MyGridAdapter(Activity activity, List<GridViewItem> items, int colWidth) {
        this.activity = activity;
        this.items = items;
        this.colWidth = colWidth;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled cell keeps its layout params; only a freshly inflated one needs the square
        // size set.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.gallery_grid_item, parent, false);
            view.setLayoutParams(new AbsListView.LayoutParams(colWidth, colWidth));
        }
        GridViewItem item = items.get(position);
        ImageView thumb = view.findViewById(R.id.imgThumb);
        Bitmap bitmap = item.getImage();
        thumb.setImageBitmap(bitmap);
        TextView path = view.findViewById(R.id.tvPath);
        TextView count = view.findViewById(R.id.tvCount);
        path.setText(item.folderName);
        count.setText(item.imageCount);
        path.setVisibility(item.isDirectory ? View.VISIBLE : View.GONE);
        count.setVisibility(item.isDirectory ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the marker's space in the layout whether or not the
        // item is picked.
        int picked = item.selectedItemCount > 0 ? View.VISIBLE : View.INVISIBLE;
        view.findViewById(R.id.ivSelectedItemCount).setVisibility(picked);
        view.findViewById(R.id.iv_selected_tint).setVisibility(picked);
        return view;
    }
}
