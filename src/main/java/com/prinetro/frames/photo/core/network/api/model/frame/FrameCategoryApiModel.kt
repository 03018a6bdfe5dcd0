/*
 * Frame category record whose mutable fields all start null, including a Float priority.
 */
package com.prinetro.frames.photo.core.network.api.model.frame

data class FrameCategoryApiModel(
    var id: Int? = null,
    var type: String? = null,
    var link: String? = null,
    var title: String? = null,
    var image: String? = null,
    var priority: Float? = null
)
