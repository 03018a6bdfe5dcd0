/*
 * Reports a text color change, a font change given as a string, and closing of the text options.
 */
package com.prinetro.frames.photo.features.editor.ui.text

interface OnTextLayerCallBack {
    fun onTextColorChanged(textColor: Int)
    fun onFontChanged(typeface: String)
    fun onTextOptionClosed()
}
