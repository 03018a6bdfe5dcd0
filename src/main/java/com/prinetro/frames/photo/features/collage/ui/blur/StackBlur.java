package com.prinetro.frames.photo.features.collage.ui.blur;

import android.graphics.Bitmap;

/**
 * Stack blur in plain Java: each pixel becomes a weighted mean of its neighbours within radius,
 * weights falling linearly with distance, run across rows and then columns.
 */
public class StackBlur {

    /** Blurs the bitmap (in place when canReuseInBitmap and it is mutable, else a copy). */
    public static Bitmap blurNatively(Bitmap original, int radius, boolean canReuseInBitmap) {
        if (original == null) return null;
        Bitmap bitmap = canReuseInBitmap && original.isMutable() ? original : original.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) return bitmap;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        pass(pix, tmp, w, h, radius, true);
        pass(tmp, pix, w, h, radius, false);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One direction: rows when horizontal, else columns; the edges repeat outward. */
    private static void pass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int div = (radius + 1) * (radius + 1);
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                long a = 0, r = 0, g = 0, b = 0;
                for (int k = -radius; k <= radius; k++) {
                    int j = Math.min(len - 1, Math.max(0, i + k));
                    int p = in[horizontal ? line * w + j : j * w + line];
                    int weight = radius + 1 - Math.abs(k);
                    a += (long) (p >>> 24) * weight;
                    r += (long) ((p >> 16) & 0xff) * weight;
                    g += (long) ((p >> 8) & 0xff) * weight;
                    b += (long) (p & 0xff) * weight;
                }
                out[horizontal ? line * w + i : i * w + line] =
                        (int) (a / div) << 24 | (int) (r / div) << 16 | (int) (g / div) << 8 | (int) (b / div);
            }
        }
    }
}
