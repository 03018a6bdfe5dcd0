/*
 * Contract for saving a bitmap as a PNG with an optional SaveListener passed along, and for
 * cancelling a save by file type.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery

import android.content.Context
import android.graphics.Bitmap
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveFileType
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveListener

interface SaveToGalleryService {

    fun savePNG(context: Context, bmp: Bitmap, saveListener: SaveListener?)

    fun cancel(type: SaveFileType)
}
