package com.prinetro.frames.photo.features.collage.ui.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * One MediaStore bucket (or "All images"): its images' ids and orientations, in the same order,
 * and the grid cells that show them.
 */
public class Album {
    public int ID;
    public String name;
    public int imageIdForThumb;
    public List<Integer> imageIdList = new ArrayList<>();
    public List<Integer> orientationList = new ArrayList<>();
    public List<GridViewItem> gridItems;
}
