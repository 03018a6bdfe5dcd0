package com.prinetro.frames.photo.features.collage.ui.Interface;

public interface OnTouch {
    /**
     * This is a single-method callback, so callers can request it without knowing the
     * implementer's type.
     */
    void removeBorder();
}
