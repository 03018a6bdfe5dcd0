/*
 * Describes one frame slot: float position, pixel size defaulting to 1024, image string.
 */
package com.prinetro.frames.photo.core.network.api.model.frame

data class FrameSlotApiModel(
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Int = 1024,
    val height: Int = 1024,
    val bigImage: String = ""
)
