/*
 * Implements gallery saving by forwarding PNG saves and their cancellation to SavePngHelper.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery

import android.content.Context
import android.graphics.Bitmap
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveFileType
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveListener
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelper

class SaveToGalleryServiceImpl(private val savePngHelper: SavePngHelper) : SaveToGalleryService {

    /**
     * The context, bitmap and nullable listener are passed through unchanged, and this class does
     * no work of its own.
     */
    override fun savePNG(context: Context, bmp: Bitmap, saveListener: SaveListener?) {
        savePngHelper.save(context, bmp, saveListener)
    }

    /**
     * Only PNG is handled, so cancelling any other SaveFileType does nothing.
     */
    override fun cancel(type: SaveFileType) {
        if (type == SaveFileType.PNG) {
            savePngHelper.cancel()
        }
    }
}
