package com.prinetro.frames.photo.features.collage.ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

/**
 * An image sticker over the collage.
 */
public class CollageStickerView extends CollageItemView {

    public CollageStickerView(Context context, Bitmap bitmap, float collageWidth, float collageHeight) {
        super(context, bitmap, collageWidth, collageHeight);
    }

    /**
     * After the collage is resized (its container's new size), moves the sticker back inside,
     * so its center stays on the collage.
     */
    public void moveStickerToVisibleArea() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null && parent.getWidth() > 0 && parent.getHeight() > 0) {
            areaWidth = parent.getWidth();
            areaHeight = parent.getHeight();
        }
        if (bitmap == null) return;
        float[] c = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(c);
        float dx = Math.max(0f, Math.min(areaWidth, c[0])) - c[0];
        float dy = Math.max(0f, Math.min(areaHeight, c[1])) - c[1];
        if (dx != 0f || dy != 0f) {
            matrix.postTranslate(dx, dy);
            invalidate();
        }
    }
}
