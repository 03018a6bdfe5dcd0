/*
 * Keeps a click count and a click time per item in the "countClicks" preferences file, through
 * PreferenceUtil. The item name is appended to a fixed prefix to build each key, so the two values
 * for one item never share a key.
 */
package com.prinetro.frames.photo.features.editor.common.preferences;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogClicksPrefUtil {

    /**
     * Name of the preferences file that holds both the counts and the dates.
     */
    public static final String COUNT_CLICKS_FIELD = "countClicks";

    public static final String COUNT_FIELD = "count-";

    public static final String DATE_FIELD = "date-";

    private LogClicksPrefUtil() {

    }

    @Nullable
    public static Integer getNrOfClicks(@Nullable Context context, @NonNull String itemName) {
        // Passing false makes a missing key or a null context read as 0 rather than
        // DEFAULT_INT_VALUE, so for item "frame" the key is "count-frame" and an unseen item
        // starts at 0.
        return PreferenceUtil.getInt(context, COUNT_CLICKS_FIELD, COUNT_FIELD + itemName, false);
    }

    public static void setNrOfClicks(@Nullable Context context, @NonNull String itemName, int count) {
        PreferenceUtil.setInt(context, count, COUNT_CLICKS_FIELD, COUNT_FIELD + itemName);
    }

    public static long getClickDate(@Nullable Context context, @NonNull String itemName) {
        // With false, an unset date or a null context gives 0 rather than the current time.
        return PreferenceUtil.getDate(context, COUNT_CLICKS_FIELD, DATE_FIELD + itemName, false);
    }

    public static void setClickDate(@Nullable Context context, @NonNull String itemName, long date) {
        PreferenceUtil.setDate(context, date, COUNT_CLICKS_FIELD, DATE_FIELD + itemName);
    }

}
