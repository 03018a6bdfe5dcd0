/*
 * Sets up a two-tab editing bottom sheet: a ViewPager whose page 0 lists collage tools and page 1
 * lists filter thumbnails, both RecyclerViews created in code, paired with a TabLayout whose tabs
 * get custom label-and-icon views. Both adapters report taps to the same
 * OnEditImgToolLayerCallBack, tools with the flag 0 and filters with 1, so the receiver can tell
 * the lists apart. The tab-selection listener is stored as a tag on the TabLayout, so calling
 * initBottomSheet again replaces it instead of stacking another. Last, the bitmap and current
 * filter index are handed to BitmapFilterUtil together with the imageFilter view.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.prinetro.frames.photo.features.collage.ui.filter.libs.GPUImageView;
import com.prinetro.frames.photo.features.collage.ui.filter.util.BitmapFilterUtil;
import com.prinetro.frames.photo.features.collage.ui.util.EditImageDataUtil;
import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.BottomSheetViewPager;
import com.google.android.material.tabs.TabLayout;

public class BottomSheetEditImageTools {

    BottomSheetUIHelper helper;
    EditImgToolsAdapter toolsAdapter;
    EditImgFiltersAdapter filtersAdapter;
    Activity activity;
    /**
     * Looked up in the activity layout on each initBottomSheet call.
     */
    GPUImageView mImageViewFilter;

    public BottomSheetEditImageTools(BottomSheetUIHelper helper) {
        this.helper = helper;
    }

    public void initBottomSheet(Activity activity, int selectedPage, Bitmap bitmap, int mCurrentFilterIndex, OnEditImgToolLayerCallBack onEditImgToolLayerCallBack) {

        this.activity = activity;

        // Two separate list instances, each the fixed view of one pager page. The style goes
        // through ContextThemeWrapper so it applies when the view is built.
        RecyclerView filtersList = new RecyclerView(new ContextThemeWrapper(activity, R.style.VerticalRecyclerView), null, 0);
        RecyclerView toolsList = new RecyclerView(new ContextThemeWrapper(activity, R.style.VerticalRecyclerView), null, 0);

        BottomSheetViewPager pager = activity.findViewById(R.id.pager_image_edit_tools);
        TabLayout tabLayout = activity.findViewById(R.id.tab_image_editor);
        // The tag key is the TabLayout's own view id, and the stored value is the listener added
        // by the previous call, if any. Without removing it, each re-init would add another
        // listener, and every one of them would recolour the tabs.
        Object previousListener = tabLayout.getTag(R.id.tab_image_editor);
        if (previousListener instanceof TabLayout.OnTabSelectedListener) {
            tabLayout.removeOnTabSelectedListener((TabLayout.OnTabSelectedListener) previousListener);
        }
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabColors(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabColors(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabListener);
        tabLayout.setTag(R.id.tab_image_editor, tabListener);
        // Called before the adapter is set. Once the adapter below is attached, the tab strip is
        // filled with one tab per page, two here.
        tabLayout.setupWithViewPager(pager);

        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // Must stay in step with the two setupTabView calls, which fetch tabs 0 and 1 by
                // index.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Page 0 shows the tools, every other page the filters
                switch (position) {
                    case 0:
                        // Each page reuses one view instance, so it must be removed in destroyItem
                        // before being added again.
                        container.addView(toolsList, 0);
                        return toolsList;
                    default:
                        container.addView(filtersList, 0);
                        return filtersList;
                }

            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view is what lets instantiateItem add the same instance again
                // later.
                container.removeView((View) object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are empty because the labels come from the custom tab views.
                return "";
            }
        };

        pager.setAdapter(pagerAdapter);
        // Selection happens before the custom views exist, so updateTabColors skips the event, and
        // the initial colours come from the flags instead. For example, selectedPage 1 gives the
        // Filters tab selected_tint and the Edit tab unselected_tint. Any other value marks
        // neither tab active.
        tabLayout.selectTab(tabLayout.getTabAt(selectedPage));

        // The flags mark the tab at selectedPage as active.
        setupTabView(tabLayout, 0, R.string.edit, R.drawable.ic_edit_, selectedPage == 0);
        setupTabView(tabLayout, 1, R.string.filters, R.drawable.ic_filter, selectedPage == 1);

        filtersList.setLayoutManager(helper.getGridLayoutManager(1));
        filtersAdapter =
                new EditImgFiltersAdapter(EditImageDataUtil.FILTERS_STATES, activity, onEditImgToolLayerCallBack);
        // Padding is on the start side only, so in right-to-left layouts it sits on the right, and
        // the dimension is truncated to whole pixels. With clip-to-padding off, rows scroll
        // through the padded strip instead of being cut off at its edge.
        filtersList.setPaddingRelative((int) activity.getResources().getDimension(R.dimen.size_16_to_32), 0, 0, 0);
        filtersList.setClipToPadding(false);
        filtersList.setAdapter(filtersAdapter);

        toolsList.setLayoutManager(helper.getGridLayoutManager(1));
        toolsAdapter =
                new EditImgToolsAdapter(EditImageDataUtil.COLLAGE_TOOLS_STATES, activity, onEditImgToolLayerCallBack);
        toolsList.setPaddingRelative((int) activity.getResources().getDimension(R.dimen.size_16_to_32), 0, 0, 0);
        toolsList.setClipToPadding(false);
        toolsList.setAdapter(toolsAdapter);

        mImageViewFilter = activity.findViewById(R.id.imageFilter);
        // This runs last, after both lists are wired, and passes the bitmap and filter index on
        // unchanged.
        BitmapFilterUtil.initBitmapFilter(mImageViewFilter, bitmap, mCurrentFilterIndex);

    }

    /**
     * Recolours a tab's label text and icon with one colour: selected_tint when active and
     * unselected_tint otherwise. Tabs without a custom view, such as those whose events fire
     * before setupTabView runs, are skipped.
     */
    private void updateTabColors(TabLayout.Tab tab, boolean isActive) {
        if (tab != null && tab.getCustomView() != null) {
            View customView = tab.getCustomView();
            TextView title = customView.findViewById(R.id.tab_image_editor_text);
            ImageView icon = customView.findViewById(R.id.tab_image_editor_icon);

            int colorRes = isActive ? R.color.selected_tint : R.color.unselected_tint;
            int color = ContextCompat.getColor(activity, colorRes);

            title.setTextColor(color);
            icon.setColorFilter(color);
        }
    }

    /**
     * Inflates a fresh label-and-icon view for the tab at index and installs it. Both parts are
     * coloured from isSelected, so the tab looks right before any listener event. index must be
     * below the pager's page count, otherwise getTabAt returns no tab to set the view on.
     */
    private void setupTabView(TabLayout tabLayout, int index, int titleResId, int iconResId, boolean isSelected) {
        View tabCustomView = activity.getLayoutInflater().inflate(R.layout.item_custom_image_editor_tab, null);
        TextView tabText = tabCustomView.findViewById(R.id.tab_image_editor_text);
        tabText.setText(titleResId);
        tabText.setTextColor(ContextCompat.getColor(activity, isSelected ? R.color.selected_tint :
                R.color.unselected_tint));
        ImageView tabIcon = tabCustomView.findViewById(R.id.tab_image_editor_icon);
        tabIcon.setImageDrawable(AppCompatResources.getDrawable(activity, iconResId));
        tabIcon.setColorFilter(ContextCompat.getColor(activity, isSelected ? R.color.selected_tint :
                R.color.unselected_tint));
        tabLayout.getTabAt(index).setCustomView(tabCustomView);
    }
}
