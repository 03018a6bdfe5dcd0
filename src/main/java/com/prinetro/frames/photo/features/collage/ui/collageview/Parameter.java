package com.prinetro.frames.photo.features.collage.ui.collageview;

/**
 * Per-photo editing parameters, kept in the same order as the collage's photos.
 */
public class Parameter {
    public Parameter() {
    }
}
