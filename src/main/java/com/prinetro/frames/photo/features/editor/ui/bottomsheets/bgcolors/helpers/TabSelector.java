/*
 * Picks one of three background tabs (gradient, white or plain color) from a color state,
 * remembers the chosen tab and color, and selects the matching tab in the layout by the tab type's
 * index.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers;

import com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.ColorState;
import com.google.android.material.tabs.TabLayout;

public class TabSelector {


    private BgColorType selectedTab;
    private String selectedColor;

    public TabSelector(){
        // With this constructor, selectedColor stays null until selectTabByColorState runs.
        selectedTab = BgColorType.WHITE;
    }

    public TabSelector(BgColorType selectedTab, String selectedColor) {
        this.selectedTab = selectedTab;
        this.selectedColor = selectedColor;
    }

    //todo тут возможно имеет смысл оптимизировать if else
    public void selectTabByColorState(ColorState colorState, TabLayout tabLayout){
        // A gradient counts only if neither end is white, compared case-insensitively; e.g. a
        // gradient from #ff0000 to #FFFFFF fails here and falls to the last branch as COLOR with
        // #ff0000.
        if (colorState.isGradient() && !colorState.getStartColor().equalsIgnoreCase("#ffffff") && !colorState.getEndColor().equalsIgnoreCase("#ffffff")){
            selectedTab = BgColorType.GRADIENT;
            selectedColor = colorState.getStartColor();
        }else if(colorState.getStartColor().equalsIgnoreCase("#ffffff")){
            selectedTab = BgColorType.WHITE;
            selectedColor = "#ffffff";
        }else {
            selectedTab = BgColorType.COLOR;
            selectedColor = colorState.getStartColor();
        }


        tabLayout.getTabAt(selectedTab.getIndex()).select();
    }

    public BgColorType getSelectedTab() {
        return selectedTab;
    }

    public String getSelectedColor() {
        return selectedColor;
    }
}
