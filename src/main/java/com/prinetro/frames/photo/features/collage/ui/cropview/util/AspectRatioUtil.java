package com.prinetro.frames.photo.features.collage.ui.cropview.util;

/**
 * Aspect ratio helpers for the crop and collage views.
 */
public class AspectRatioUtil {

    /**
     * The ratio of a width x height image as {x, y} parts for the collage's mulX and mulY: 1 on
     * the width. An image taller than the area (areaHeight over areaWidth) is held to the area's
     * ratio, so it still fits.
     */
    public static float[] calculateAspectRatio(int width, int height, int areaWidth, int areaHeight) {
        if (width <= 0 || height <= 0) return new float[]{1f, 1f};
        float y = (float) height / width;
        if (areaWidth > 0 && areaHeight > 0) {
            y = Math.min(y, (float) areaHeight / areaWidth);
        }
        return new float[]{1f, y};
    }
}
