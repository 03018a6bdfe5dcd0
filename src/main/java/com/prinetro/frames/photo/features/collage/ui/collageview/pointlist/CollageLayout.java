package com.prinetro.frames.photo.features.collage.ui.collageview.pointlist;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout: a point list per photo (in collage coordinates), the masked shapes, and the shape
 * drawn as a hole (-1: none).
 */
public class CollageLayout {
    public List<PointF[]> shapeList;
    public List<MaskPair> maskPairList = new ArrayList<>();
    private final int clearIndex;
    private final float width;
    private final float height;

    public CollageLayout(List<PointF[]> shapeList, float width, float height) {
        this(shapeList, width, height, -1);
    }

    public CollageLayout(List<PointF[]> shapeList, float width, float height, int clearIndex) {
        this.shapeList = shapeList;
        this.width = width;
        this.height = height;
        this.clearIndex = clearIndex;
    }

    /** The indexes of shape i's points that lie on the collage's outer edge. */
    public int[] getexceptionIndex(int i) {
        PointF[] points = shapeList.get(i);
        List<Integer> onEdge = new ArrayList<>();
        for (int k = 0; k < points.length; k++) {
            PointF p = points[k];
            if (p.x <= 0.5f || p.y <= 0.5f || p.x >= width - 0.5f || p.y >= height - 0.5f) onEdge.add(k);
        }
        int[] result = new int[onEdge.size()];
        for (int k = 0; k < result.length; k++) result[k] = onEdge.get(k);
        return result;
    }

    public int getClearIndex() {
        return clearIndex;
    }
}
