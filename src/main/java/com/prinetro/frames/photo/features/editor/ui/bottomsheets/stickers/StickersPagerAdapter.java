/*
 * Backs the sticker pager with one FrameLayout page per position. Each page holds the RecyclerView
 * grid at that index, or stays empty when the list is shorter or holds null there. The page count
 * comes from size, which is set apart from the grid list, so the two can differ. Returning
 * POSITION_NONE makes every page rebuild on notifyDataSetChanged, which is how setAllStickers and
 * setSize take effect.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One page per sticker pack, each showing that pack's grid; a null grid (the loader's place) is
 * an empty page.
 */
public class StickersPagerAdapter extends PagerAdapter {

    private ArrayList<RecyclerView> stickers;
    private int size;

    public StickersPagerAdapter(ArrayList<RecyclerView> stickers, int size) {
        this.stickers = stickers;
        this.size = size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setAllStickers(ArrayList<RecyclerView> stickers) {
        this.stickers = stickers;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        RecyclerView grid = position < stickers.size() ? stickers.get(position) : null;
        if (grid != null) {
            // A reused grid can still sit in its old page, and a view may have only one parent, so
            // it is detached first.
            if (grid.getParent() != null) {
                ((ViewGroup) grid.getParent()).removeView(grid);
            }
            page.addView(grid, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
