/*
 * Decodes an image into a BitmapDrawable on one of two background threads. open() picks the source
 * from the path's prefix, and the stream is decoded and then closed. onResult runs on that same
 * worker thread, with null on any failure, so callers must switch to the main thread themselves
 * before touching views.
 */
package com.prinetro.frames.photo.features.editor.common.managers

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Loads an image off the main thread from an http(s) URL, a content:// URI or a
 * file:///android_asset/ path, and calls back (on the loading thread) with the drawable, or with
 * null when it can't be read.
 */
class LoadImageManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * With two threads, at most two images load at once and further requests wait in the queue.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)

    operator fun invoke(path: String, onResult: (Drawable?) -> Unit) {
        executor.execute {
            val drawable = try {
                // use closes the stream whether or not decoding succeeds; a stream that can't be
                // decoded gives a null drawable.
                open(path)?.use { stream ->
                    BitmapFactory.decodeStream(stream)?.let { BitmapDrawable(context.resources, it) }
                }
            } catch (e: Exception) {
                null
            }
            onResult(drawable)
        }
    }

    private fun open(path: String): InputStream? = when {
        // The part after the prefix is URL-decoded, so %20 in the path becomes a space in the
        // asset name.
        path.startsWith(ASSET_PREFIX) -> context.assets.open(Uri.decode(path.removePrefix(ASSET_PREFIX)))
        path.startsWith("http://") || path.startsWith("https://") -> {
            val connection = URL(path).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = TIMEOUT_MS
                connection.readTimeout = TIMEOUT_MS
                // Only a 2xx response gives a stream; any other code closes the connection and
                // yields null.
                if (connection.responseCode in 200..299) {
                    connection.inputStream
                } else {
                    connection.disconnect()
                    null
                }
            } catch (e: Exception) {
                connection.disconnect()
                throw e
            }
        }
        else -> context.contentResolver.openInputStream(Uri.parse(path))
    }

    private companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
        /**
         * Applies separately to connecting and to each wait on a read.
         */
        const val TIMEOUT_MS = 15_000
    }
}
