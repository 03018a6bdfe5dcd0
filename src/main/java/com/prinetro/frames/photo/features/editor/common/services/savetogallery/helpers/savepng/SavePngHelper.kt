/*
 * Contract for writing a bitmap to the gallery in the background, reporting to an optional
 * listener, and for stopping that work.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng

import android.content.Context
import android.graphics.Bitmap
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveListener

interface SavePngHelper {
    fun save(context: Context, bmp: Bitmap, saveListener: SaveListener?)
    fun cancel()
}
