/*
 * Sizes a bitmap into a GPUImageView and writes a filtered result back into a collage shape.
 * initBitmapFilter fits the source bitmap to a width or height bound and loads it into the view.
 * applyImageFilter asks the collage view to update the filter. After a delay it captures the
 * view's output and swaps it into the selected shape while keeping that shape's matrices.
 */
package com.prinetro.frames.photo.features.collage.ui.filter.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Handler
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.features.collage.ui.act.CollageEditorActivity
import com.prinetro.frames.photo.features.collage.ui.collageview.Shape
import com.prinetro.frames.photo.features.collage.ui.filter.libs.GPUImageView
import com.prinetro.frames.photo.features.collage.ui.util.ConfigLibs
import kotlin.jvm.JvmStatic

object BitmapFilterUtil {

    @JvmStatic
    fun initBitmapFilter(imageView: GPUImageView?, bitmapInit: Bitmap, max: Int) {
        var mMaxImageHeight = max
        var mMaxImageWidth: Int

        imageView?.apply {
            if (bitmapInit.width >= bitmapInit.height) {
                mMaxImageWidth =
                    (ConfigLibs.SCREENWIDTH * 8 / 10)
                mMaxImageHeight =
                    (ConfigLibs.SCREENWIDTH * 8 / 10 * bitmapInit.height / bitmapInit.width)

            } else {
                mMaxImageWidth = bitmapInit.width * max / bitmapInit.height
            }
            val bitmap =
                Bitmap.createScaledBitmap(bitmapInit, mMaxImageWidth, mMaxImageHeight, true)
            imageView.layoutParams.width = mMaxImageWidth
            imageView.layoutParams.height = mMaxImageHeight
            imageView.setImage(bitmap)

        }
    }
    @JvmStatic
    fun applyImageFilter(
        selectedFilterPosition: Int,
        collageView: CollageEditorActivity.CollageView,
        gpuImageView: GPUImageView?,
        shapeIndex: Int
    ) {
        // A -1 collage or shape index means nothing is selected, so the call returns before
        // touching the filter.
        if (collageView.currentCollageIndex == -1 || shapeIndex == -1) return
        val shape: Shape = collageView.shapeLayoutList[collageView.currentCollageIndex].shapeArr[shapeIndex]
        // The transforms and the original bitmap size are read before any change so they can be
        // put back onto the new bitmap afterwards.
        val scaleMatrix = shape.getScaleMatrix()
        val bitmapMatrix: Matrix = shape.bitmapMatrix
        val pathMatrix: Matrix = shape.getPathMatrix()
        val scaleBitmapMatrix: Matrix = shape.getScaleBitmapMatrix()
        val shapeWidth = shape.bitmap.width
        val shapeHeight = shape.bitmap.height

        collageView.updateFilter(gpuImageView, selectedFilterPosition)

            gpuImageView?.apply {

                try {
                    val handler = Handler()
                    // Runs 500 ms later on the looper of the calling thread, not at once. A
                    // failure while capturing or while setting the shape is logged, not rethrown.
                    handler.postDelayed({
                        try {
                            // Scaling back to the shape's original bitmap size keeps the saved
                            // matrices in step with the new bitmap's dimensions.
                            val bitmap = Bitmap.createScaledBitmap(this.capture(), shapeWidth, shapeHeight, true)
                            shape.setBitmap(bitmap,false)
                            shape.setScaleMatrix(scaleMatrix)
                            shape.setBitmapMatrix(bitmapMatrix)
                            shape.setPathMatrix(pathMatrix)
                            shape.setScaleBitmapMatrix(scaleBitmapMatrix)
                            collageView.invalidate()
                        } catch (ex: Exception) {
                            Logger.e(ex,"CollageActivity")
                        }
                    }, 500)
                } catch (ex: Exception) {
                    Logger.e(ex,"CollageActivity")
                }

            }



    }
}
