/*
 * Bundles the given GPUImage filters, in argument order, into one group filter, which GPUImage
 * renders by chaining them one after another.
 */
package com.prinetro.frames.photo.features.collage.ui.filter.insta;

import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * One photo filter: GPUImage filters applied in order.
 */
public class InstaFilter extends GPUImageFilterGroup {
    public InstaFilter(GPUImageFilter... filters) {
        super(Arrays.asList(filters));
    }
}
