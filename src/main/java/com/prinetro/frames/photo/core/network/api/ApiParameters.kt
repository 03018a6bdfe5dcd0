/*
 * Query parameter names for the API; CATEGORY is sent as fullSlug.
 */
package com.prinetro.frames.photo.core.network.api

internal object ApiParameters {
    const val PAGE = "page"
    const val CATEGORY = "fullSlug"
    const val LIMIT = "limit"
}
