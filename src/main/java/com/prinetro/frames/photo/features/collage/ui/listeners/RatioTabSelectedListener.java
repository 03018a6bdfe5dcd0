/*
 * Drives the collage ratio tabs. addRatioStyle is called once per tab, in tab order, to fill that
 * tab's icon and title and record the views, so a tab's position later indexes the same views.
 * When TabLayout reports a selection change, the matching icon and title are recolored and the
 * position goes to the size listener. A selection whose position lies within ratios is also logged
 * with that ratio's title.
 */
package com.prinetro.frames.photo.features.collage.ui.listeners;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.features.collage.ui.act.OnRatioSizeChangedListener;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop.RatioState;
import com.prinetro.frames.photo.features.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage's ratio tabs: tab i shows ratios[i]; selecting it marks it and reports position i as
 * the ratio type.
 */
public class RatioTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private final RatioState[] ratios;
    private final Context context;
    private final OnRatioSizeChangedListener listener;
    private final AnalyticsService analyticsService;
    private final List<ImageView> images = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();

    public RatioTabSelectedListener(RatioState[] ratios, Context context, OnRatioSizeChangedListener listener, AnalyticsService analyticsService) {
        this.ratios = ratios;
        this.context = context;
        this.listener = listener;
        this.analyticsService = analyticsService;
    }

    /** Fills the next tab's icon and title from ratioState, marked if selected. */
    public void addRatioStyle(ImageView image, RatioState ratioState, TextView title, boolean selected) {
        image.setImageDrawable(ContextCompat.getDrawable(context, ratioState.getImage()));
        title.setText(ratioState.getTitle());
        images.add(image);
        titles.add(title);
        // The new views' index is the list size minus one, which matches the tab's TabLayout
        // position only when tabs are styled in the same order they were added.
        mark(images.size() - 1, selected);
    }

    private void mark(int index, boolean selected) {
        // Positions that have no recorded views, such as tabs never passed to addRatioStyle, are
        // ignored.
        if (index < 0 || index >= images.size()) return;
        // The icon tint and the title color use the same color resource, so both parts of a tab
        // change together.
        int color = ContextCompat.getColor(context, selected ? R.color.selected_tint : R.color.unselected_tint);
        images.get(index).setImageTintList(ColorStateList.valueOf(color));
        titles.get(index).setTextColor(color);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        mark(position, true);
        listener.onRatioSizeChanged(position);
        // The ratios array can be shorter than the tab count; a tab past its end still changes the
        // size but is not logged.
        if (position < ratios.length) {
            analyticsService.logEventWithParameter(AnalyticsEvent.APPLY_COLLAGE_RATIO, AnalyticsEvent.NAME.getTag(),
                    context.getString(ratios[position].getTitle()));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        mark(tab.getPosition(), false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting reapplies the size without marking the tab again or logging.
        listener.onRatioSizeChanged(tab.getPosition());
    }
}
