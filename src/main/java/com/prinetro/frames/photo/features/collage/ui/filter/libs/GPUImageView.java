package com.prinetro.frames.photo.features.collage.ui.filter.libs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter preview of the photo editor: the GPUImage library's view, which renders the photo
 * through the chosen filter with OpenGL and captures the result.
 */
public class GPUImageView extends jp.co.cyberagent.android.gpuimage.GPUImageView {
    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
