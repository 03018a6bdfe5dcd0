/*
 * Wraps Glide for two asynchronous jobs: loading a URL straight into an ImageView, with optional
 * rounded corners, and decoding a path into a Bitmap that is handed to a caller's lambda. Neither
 * call returns a result directly.
 */
package com.prinetro.frames.photo.features.editor.common.services.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide behind [ImageLoaderService]: sticker thumbnails into views, and whole bitmaps for the
 * collage's stickers.
 */
class ImageLoaderServiceImpl(private val context: Context) : ImageLoaderService {

    /**
     * A corners value of zero or below skips the RoundedCorners transform. For example, 12 rounds
     * each corner with a 12-pixel radius.
     */
    override fun loadRoundImage(imageView: ImageView, url: String, corners: Int) {
        val request = Glide.with(imageView.context).load(url)
        (if (corners > 0) request.apply(RequestOptions.bitmapTransform(RoundedCorners(corners))) else request)
            .into(imageView)
    }

    override fun loadBitmapImage(activity: Context, path: String, onResourceReady: (bitmap: Bitmap) -> Unit) {
        // The application context is used when there is one, so the load is not tied to the passed
        // activity; the service's own context is the fallback.
        Glide.with(activity.applicationContext ?: context).asBitmap().load(path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onResourceReady(resource)
                }

                // Left empty because this target keeps no view or bitmap reference that would need
                // clearing.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }
}
