/*
 * Builds a crop-ratio bottom sheet from views already in the activity layout: a one-page ViewPager
 * whose only page is a RecyclerView created in code, plus a TabLayout whose single tab gets a
 * custom label-and-icon view. The ratio rows come from EditImageDataUtil.getCropRatioStates() and
 * are shown by CropRatioAdapter, which forwards taps to the supplied OnCropRatioLayerCallBack.
 * initBottomSheet needs an activity whose content already holds pager_crop_ratio and
 * tab_crop_ratio. The tab's custom view is attached only after the pager adapter has created the
 * tab.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop;

import android.app.Activity;
import android.graphics.Color;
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

import com.prinetro.frames.photo.features.collage.ui.util.EditImageDataUtil;
import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.helpers.BottomSheetUIHelper;
import com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers.BottomSheetViewPager;
import com.google.android.material.tabs.TabLayout;

public class BottomSheetCropRatio {

    BottomSheetUIHelper helper;
    CropRatioAdapter cropRatioAdapter;
    Activity activity;

    public BottomSheetCropRatio(BottomSheetUIHelper helper) {
        this.helper = helper;
    }

    public void initBottomSheet(Activity activity, int selectedPage, OnCropRatioLayerCallBack onCropRatioLayerCallBack) {

        this.activity = activity;

        // The list is built in code rather than inflated. Its style is passed through a
        // ContextThemeWrapper so the style's attributes apply as the view is constructed, and the
        // pager's page reuses this one instance.
        RecyclerView ratioList = new RecyclerView(new ContextThemeWrapper(activity, R.style.VerticalRecyclerView), null, 0);


        BottomSheetViewPager pager = activity.findViewById(R.id.pager_crop_ratio);
        TabLayout tabLayout = activity.findViewById(R.id.tab_crop_ratio);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the first tab is recoloured, whichever tab fired the event; with one page
                // it is the only tab. The nested null checks let selection events that arrive
                // before the custom view is set pass without effect.
                if (tabLayout.getTabAt(0) != null) {
                    if (tabLayout.getTabAt(0).getCustomView() != null) {
                        if (tabLayout.getTabAt(0).isSelected()) {
                            View customView = tabLayout.getTabAt(0).getCustomView();
                            ((TextView) customView.findViewById(R.id.tab_image_editor_text)).setTextColor(ContextCompat.getColor(activity, R.color.color_purple_90));
                            ((ImageView) customView.findViewById(R.id.tab_image_editor_icon)).setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_crop));
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getIcon() != null) {
                    tab.getIcon().setTint(Color.GRAY);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called before the adapter is set. Once the adapter below is attached, the tab strip is
        // filled from it with one tab, titled with the empty string from getPageTitle.
        tabLayout.setupWithViewPager(pager);
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                // With a single page, 0 is the only index for which getTabAt returns a tab, both
                // for selectedPage and for the custom-view setup below.
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Index 0 puts the list first among the container's children. destroyItem removes
                // it so the same instance can be added again.
                container.addView(ratioList, 0);
                return ratioList;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // The empty title leaves the visible label to the custom view set below.
                return "";
            }
        };
        pager.setAdapter(pagerAdapter);
        // Selection happens before the custom view exists, so the listener's recolouring finds
        // nothing to change yet. The initial purple text colour is therefore set directly on the
        // custom view below.
        tabLayout.selectTab(tabLayout.getTabAt(selectedPage));


        View cropTab = activity.getLayoutInflater().inflate(R.layout.item_custom_image_editor_tab, null);
        TextView cropTabText = cropTab.findViewById(R.id.tab_image_editor_text);
        cropTabText.setText(R.string.crop);
        cropTabText.setTextColor(ContextCompat.getColor(activity, R.color.color_purple_90));
        ImageView cropTabIcon = cropTab.findViewById(R.id.tab_image_editor_icon);
        cropTabIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_crop));
        // Replaces the default view of the only tab; getTabAt(0) is non-null here because the
        // adapter has one page.
        tabLayout.getTabAt(0).setCustomView(cropTab);


        ratioList.setLayoutManager(helper.getGridLayoutManager(1));
        // The activity serves as the adapter's Context for inflating rows and loading drawables
        // and strings.
        cropRatioAdapter = new CropRatioAdapter(EditImageDataUtil.getCropRatioStates(), activity, onCropRatioLayerCallBack);
        ratioList.setAdapter(cropRatioAdapter);
    }
}
