/*
 * Pairs one thumbnail drawable id with an array of pattern drawable ids, stored and returned as
 * given, without copying.
 */
package com.prinetro.frames.photo.features.collage.ui.resource;

public class PatternObject {
    public int thumbnail;
    public int[] listImages;

    public PatternObject(int thumbnail, int[] listImages) {
        this.thumbnail = thumbnail;
        this.listImages = listImages;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public int[] getListImages() {
        return listImages;
    }
}
