/*
 * String keys for the categories screen, the popular category and the home screen, kept in a
 * companion object.
 */
package com.prinetro.frames.photo.features.frame.common

class PageConstants {
    companion object {
        const val CATEGORIES_SCREEN = "category"
        const val POPULAR_CATEGORY = "popular"
        const val HOME_SCREEN = "home"
    }
}
