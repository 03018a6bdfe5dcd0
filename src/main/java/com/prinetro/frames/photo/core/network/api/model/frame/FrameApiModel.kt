/*
 * Frame record with defaults for omitted arguments: zero ids, empty strings, a 1024 by 1024 size
 * and no slots.
 */
package com.prinetro.frames.photo.core.network.api.model.frame

data class FrameApiModel(
    val id: Int? =0,
    val categoryId: Int? =0,
    val categoryFullSlug: String? ="",
    val fullSlug: String? = "",
    val title: String? ="",
    var bigImage: String? ="",
    var thumbImage: String? ="",
    val width: Int = 1024,
    val height: Int = 1024,
    val frameSlots: List<FrameSlotApiModel> = mutableListOf()
)
