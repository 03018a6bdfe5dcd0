package com.prinetro.frames.photo.features.collage.ui.collageview.pointlist;

/**
 * Shows the shape at index through the mask image id (a mipmap id).
 */
public class MaskPair {
    public int index;
    public int id;

    public MaskPair(int index, int id) {
        this.index = index;
        this.id = id;
    }
}
