package com.prinetro.frames.photo.features.collage.ui.asyntask;

/**
 * The background loader the collage screens hold; nothing is queued on it yet.
 */
public class AsyncTaskLoader {
    public AsyncTaskLoader() {
    }
}
