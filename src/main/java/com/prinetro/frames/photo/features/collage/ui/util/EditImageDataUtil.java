/*
 * Fixed tables of entries for the editor and collage screens: filter thumbnails, per-photo tool
 * buttons and crop aspect ratios. Each public table is one static array, so every caller reads the
 * same instance, and entries reach callers in the order written here. The crop ratios are private
 * and are reached through two accessors. One accessor hands out the full table. The other builds a
 * filtered copy for the collage screen.
 */
package com.prinetro.frames.photo.features.collage.ui.util;

import com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop.RatioState;
import com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools.ToolState;
import com.prinetro.frames.photo.features.editor.R;

import java.util.ArrayList;
import java.util.List;

public class EditImageDataUtil {

    private EditImageDataUtil(){}

    /**
     * One entry per filter drawable. The second constructor argument is -1 for every filter, while
     * the tool tables below pass a string resource there.
     */
    public static final ToolState[] FILTERS_STATES = {
            new ToolState(R.drawable.idealfilter1, -1),
            new ToolState(R.drawable.idealfilter2, -1),
            new ToolState(R.drawable.idealfilter3, -1),
            new ToolState(R.drawable.idealfilter4, -1),
            new ToolState(R.drawable.idealfilter5, -1),
            new ToolState(R.drawable.idealfilter6, -1),
            new ToolState(R.drawable.idealfilter7, -1),
            new ToolState(R.drawable.idealfilter8, -1),
            new ToolState(R.drawable.idealfilter9, -1),
            new ToolState(R.drawable.idealfilter10, -1),
            new ToolState(R.drawable.idealfilter11, -1),
            new ToolState(R.drawable.idealfilter12, -1),
            new ToolState(R.drawable.idealfilter13, -1),
            new ToolState(R.drawable.idealfilter14, -1),
            new ToolState(R.drawable.idealfilter15, -1),
            new ToolState(R.drawable.idealfilter16, -1),
            new ToolState(R.drawable.idealfilter17, -1),
            new ToolState(R.drawable.idealfilter18, -1)
    };

    /**
     * Tools offered for a collage cell. The table starts with delete and swap, and the remaining
     * seven entries repeat the photo editor's tools after crop.
     */
    public static final ToolState[] COLLAGE_TOOLS_STATES = {
            new ToolState(R.drawable.ic_delete_forever, R.string.delete),
            new ToolState(R.drawable.ic_swap_horizontal, R.string.swap),
            new ToolState(R.drawable.ic_full_screen, R.string.fill),
            new ToolState(R.drawable.ic_fullscreen_exit, R.string.inside),
            new ToolState(R.drawable.ic_rotate_right, R.string.rotate_right),
            new ToolState(R.drawable.ic_flip_h, R.string.horizontal),
            new ToolState(R.drawable.ic_flip_v, R.string.vertical),
            new ToolState(R.drawable.ic_plus_circle, R.string.zoom_in),
            new ToolState(R.drawable.ic_minus_circle, R.string.zoom_out)
    };

    /**
     * Tools for the single-photo editor. The list is the collage table with delete and swap
     * removed and crop put first.
     */
    public static final ToolState[] PHOTO_EDITOR_TOOLS_STATES = {
            new ToolState(R.drawable.ic_crop, R.string.crop),
            new ToolState(R.drawable.ic_full_screen, R.string.fill),
            new ToolState(R.drawable.ic_fullscreen_exit, R.string.inside),
            new ToolState(R.drawable.ic_rotate_right, R.string.rotate_right),
            new ToolState(R.drawable.ic_flip_h, R.string.horizontal),
            new ToolState(R.drawable.ic_flip_v, R.string.vertical),
            new ToolState(R.drawable.ic_plus_circle, R.string.zoom_in),
            new ToolState(R.drawable.ic_minus_circle, R.string.zoom_out)
    };

    /**
     * The first two entries, original and free, pass an explicit false third argument. The fixed
     * ratios use the two-argument constructor.
     */
    private static final RatioState[] CROP_RATIO_STATES = {
            new RatioState(R.drawable.ic_ratio_original, R.string.original, false),
            new RatioState(R.drawable.ic_ratio_free, R.string.free, false),
            new RatioState(R.drawable.ic_ratio_1_1, R.string.ratio_1_1),
            new RatioState(R.drawable.ic_ratio_2_1, R.string.ratio_2_1),
            new RatioState(R.drawable.ic_ratio_1_2, R.string.ratio_1_2),
            new RatioState(R.drawable.ic_ratio_3_2, R.string.ratio_3_2),
            new RatioState(R.drawable.ic_ratio_2_3, R.string.ratio_2_3),
            new RatioState(R.drawable.ic_ratio_4_3, R.string.ratio_4_3),
            new RatioState(R.drawable.ic_ratio_3_4, R.string.ratio_3_4),
            new RatioState(R.drawable.ic_ratio_4_5, R.string.ratio_4_5),
            new RatioState(R.drawable.ic_ratio_5_7, R.string.ratio_5_7),
            new RatioState(R.drawable.ic_ratio_16_9, R.string.ratio_16_9),
            new RatioState(R.drawable.ic_ratio_9_16, R.string.ratio_9_16),
    };

    /**
     * Returns the backing array itself, not a copy. Every call yields the same instance, and the
     * collage variant filters from it.
     */
    public static RatioState[] getCropRatioStates() {
        return CROP_RATIO_STATES;
    }
    /**
     * Walks CROP_RATIO_STATES in order and keeps only the entries whose isForCollage() is true, so
     * the relative order is preserved. A new array is built on every call. If no entry qualifies,
     * the result is an empty array, not null.
     */
    public static RatioState[] getCropRatioStatesForCollage() {
        List<RatioState> list = new ArrayList<>();

        for (RatioState ratioState : CROP_RATIO_STATES) {
            if (ratioState.isForCollage()) {
                list.add(ratioState);
            }
        }

        // Passing a zero-length RatioState array makes toArray allocate a correctly typed array of
        // the list's size.
        return list.toArray(new RatioState[0]);
    }
}
