/*
 * Positions a sticker in the editor view by rebuilding its matrix from scratch. invoke runs init,
 * reset, scale and translate in that order, and each step returns the manager so the calls chain.
 * init must run first because it sets the lateinit sticker and the view-to-frame ratios that the
 * later steps read from fields. The sticker ends up scaled from frame units to view pixels, with
 * its bounding box centred on its initial point converted into view pixels.
 */
package com.prinetro.frames.photo.features.frame.common.managers

import android.graphics.Matrix
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameBackgroundImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotAddBtn
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotBackground
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotImage
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import kotlin.math.max
import kotlin.math.min

class TransformStickerUiManager constructor() {

    private var imageWidth = 0F
    private var imageHeight = 0F
    /**
     * View-to-frame size ratios per axis, set in init and read by scaleSticker and
     * translateSticker.
     */
    private var scaleStickerViewWidth = 0F
    private var scaleStickerViewHeight = 0F
    private lateinit var sticker: Sticker


    /**
     * The matrix is reset before scaling, so calling this again for the same sticker gives the
     * same placement instead of adding to the earlier transform.
     */
    fun invoke(sticker: Sticker, editorView: FrameStickerView, frameUiState: FrameUiState) {


        this
            .init(sticker, editorView, frameUiState)
            .resetStickerMatrix()
            .scaleSticker()
            .translateSticker()

    }

    private fun init(
        sticker: Sticker,
        editorView: FrameStickerView,
        frameUiState: FrameUiState
    ): TransformStickerUiManager {

        this.sticker = sticker
        scaleStickerViewWidth = getScaleStickerViewWidth(editorView, frameUiState)
        scaleStickerViewHeight = getScaleStickerViewHeight(editorView, frameUiState)
        imageWidth = getImageWidth(sticker)
        imageHeight = getImageHeight(sticker)
        return this
    }

    private fun resetStickerMatrix(): TransformStickerUiManager {
        sticker.matrix.reset()
        return this

    }


    /**
     * The height ratio is applied to both axes, so the sticker keeps its aspect ratio; postScale
     * on the freshly reset matrix scales about the origin.
     */
    private fun scaleSticker(): TransformStickerUiManager {
        sticker.matrix.postScale(
            scaleStickerViewHeight,
            scaleStickerViewHeight
        )
        return this
    }



    private fun translateSticker(): TransformStickerUiManager {

        // Background images keep only the scale, so their top-left corner stays at the view
        // origin.
        if (sticker is FrameBackgroundImage)
            return this

        // Corner points of the sticker after scaling
        val center = floatArrayOf(
            0f, 0f,
            sticker.width.toFloat(), 0f,
            sticker.width.toFloat(), sticker.height.toFloat(),
            0f, sticker.height.toFloat()
        )
        // mapPoints overwrites the four corner pairs in place with their scaled positions.
        sticker.matrix.mapPoints(center)

        // Calculate bounding box of transformed image
        var minX = Float.MAX_VALUE
        var maxX = Float.MIN_VALUE
        var minY = Float.MAX_VALUE
        var maxY = Float.MIN_VALUE
        for (i in 0 until 8 step 2) {
            val x = center[i]
            val y = center[i + 1]
            minX = min(minX, x)
            maxX = max(maxX, x)
            minY = min(minY, y)
            maxY = max(maxY, y)
        }

        // After a scale about the origin these are the scaled width and height, for example
        // 400x300 at scale 0.5 giving 200x150.
        val imageBoxWidth = maxX - minX
        val imageBoxHeight = maxY - minY

        val matrixValues = FloatArray(9).apply { sticker.matrix.getValues(this) }

        // After reset and postScale the translation is zero, so subtracting it here makes the
        // result an absolute position.
        val currentTranslationX = matrixValues[Matrix.MTRANS_X]
        val currentTranslationY = matrixValues[Matrix.MTRANS_Y]

        // Example: with view and frame sizes 1000 and 2000 on both axes the ratio is 0.5, so
        // initialX 600 maps to 300; a 200-wide box then gets dx = 300 - 100 = 200, which puts its
        // centre at 300.
        sticker.matrix.postTranslate(
            (-currentTranslationX) + (sticker.initialX * scaleStickerViewWidth) - (imageBoxWidth / 2F),
            (-currentTranslationY) + (sticker.initialY * scaleStickerViewHeight) - (imageBoxHeight / 2F)
        )

        return this
    }


    /**
     * Four frame sticker types report their own image width; every other sticker type falls back
     * to 80.
     */
    private fun getImageWidth(sticker: Sticker) =
        if (sticker is FrameBackgroundImage ||
            sticker is FrameSlotImage || sticker is FrameSlotBackground || sticker is FrameSlotAddBtn
        )
            sticker.imageWidth
        else 80F


    private fun getImageHeight(sticker: Sticker) =

        if (sticker is FrameBackgroundImage ||
            sticker is FrameSlotImage || sticker is FrameSlotBackground || sticker is FrameSlotAddBtn
        )
            sticker.imageHeight
        else 80F

    /**
     * Dividing the view's Int width by a Float gives a Float ratio, for example 1080 / 2160 = 0.5;
     * a frame width of zero yields Infinity rather than an exception.
     */
    private fun getScaleStickerViewWidth(
        editorView: FrameStickerView,
        frameUiState: FrameUiState
    ) = editorView.width / frameUiState.width.toFloat()

    private fun getScaleStickerViewHeight(
        editorView: FrameStickerView,
        frameUiState: FrameUiState
    ) = editorView.height / frameUiState.height.toFloat()


}
