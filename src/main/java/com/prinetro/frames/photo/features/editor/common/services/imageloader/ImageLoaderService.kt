/*
 * Contract for loading images either into an ImageView with rounded corners or as a Bitmap handed
 * to a callback.
 */
package com.prinetro.frames.photo.features.editor.common.services.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

interface ImageLoaderService {

    fun loadRoundImage(imageView: ImageView, url: String, corners: Int)

    fun loadBitmapImage(activity: Context, path: String, onResourceReady: (bitmap: Bitmap) -> Unit)
}
