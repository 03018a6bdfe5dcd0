/*
 * Lists the background kinds keyed by tab index. fromIndex throws NoSuchElementException for any
 * index other than 0, 1 or 2.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors.helpers

enum class BgColorType(val index: Int) {
    WHITE(0),
    COLOR(1),
    GRADIENT(2);

    companion object {
        @JvmStatic
        fun fromIndex(index: Int) = BgColorType.values().first { it.index == index }
    }
}
