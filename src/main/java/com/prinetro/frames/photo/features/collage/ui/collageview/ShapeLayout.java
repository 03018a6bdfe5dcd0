package com.prinetro.frames.photo.features.collage.ui.collageview;

/**
 * The shapes of one collage layout, and the index of the shape that is drawn as a hole (-1: none).
 */
public class ShapeLayout {
    public Shape[] shapeArr;
    private int clearIndex = -1;

    public ShapeLayout(Shape[] shapeArr) {
        this.shapeArr = shapeArr;
    }

    public int getClearIndex() {
        return clearIndex;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }
}
