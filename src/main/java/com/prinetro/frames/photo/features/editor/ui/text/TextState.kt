/*
 * Mutable holder for one text layer: its text, a bitmap, an optional typeface and color, and a
 * gravity value.
 */
package com.prinetro.frames.photo.features.editor.ui.text

import android.graphics.Bitmap
import android.graphics.Typeface

data class TextState(
    var text: String,
    var bitmap: Bitmap,
    var typeface: Typeface?,
    var color: Int?,
    var gravity: Int
)
