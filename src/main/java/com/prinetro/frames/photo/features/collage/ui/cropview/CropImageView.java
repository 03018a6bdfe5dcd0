package com.prinetro.frames.photo.features.collage.ui.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The photo editor's crop view, on the cropper library's view: setRatio picks one of the crop
 * ratios (positions of EditImageDataUtil.getCropRatioStates), and after a crop mulX:mulY is the
 * ratio of the cropped image when it differs from the photo's own.
 */
public class CropImageView extends com.edmodo.cropper.CropImageView {
    /** {x, y} per ratio position; {0, 0} is the photo's own ratio and {-1, -1} a free crop. */
    private static final int[][] RATIOS = {
            {0, 0}, {-1, -1}, {1, 1}, {2, 1}, {1, 2}, {3, 2}, {2, 3}, {4, 3}, {3, 4}, {4, 5}, {5, 7}, {16, 9}, {9, 16}};

    public float mulX = 1f;
    public float mulY = 1f;
    private int ratioType = 0;
    private Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
        setRatio(ratioType);
    }

    public void setRatio(int type) {
        if (type < 0 || type >= RATIOS.length) return;
        ratioType = type;
        int[] r = RATIOS[type];
        if (r[0] == -1) {
            setFixedAspectRatio(false);
            return;
        }
        if (r[0] == 0) {
            if (bitmap == null) return;
            setAspectRatio(bitmap.getWidth(), bitmap.getHeight());
        } else {
            setAspectRatio(r[0], r[1]);
        }
        setFixedAspectRatio(true);
    }

    @Override
    public Bitmap getCroppedImage() {
        Bitmap cropped = super.getCroppedImage();
        if (cropped != null) {
            int[] r = RATIOS[ratioType];
            mulX = r[0] > 0 ? r[0] : cropped.getWidth();
            mulY = r[0] > 0 ? r[1] : cropped.getHeight();
        }
        return cropped;
    }

    /** Whether the last crop's ratio differs from the photo's own. */
    public boolean isAspectRatioChanged() {
        if (bitmap == null || ratioType == 0) return false;
        return Math.abs(mulY / mulX - (float) bitmap.getHeight() / bitmap.getWidth()) > 0.01f;
    }
}
