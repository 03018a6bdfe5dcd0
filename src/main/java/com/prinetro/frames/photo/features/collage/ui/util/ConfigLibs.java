package com.prinetro.frames.photo.features.collage.ui.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen size in pixels, read once a screen starts.
 */
public class ConfigLibs {
    public static int SCREENWIDTH = 720;
    public static int SCREENHEIGHT = 1280;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SCREENWIDTH = metrics.widthPixels;
        SCREENHEIGHT = metrics.heightPixels;
    }
}
