/*
 * Ratio option; the two-argument constructor sets isForCollage to true.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop

data class RatioState(
    val image: Int,
    var title: Int,
    var isForCollage: Boolean
) {
    constructor(image: Int, title: Int) : this(image, title,true)
}
