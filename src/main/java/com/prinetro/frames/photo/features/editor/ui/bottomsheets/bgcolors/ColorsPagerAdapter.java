/*
 * Supplies the two pages of the color pager. Page 0 wraps the first RecyclerView passed in and
 * page 1 the second, each inside a new white, padded FrameLayout, and the pages are titled with
 * the color and gradient strings. The RecyclerViews are reused while their wrappers are created
 * and destroyed.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.prinetro.frames.photo.features.editor.R;

public class ColorsPagerAdapter extends PagerAdapter {

    private final RecyclerView rcvPack1;
    private final RecyclerView rcvPack2;
    private final Activity activity;

    public ColorsPagerAdapter(RecyclerView rcvPack1, RecyclerView rcvPack2, Activity activity) {
        this.rcvPack1 = rcvPack1;
        this.rcvPack2 = rcvPack2;
        this.activity = activity;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
        int sideMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_12_to_20);
        int toMargin = activity.getResources().getDimensionPixelSize(R.dimen.size_16_to_24);
        // Clipping is off so the list can draw into the padding around it.
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        frameLayout.setPadding(sideMargin, toMargin, sideMargin, 0);
        if (position == 0) {
            // A view can have only one parent, so the list is detached from an earlier wrapper
            // before being added; otherwise addView throws IllegalStateException.
            if (rcvPack1.getParent() != null) {
                ((ViewGroup) rcvPack1.getParent()).removeView(rcvPack1);
            }
            frameLayout.addView(rcvPack1);
            container.addView(frameLayout);
        } else {
            if (rcvPack2.getParent() != null) {
                ((ViewGroup) rcvPack2.getParent()).removeView(rcvPack2);
            }
            frameLayout.addView(rcvPack2);
            container.addView(frameLayout);
        }
        return frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the wrapper leaves the pager; the RecyclerView stays inside it until the next
        // instantiateItem detaches it.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 2; // two tabs: color and gradient
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the wrapper view itself, so an identity check is enough.
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return activity.getString(R.string.color);
        else
            return activity.getString(R.string.gradient);
    }
}
