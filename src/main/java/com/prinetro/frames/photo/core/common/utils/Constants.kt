/*
 * Holds shared intent keys, an image MIME pattern, the application id and a network timeout in
 * milliseconds.
 */
package com.prinetro.frames.photo.core.common.utils

object Constants {
    const val DEFAULT_PACK = "default_stickers"
    /**
     * The wildcard subtype matches any image MIME type when used as a content filter.
     */
    const val IMAGE_TYPE = "image/*"
    const val ACTION = "action"
    const val PACKAGE = "package"
    const val COUNT = "count"

    //Network timeout
    const val TIMEOUT = 120000

    const val APPLICATION_ID = "com.prinetro.frames.photo"

    const val EMPTY_STRING = ""

    const val SELECTED_IMAGE_PATH = "selected_image_path"
    const val FEATURE_TYPE = "FeatureType"
}
