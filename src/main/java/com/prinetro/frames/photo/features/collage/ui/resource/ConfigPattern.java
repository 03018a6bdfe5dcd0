/*
 * Supplies the collage pattern catalogue: a single entry pairing a heart thumbnail with a fixed
 * array of sixty-three drawable resource ids. Each call to mPatternObjectList builds a new list,
 * but every list's entry shares the one static id array. PatternObject hands that array out
 * unchanged through getListImages.
 */
package com.prinetro.frames.photo.features.collage.ui.resource;

import com.prinetro.frames.photo.features.editor.R;

import java.util.ArrayList;
import java.util.List;

public class ConfigPattern {
    /**
     * Order here is display order in any adapter fed this array, since ResourceGridAdapter indexes
     * it by position; inserting an id shifts every later position by one.
     */
    private static final int[] PATTERN_IMAGE_IDS = new int[] {R.drawable.ideal1, R.drawable.ideal2, R.drawable.ideal3, R.drawable.ideal4, R.drawable.ideal5,
            R.drawable.ideal6, R.drawable.ideal7, R.drawable.ideal8, R.drawable.ideal9, R.drawable.ideal10, R.drawable.ideal11, R.drawable.ideal12, R.drawable.ideal13,
            R.drawable.ideal14, R.drawable.ideal15
            , R.drawable.ideal16, R.drawable.ideal17, R.drawable.ideal18, R.drawable.ideal19, R.drawable.ideal20, R.drawable.ideal21, R.drawable.ideal22
            , R.drawable.ideal23, R.drawable.ideal24, R.drawable.ideal25, R.drawable.ideal26, R.drawable.ideal27, R.drawable.ideal28, R.drawable.ideal29
            , R.drawable.ideal30, R.drawable.ideal31, R.drawable.ideal32, R.drawable.ideal33, R.drawable.ideal34, R.drawable.ideal35, R.drawable.ideal36
            , R.drawable.ideal37, R.drawable.ideal38, R.drawable.ideal39, R.drawable.ideal40, R.drawable.ideal41, R.drawable.ideal42, R.drawable.ideal43
            , R.drawable.ideal44, R.drawable.ideal45, R.drawable.ideal46, R.drawable.ideal47, R.drawable.ideal48, R.drawable.ideal49, R.drawable.ideal50
            , R.drawable.ideal51, R.drawable.ideal52, R.drawable.ideal53, R.drawable.ideal54, R.drawable.ideal55, R.drawable.ideal56, R.drawable.ideal57
            , R.drawable.ideal58, R.drawable.ideal59, R.drawable.ideal60, R.drawable.ideal61, R.drawable.ideal62, R.drawable.ideal63};

    /**
     * Builds a new list on every call, holding one heart-icon entry. That entry keeps
     * PATTERN_IMAGE_IDS itself rather than a copy, so writing into its array changes the patterns
     * for every later caller.
     */
    public static List<PatternObject> mPatternObjectList() {
        List<PatternObject> patternObjects = new ArrayList<>();
        patternObjects.add(new PatternObject(R.drawable.icon_heart, PATTERN_IMAGE_IDS));
        return patternObjects;
    }

}
