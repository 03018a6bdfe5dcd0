package com.prinetro.frames.photo.features.editor.common.utils;

import android.graphics.RectF;

public class StickerUtils {

  private StickerUtils() {
  }

  public static boolean isNotNullOrEmpty(String string) {
    return string != null && !string.isEmpty();
  }

  /**
   * @param dst         output rectangle
   * @param polyPoints  points of polygon
   */
  public static void trapToRect(RectF dst, float[] polyPoints) {
    // init dst RectF
    dst.set(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

    // Reads polyPoints as x,y pairs and stores their bounding box in dst. A trailing unpaired
    // value is ignored.
    for (int i = 1; i < polyPoints.length; i += 2) {
      float x = polyPoints[i - 1];
      float y = polyPoints[i];

      // round the value to one decimal place
      x = Math.round(x * 10) / 10f;
      // For example, 12.345 becomes 12.3.
      y = Math.round(y * 10) / 10f;

      dst.left = x < dst.left  ? x : dst.left;
      dst.top = y < dst.top    ? y : dst.top;
      dst.right = x > dst.right    ? x : dst.right;
      dst.bottom = y > dst.bottom  ? y : dst.bottom;
    }

    // With no points, sort swaps the infinite bounds, leaving left and top at negative infinity.
    dst.sort();
  }
}
