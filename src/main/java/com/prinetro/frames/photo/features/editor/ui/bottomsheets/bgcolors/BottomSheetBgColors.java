/*
 * Sets up the background-color bottom sheet. Two RecyclerViews, one for eleven solid colors and
 * one for eleven gradients, go into a two-page pager linked to a tab strip, and each uses a
 * BgColorsAdapter that reports to the same callback. initBottomSheet must run first, because it
 * stores the tab layout that openBottomSheet uses to switch pages. The selector decides which list
 * starts highlighted, and the other list is pointed at its first entry.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers.TabSelector;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.BottomSheetViewPager;
import com.google.android.material.tabs.TabLayout;

public class BottomSheetBgColors {

    Activity activity;
    /**
     * Solid entries have an empty end color. C0 is white and receives the "original" title during
     * setup.
     */
    private final ColorState[] colors = {
            new ColorState("#ffffff", "", "C0"),
            new ColorState("#ff725e", "", "C1"),
            new ColorState("#ffC727", "", "C2"),
            new ColorState("#fff6b7", "", "C3"),
            new ColorState("#F0FF00", "", "C4"),
            new ColorState("#C2FFD8", "", "C5"),
            new ColorState("#81FFEF", "", "C6"),
            new ColorState("#52E5E7", "", "C7"),
            new ColorState("#43CBFF", "", "C8"),
            new ColorState("#9F88EC", "", "C9"),
            new ColorState("#BA68C8", "", "C10")
    };
    /**
     * Start colors are distinct in each array, which matters because BgColorsAdapter finds the
     * active entry by start color alone.
     */
    private final ColorState[] gradientColors = {
            new ColorState("#ffffff", "#ffffff", "G0"),
            new ColorState("#FDD819", "#E80505", "G1"),
            new ColorState("#FFF6B7", "#F6416C", "G2"),
            new ColorState("#FFA8A8", "#FCFF00", "G3"),
            new ColorState("#F0FF00", "#58CFFB", "G4"),
            new ColorState("#81FFEF", "#F067B4", "G5"),
            new ColorState("#FFF3B0", "#CA26FF", "G6"),
            new ColorState("#FAB2FF", "#1904E5", "G7"),
            new ColorState("#43CBFF", "#9708CC", "G8"),
            new ColorState("#52E5E7", "#130CB7", "G9"),
            new ColorState("#C2FFD8", "#465EFB", "G10")
    };
    BottomSheetUIHelper helper;
    BgColorsAdapter colorsAdapter;
    BgColorsAdapter gradientAdapter;
    private TabLayout tabLayout;

    public BottomSheetBgColors(BottomSheetUIHelper helper) {
        this.helper = helper;
    }

    public void initBottomSheet(Activity activity, int tabIndex, OnColorLayerCallBack callback, TabSelector selector) {
        this.activity = activity;
        // rcvPack1 ends up holding the gradients and rcvPack2 the solid colors, so the pager
        // receives them in swapped order.
        RecyclerView rcvPack1 = new RecyclerView(new ContextThemeWrapper(activity, R.style.VerticalRecyclerView), null, 0);
        RecyclerView rcvPack2 = new RecyclerView(new ContextThemeWrapper(activity, R.style.VerticalRecyclerView), null, 0);
        BottomSheetViewPager colorsPager = activity.findViewById(R.id.pager_bg_colors);
        tabLayout = activity.findViewById(R.id.tab_bg_colors);
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.unselected_tint),
                ContextCompat.getColor(activity, R.color.selected_tint));

        // Colors page first, gradients second
        colorsPager.setAdapter(new ColorsPagerAdapter(rcvPack2, rcvPack1, activity));
        tabLayout.setupWithViewPager(colorsPager);
        // tabIndex picks the starting page: 0 for colors, 1 for gradients.
        tabLayout.selectTab(tabLayout.getTabAt(tabIndex));

        String categoryTitle = activity.getString(R.string.original);
        // Titles are read in onBindViewHolder, so setting them here shows up when rows bind,
        // whether this happens before or after the adapter is created.
        colors[0].setTitle(categoryTitle);

        rcvPack1.setLayoutManager(helper.getGridLayoutManager(1));
        gradientAdapter = new BgColorsAdapter(gradientColors, activity, callback);
        rcvPack1.setAdapter(gradientAdapter);
        gradientColors[0].setTitle(categoryTitle);

        rcvPack2.setLayoutManager(helper.getGridLayoutManager(1));
        colorsAdapter = new BgColorsAdapter(colors, activity, callback);
        rcvPack2.setAdapter(colorsAdapter);

        // For example, a GRADIENT selector with "#FDD819" highlights G1 and moves the color list
        // to its first, white entry. With neither tab, only the color list is set, to "#ffffff"
        // (C0), and the gradient list keeps its constructor default.
        switch (selector.getSelectedTab()) {
            case GRADIENT:
                gradientAdapter.setActiveColor(selector.getSelectedColor());
                colorsAdapter.clearSelection();
                break;
            case COLOR:
                colorsAdapter.setActiveColor(selector.getSelectedColor());
                gradientAdapter.clearSelection();
                break;
            default:
                colorsAdapter.setActiveColor("#ffffff");
        }
    }

    /**
     * Requires initBottomSheet to have run, since tabLayout is null until then.
     */
    public void openBottomSheet(int tabIndex) {
        tabLayout.selectTab(tabLayout.getTabAt(tabIndex));
    }
}
