/*
 * Mutable holder for a category's display fields. Every property has a default, so Data() builds
 * an empty instance.
 */
package com.prinetro.frames.photo.core.domain.model

data class Data(
    var categoryId: Int = 0,
    var fullSlug: String? = null,
    var background: String? = null,
    var shortTitle: String? = null,
    var title: String? = null,
    var bigImage: String? = null,
    var icon: String? = null,
    var priority: Int? = null
)
