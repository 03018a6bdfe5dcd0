/*
 * Callback for a save: progress percentages, then the saved image's URI string or the failure.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers

interface SaveListener {
    fun onSuccess(imagePath: String)
    fun onError(e: Throwable)
    fun onProgress(progress: Int)
}
