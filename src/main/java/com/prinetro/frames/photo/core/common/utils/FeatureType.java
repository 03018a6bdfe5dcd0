package com.prinetro.frames.photo.core.common.utils;

/**
 * Feature type
 */
public enum FeatureType {

    /**
     * Sticker library feature type
     */
    STICKER_LIBRARY,
    /**
     * Image feature type
     */
    IMAGE
}
