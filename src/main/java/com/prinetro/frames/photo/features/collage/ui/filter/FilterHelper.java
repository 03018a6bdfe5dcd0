/*
 * Builds a new InstaFilter for a filter tab position, holding one or two GPUImage filters with
 * fixed settings. Every call creates fresh filter objects, so each caller gets its own instance.
 */
package com.prinetro.frames.photo.features.collage.ui.filter;

import android.content.Context;
import android.graphics.PointF;

import com.prinetro.frames.photo.features.collage.ui.filter.insta.InstaFilter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * The 18 photo filters, by the position of their tab (EditImageDataUtil.FILTERS_STATES); 0 leaves
 * the photo as it is.
 */
public class FilterHelper {
    /** The filter at this position, or null outside 0..17. */
    public static InstaFilter getFilter(Context context, int position) {
        // Positions must follow the tab order; renumbering a case changes which filter a tab
        // applies.
        switch (position) {
            case 0:
                // The base GPUImageFilter draws the image unchanged, which makes position 0 the
                // no-effect choice.
                return new InstaFilter(new GPUImageFilter());
            case 1:
                return new InstaFilter(new GPUImageGrayscaleFilter());
            case 2:
                return new InstaFilter(new GPUImageSepiaToneFilter(1f));
            case 3:
                // Two-filter cases pass both filters to InstaFilter; here contrast is raised to
                // 1.4 together with saturation 1.3.
                return new InstaFilter(new GPUImageContrastFilter(1.4f), new GPUImageSaturationFilter(1.3f));
            case 4:
                // The RGB multipliers are red, green and blue: 1.1, 1 and 0.85 warm the image, and
                // case 5 swaps the red and blue factors to cool it.
                return new InstaFilter(new GPUImageRGBFilter(1.1f, 1f, 0.85f));
            case 5:
                return new InstaFilter(new GPUImageRGBFilter(0.85f, 1f, 1.1f));
            case 6:
                return new InstaFilter(new GPUImageBrightnessFilter(0.12f), new GPUImageSaturationFilter(0.8f));
            case 7:
                // The vignette is centred at (0.5, 0.5) in texture coordinates and is black. It
                // starts darkening at distance 0.3 from the centre and is fully dark by 0.75.
                return new InstaFilter(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f));
            case 8:
                return new InstaFilter(new GPUImageGammaFilter(1.4f));
            case 9:
                return new InstaFilter(new GPUImageExposureFilter(0.4f));
            case 10:
                return new InstaFilter(new GPUImageHueFilter(60f));
            case 11:
                return new InstaFilter(new GPUImagePosterizeFilter(6));
            case 12:
                return new InstaFilter(new GPUImageSharpenFilter(1.5f));
            case 13:
                // Monochrome at full intensity, tinting toward the colour (0.6, 0.45, 0.3) with
                // alpha 1.
                return new InstaFilter(new GPUImageMonochromeFilter(1f, new float[]{0.6f, 0.45f, 0.3f, 1f}));
            case 14:
                return new InstaFilter(new GPUImageHazeFilter(0.2f, 0f));
            case 15:
                return new InstaFilter(new GPUImageHighlightShadowFilter(0.4f, 0.8f));
            case 16:
                return new InstaFilter(new GPUImageVibranceFilter(1.2f));
            case 17:
                // Combines a lighter sepia at 0.6 with the same vignette settings as position 7.
                return new InstaFilter(new GPUImageSepiaToneFilter(0.6f),
                        new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, 0.3f, 0.75f));
            default:
                // Any position outside 0 to 17 returns null, so callers must check the result
                // before use.
                return null;
        }
    }
}
