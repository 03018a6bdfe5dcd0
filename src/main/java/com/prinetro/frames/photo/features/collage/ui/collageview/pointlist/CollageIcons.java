/*
 * Maps each collage photo count and layout position to a pair of drawable resource ids: one for
 * the layout's icon unselected and one for it selected. The table is built once, when the class is
 * first used, from resource constants. Nothing here computes or changes it. Readers index it by
 * photo count minus one, then by layout position, and read the chosen IconSet's getDefaultImage or
 * getSelectedImage. It covers photo counts 1 to 9. A count of 0 or above 9 falls outside the outer
 * array and throws ArrayIndexOutOfBoundsException, so callers must keep the count in that range.
 */
package com.prinetro.frames.photo.features.collage.ui.collageview.pointlist;

import com.prinetro.frames.photo.features.editor.R;

/**
 * The layout icons of a collage, per photo count: ICONS[n - 1][k] is the icon of layout k for n
 * photos, so each row is as long as Collage.CreateCollage's layout list for that count.
 */
final class CollageIcons {
    /**
     * The private constructor means the class is never instantiated, and nothing inside calls it,
     * so ICONS is the only member to use. The class is package-private and final, so the table is
     * reachable only from code in the pointlist package. Moving a caller outside that package
     * would require widening access here first.
     */
    private CollageIcons() {
    }

    /**
     * Rows have unequal lengths: 12, 16, 22, 18, 21, 13, 10, 16 and 9 entries for 1 to 9 photos. A
     * layout position that is valid for one count can therefore be out of range for another.
     * Position 15 exists for 2 and 8 photos but not for 7, where ICONS[6][15] throws. For example,
     * three photos and layout 5 give ICONS[2][5], whose images are the 3_5 drawable and its
     * _selected twin. Within a row, entry k pairs the resources numbered k. A new layout is
     * appended at the end of its row so that the existing positions keep their icons.
     */
    static final IconSet[][] ICONS = {
            {
                new IconSet(R.drawable.ahihi_collage_1_0, R.drawable.ahihi_collage_1_0_selected),
                new IconSet(R.drawable.ahihi_collage_1_1, R.drawable.ahihi_collage_1_1_selected),
                new IconSet(R.drawable.ahihi_collage_1_2, R.drawable.ahihi_collage_1_2_selected),
                new IconSet(R.drawable.ahihi_collage_1_3, R.drawable.ahihi_collage_1_3_selected),
                new IconSet(R.drawable.ahihi_collage_1_4, R.drawable.ahihi_collage_1_4_selected),
                new IconSet(R.drawable.ahihi_collage_1_5, R.drawable.ahihi_collage_1_5_selected),
                new IconSet(R.drawable.ahihi_collage_1_6, R.drawable.ahihi_collage_1_6_selected),
                new IconSet(R.drawable.ahihi_collage_1_7, R.drawable.ahihi_collage_1_7_selected),
                new IconSet(R.drawable.ahihi_collage_1_8, R.drawable.ahihi_collage_1_8_selected),
                new IconSet(R.drawable.ahihi_collage_1_9, R.drawable.ahihi_collage_1_9_selected),
                new IconSet(R.drawable.ahihi_collage_1_10, R.drawable.ahihi_collage_1_10_selected),
                new IconSet(R.drawable.ahihi_collage_1_11, R.drawable.ahihi_collage_1_11_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_2_0, R.drawable.ahihi_collage_2_0_selected),
                new IconSet(R.drawable.ahihi_collage_2_1, R.drawable.ahihi_collage_2_1_selected),
                new IconSet(R.drawable.ahihi_collage_2_2, R.drawable.ahihi_collage_2_2_selected),
                new IconSet(R.drawable.ahihi_collage_2_3, R.drawable.ahihi_collage_2_3_selected),
                new IconSet(R.drawable.ahihi_collage_2_4, R.drawable.ahihi_collage_2_4_selected),
                new IconSet(R.drawable.ahihi_collage_2_5, R.drawable.ahihi_collage_2_5_selected),
                new IconSet(R.drawable.ahihi_collage_2_6, R.drawable.ahihi_collage_2_6_selected),
                new IconSet(R.drawable.ahihi_collage_2_7, R.drawable.ahihi_collage_2_7_selected),
                new IconSet(R.drawable.ahihi_collage_2_8, R.drawable.ahihi_collage_2_8_selected),
                new IconSet(R.drawable.ahihi_collage_2_9, R.drawable.ahihi_collage_2_9_selected),
                new IconSet(R.drawable.ahihi_collage_2_10, R.drawable.ahihi_collage_2_10_selected),
                new IconSet(R.drawable.ahihi_collage_2_11, R.drawable.ahihi_collage_2_11_selected),
                new IconSet(R.drawable.ahihi_collage_2_12, R.drawable.ahihi_collage_2_12_selected),
                new IconSet(R.drawable.ahihi_collage_2_13, R.drawable.ahihi_collage_2_13_selected),
                new IconSet(R.drawable.ahihi_collage_2_14, R.drawable.ahihi_collage_2_14_selected),
                new IconSet(R.drawable.ahihi_collage_2_15, R.drawable.ahihi_collage_2_15_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_3_0, R.drawable.ahihi_collage_3_0_selected),
                new IconSet(R.drawable.ahihi_collage_3_1, R.drawable.ahihi_collage_3_1_selected),
                new IconSet(R.drawable.ahihi_collage_3_2, R.drawable.ahihi_collage_3_2_selected),
                new IconSet(R.drawable.ahihi_collage_3_3, R.drawable.ahihi_collage_3_3_selected),
                new IconSet(R.drawable.ahihi_collage_3_4, R.drawable.ahihi_collage_3_4_selected),
                new IconSet(R.drawable.ahihi_collage_3_5, R.drawable.ahihi_collage_3_5_selected),
                new IconSet(R.drawable.ahihi_collage_3_6, R.drawable.ahihi_collage_3_6_selected),
                new IconSet(R.drawable.ahihi_collage_3_7, R.drawable.ahihi_collage_3_7_selected),
                new IconSet(R.drawable.ahihi_collage_3_8, R.drawable.ahihi_collage_3_8_selected),
                new IconSet(R.drawable.ahihi_collage_3_9, R.drawable.ahihi_collage_3_9_selected),
                new IconSet(R.drawable.ahihi_collage_3_10, R.drawable.ahihi_collage_3_10_selected),
                new IconSet(R.drawable.ahihi_collage_3_11, R.drawable.ahihi_collage_3_11_selected),
                new IconSet(R.drawable.ahihi_collage_3_12, R.drawable.ahihi_collage_3_12_selected),
                new IconSet(R.drawable.ahihi_collage_3_13, R.drawable.ahihi_collage_3_13_selected),
                new IconSet(R.drawable.ahihi_collage_3_14, R.drawable.ahihi_collage_3_14_selected),
                new IconSet(R.drawable.ahihi_collage_3_15, R.drawable.ahihi_collage_3_15_selected),
                new IconSet(R.drawable.ahihi_collage_3_16, R.drawable.ahihi_collage_3_16_selected),
                new IconSet(R.drawable.ahihi_collage_3_17, R.drawable.ahihi_collage_3_17_selected),
                new IconSet(R.drawable.ahihi_collage_3_18, R.drawable.ahihi_collage_3_18_selected),
                new IconSet(R.drawable.ahihi_collage_3_19, R.drawable.ahihi_collage_3_19_selected),
                new IconSet(R.drawable.ahihi_collage_3_20, R.drawable.ahihi_collage_3_20_selected),
                new IconSet(R.drawable.ahihi_collage_3_21, R.drawable.ahihi_collage_3_21_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_4_0, R.drawable.ahihi_collage_4_0_selected),
                new IconSet(R.drawable.ahihi_collage_4_1, R.drawable.ahihi_collage_4_1_selected),
                new IconSet(R.drawable.ahihi_collage_4_2, R.drawable.ahihi_collage_4_2_selected),
                new IconSet(R.drawable.ahihi_collage_4_3, R.drawable.ahihi_collage_4_3_selected),
                new IconSet(R.drawable.ahihi_collage_4_4, R.drawable.ahihi_collage_4_4_selected),
                new IconSet(R.drawable.ahihi_collage_4_5, R.drawable.ahihi_collage_4_5_selected),
                new IconSet(R.drawable.ahihi_collage_4_6, R.drawable.ahihi_collage_4_6_selected),
                new IconSet(R.drawable.ahihi_collage_4_7, R.drawable.ahihi_collage_4_7_selected),
                new IconSet(R.drawable.ahihi_collage_4_8, R.drawable.ahihi_collage_4_8_selected),
                new IconSet(R.drawable.ahihi_collage_4_9, R.drawable.ahihi_collage_4_9_selected),
                new IconSet(R.drawable.ahihi_collage_4_10, R.drawable.ahihi_collage_4_10_selected),
                new IconSet(R.drawable.ahihi_collage_4_11, R.drawable.ahihi_collage_4_11_selected),
                new IconSet(R.drawable.ahihi_collage_4_12, R.drawable.ahihi_collage_4_12_selected),
                new IconSet(R.drawable.ahihi_collage_4_13, R.drawable.ahihi_collage_4_13_selected),
                new IconSet(R.drawable.ahihi_collage_4_14, R.drawable.ahihi_collage_4_14_selected),
                new IconSet(R.drawable.ahihi_collage_4_15, R.drawable.ahihi_collage_4_15_selected),
                new IconSet(R.drawable.ahihi_collage_4_16, R.drawable.ahihi_collage_4_16_selected),
                new IconSet(R.drawable.ahihi_collage_4_17, R.drawable.ahihi_collage_4_17_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_5_0, R.drawable.ahihi_collage_5_0_selected),
                new IconSet(R.drawable.ahihi_collage_5_1, R.drawable.ahihi_collage_5_1_selected),
                new IconSet(R.drawable.ahihi_collage_5_2, R.drawable.ahihi_collage_5_2_selected),
                new IconSet(R.drawable.ahihi_collage_5_3, R.drawable.ahihi_collage_5_3_selected),
                new IconSet(R.drawable.ahihi_collage_5_4, R.drawable.ahihi_collage_5_4_selected),
                new IconSet(R.drawable.ahihi_collage_5_5, R.drawable.ahihi_collage_5_5_selected),
                new IconSet(R.drawable.ahihi_collage_5_6, R.drawable.ahihi_collage_5_6_selected),
                new IconSet(R.drawable.ahihi_collage_5_7, R.drawable.ahihi_collage_5_7_selected),
                new IconSet(R.drawable.ahihi_collage_5_8, R.drawable.ahihi_collage_5_8_selected),
                new IconSet(R.drawable.ahihi_collage_5_9, R.drawable.ahihi_collage_5_9_selected),
                new IconSet(R.drawable.ahihi_collage_5_10, R.drawable.ahihi_collage_5_10_selected),
                new IconSet(R.drawable.ahihi_collage_5_11, R.drawable.ahihi_collage_5_11_selected),
                new IconSet(R.drawable.ahihi_collage_5_12, R.drawable.ahihi_collage_5_12_selected),
                new IconSet(R.drawable.ahihi_collage_5_13, R.drawable.ahihi_collage_5_13_selected),
                new IconSet(R.drawable.ahihi_collage_5_14, R.drawable.ahihi_collage_5_14_selected),
                new IconSet(R.drawable.ahihi_collage_5_15, R.drawable.ahihi_collage_5_15_selected),
                new IconSet(R.drawable.ahihi_collage_5_16, R.drawable.ahihi_collage_5_16_selected),
                new IconSet(R.drawable.ahihi_collage_5_17, R.drawable.ahihi_collage_5_17_selected),
                new IconSet(R.drawable.ahihi_collage_5_18, R.drawable.ahihi_collage_5_18_selected),
                new IconSet(R.drawable.ahihi_collage_5_19, R.drawable.ahihi_collage_5_19_selected),
                new IconSet(R.drawable.ahihi_collage_5_20, R.drawable.ahihi_collage_5_20_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_6_0, R.drawable.ahihi_collage_6_0_selected),
                new IconSet(R.drawable.ahihi_collage_6_1, R.drawable.ahihi_collage_6_1_selected),
                new IconSet(R.drawable.ahihi_collage_6_2, R.drawable.ahihi_collage_6_2_selected),
                new IconSet(R.drawable.ahihi_collage_6_3, R.drawable.ahihi_collage_6_3_selected),
                new IconSet(R.drawable.ahihi_collage_6_4, R.drawable.ahihi_collage_6_4_selected),
                new IconSet(R.drawable.ahihi_collage_6_5, R.drawable.ahihi_collage_6_5_selected),
                new IconSet(R.drawable.ahihi_collage_6_6, R.drawable.ahihi_collage_6_6_selected),
                new IconSet(R.drawable.ahihi_collage_6_7, R.drawable.ahihi_collage_6_7_selected),
                new IconSet(R.drawable.ahihi_collage_6_8, R.drawable.ahihi_collage_6_8_selected),
                new IconSet(R.drawable.ahihi_collage_6_9, R.drawable.ahihi_collage_6_9_selected),
                new IconSet(R.drawable.ahihi_collage_6_10, R.drawable.ahihi_collage_6_10_selected),
                new IconSet(R.drawable.ahihi_collage_6_11, R.drawable.ahihi_collage_6_11_selected),
                new IconSet(R.drawable.ahihi_collage_6_12, R.drawable.ahihi_collage_6_12_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_7_0, R.drawable.ahihi_collage_7_0_selected),
                new IconSet(R.drawable.ahihi_collage_7_1, R.drawable.ahihi_collage_7_1_selected),
                new IconSet(R.drawable.ahihi_collage_7_2, R.drawable.ahihi_collage_7_2_selected),
                new IconSet(R.drawable.ahihi_collage_7_3, R.drawable.ahihi_collage_7_3_selected),
                new IconSet(R.drawable.ahihi_collage_7_4, R.drawable.ahihi_collage_7_4_selected),
                new IconSet(R.drawable.ahihi_collage_7_5, R.drawable.ahihi_collage_7_5_selected),
                new IconSet(R.drawable.ahihi_collage_7_6, R.drawable.ahihi_collage_7_6_selected),
                new IconSet(R.drawable.ahihi_collage_7_7, R.drawable.ahihi_collage_7_7_selected),
                new IconSet(R.drawable.ahihi_collage_7_8, R.drawable.ahihi_collage_7_8_selected),
                new IconSet(R.drawable.ahihi_collage_7_9, R.drawable.ahihi_collage_7_9_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_8_0, R.drawable.ahihi_collage_8_0_selected),
                new IconSet(R.drawable.ahihi_collage_8_1, R.drawable.ahihi_collage_8_1_selected),
                new IconSet(R.drawable.ahihi_collage_8_2, R.drawable.ahihi_collage_8_2_selected),
                new IconSet(R.drawable.ahihi_collage_8_3, R.drawable.ahihi_collage_8_3_selected),
                new IconSet(R.drawable.ahihi_collage_8_4, R.drawable.ahihi_collage_8_4_selected),
                new IconSet(R.drawable.ahihi_collage_8_5, R.drawable.ahihi_collage_8_5_selected),
                new IconSet(R.drawable.ahihi_collage_8_6, R.drawable.ahihi_collage_8_6_selected),
                new IconSet(R.drawable.ahihi_collage_8_7, R.drawable.ahihi_collage_8_7_selected),
                new IconSet(R.drawable.ahihi_collage_8_8, R.drawable.ahihi_collage_8_8_selected),
                new IconSet(R.drawable.ahihi_collage_8_9, R.drawable.ahihi_collage_8_9_selected),
                new IconSet(R.drawable.ahihi_collage_8_10, R.drawable.ahihi_collage_8_10_selected),
                new IconSet(R.drawable.ahihi_collage_8_11, R.drawable.ahihi_collage_8_11_selected),
                new IconSet(R.drawable.ahihi_collage_8_12, R.drawable.ahihi_collage_8_12_selected),
                new IconSet(R.drawable.ahihi_collage_8_13, R.drawable.ahihi_collage_8_13_selected),
                new IconSet(R.drawable.ahihi_collage_8_14, R.drawable.ahihi_collage_8_14_selected),
                new IconSet(R.drawable.ahihi_collage_8_15, R.drawable.ahihi_collage_8_15_selected)
            },
            {
                new IconSet(R.drawable.ahihi_collage_9_0, R.drawable.ahihi_collage_9_0_selected),
                new IconSet(R.drawable.ahihi_collage_9_1, R.drawable.ahihi_collage_9_1_selected),
                new IconSet(R.drawable.ahihi_collage_9_2, R.drawable.ahihi_collage_9_2_selected),
                new IconSet(R.drawable.ahihi_collage_9_3, R.drawable.ahihi_collage_9_3_selected),
                new IconSet(R.drawable.ahihi_collage_9_4, R.drawable.ahihi_collage_9_4_selected),
                new IconSet(R.drawable.ahihi_collage_9_5, R.drawable.ahihi_collage_9_5_selected),
                new IconSet(R.drawable.ahihi_collage_9_6, R.drawable.ahihi_collage_9_6_selected),
                new IconSet(R.drawable.ahihi_collage_9_7, R.drawable.ahihi_collage_9_7_selected),
                new IconSet(R.drawable.ahihi_collage_9_8, R.drawable.ahihi_collage_9_8_selected)
            }
    };
}
