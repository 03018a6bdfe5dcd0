/*
 * Compile-time constants for the network layer: the API base URL, endpoint paths written relative
 * to it, and a page-size limit.
 */
package com.prinetro.frames.photo.core.network.api

internal object ApiConstants {
    /**
     * Ends with a slash and the paths below start without one.
     */
    const val BASE_ENDPOINT ="https://api.photo-app.example/v0/"
    const val FRAMES_PER_CATEGORY_ENDPOINT = "frames/get-by"
    const val STICKER_PACKS_ENDPOINT = "frames/get-stickers"
    const val LIMIT_ITEMS_AMOUNT = 10
    const val POPULAR_FRAMES_ENDPOINT = "frames/home"
    const val FRAMES_CATEGORIES_ENDPOINT = "frames/menus/categories"
    const val SLIDER_ENDPOINT = "frames/slider/home"

}
