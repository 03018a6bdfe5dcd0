/*
 * Holds one chosen colour; a non-empty endColor makes it a gradient.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors

data class ColorState(
    val startColor: String,
    val endColor: String = "",
    var title: String
) {
    val isGradient: Boolean get() = endColor.isNotEmpty()
}
