/*
 * Pairs an image value with a title value for one tool entry; only the title can be reassigned.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools

data class ToolState(
    val image: Int,
    var title: Int
)
