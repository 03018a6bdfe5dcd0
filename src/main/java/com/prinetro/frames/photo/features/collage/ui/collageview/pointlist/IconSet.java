package com.prinetro.frames.photo.features.collage.ui.collageview.pointlist;

/**
 * The icon of one collage layout, as shown unselected and selected.
 */
public class IconSet {
    private final int defaultImage;
    private final int selectedImage;

    public IconSet(int defaultImage, int selectedImage) {
        this.defaultImage = defaultImage;
        this.selectedImage = selectedImage;
    }

    public int getDefaultImage() {
        return defaultImage;
    }

    public int getSelectedImage() {
        return selectedImage;
    }
}
