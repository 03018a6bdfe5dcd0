/*
 * Puts a picked image into the selected frame slot of a FrameStickerView, replacing the slot's add
 * button or its previous image with a new FrameSlotImage at the same index in the sticker list.
 * invoke works out which sticker to replace from the view's current sticker.
 * replaceStickerWithImage then removes that sticker, builds an image sized to cover the slot,
 * inserts it back and hides the loading view. restoreAddedImagesToSlots replays saved images into
 * the add buttons one at a time on the main thread. It needs editorView to be set first, by invoke
 * or by setEditorView.
 */
package com.prinetro.frames.photo.features.frame.common.managers

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout

import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotAddBtn
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotBackground
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotPair

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReplaceAddSlotWithImageUiManager {
    private var editorView: FrameStickerView? = null
    private var loadingView: RelativeLayout? = null

    operator fun invoke(
        editorView: FrameStickerView?,
        loadingView: RelativeLayout?,
        drawable: Drawable,
        scaleValue: Float
    ) {
        this.editorView = editorView
        this.loadingView = loadingView
        // If the view is null, or the current sticker is none of the three slot types, nothing is
        // replaced.
        editorView?.let { view ->
            when (val currentSticker = view.currentSticker) {
                is FrameSlotAddBtn, is FrameSlotImage ->
                    replaceStickerWithImage(currentSticker, drawable, scaleValue)
                is FrameSlotBackground -> {
                    val selectedSlot: FrameSlotPair = view.selectedSlot
                    // If the slot already holds an image, that image is swapped; otherwise the
                    // slot's add button is.
                    selectedSlot.frameSlotImage?.let { frameSlotImage ->
                        replaceStickerWithImage(frameSlotImage, drawable, scaleValue)
                    } ?: replaceStickerWithImage(
                        selectedSlot.frameSlotAddBtn,
                        drawable,
                        scaleValue
                    )
                }
            }
        }
    }

    internal fun replaceStickerWithImage(
        sticker: Sticker,
        drawable: Drawable,
        scaleValue: Float
    ) {
        editorView?.let { view ->
            val index: Int = view.indexOfSticker(sticker)
            view.remove(sticker)
            val frameSlotImage = createFrameSlotImage(sticker, drawable, scaleValue)
            addNewStickerToView(index, frameSlotImage)
        }
    }

    private fun createFrameSlotImage(
        sticker: Sticker,
        drawable: Drawable,
        scaleImg: Float
    ): FrameSlotImage {
        val frameSlotImage = FrameSlotImage(drawable)

        // Scales the image to cover the slot while keeping its aspect ratio. A 400x200 image in a
        // 100x100 slot becomes 200x100, because 2 is not below 1. A 200x400 image becomes 100x200,
        // because 0.5 is below 1.
        val (scaledWidth, scaledHeight) = calculateScaledDimensions(
            originalImageWidth = drawable.intrinsicWidth.toFloat(),
            originalImageHeight = drawable.intrinsicHeight.toFloat(),
            slotWidth = sticker.imageWidth,
            slotHeight = sticker.imageHeight
        )

        frameSlotImage.apply {
            imageWidth = scaledWidth
            imageHeight = scaledHeight
            // The new image starts at the position of the sticker it replaces.
            initialX = sticker.initialX
            initialY = sticker.initialY
            scaleForImage = scaleImg
        }

        return frameSlotImage
    }


    private fun calculateScaledDimensions(
        originalImageWidth: Float,
        originalImageHeight: Float,
        slotWidth: Float,
        slotHeight: Float
    ): Pair<Float, Float> {
        val originalAspectRatio: Float = originalImageWidth / originalImageHeight
        val slotAspectRatio: Float = slotWidth / slotHeight

        return if (originalAspectRatio < slotAspectRatio) {
            slotWidth to (slotWidth / originalAspectRatio)
        } else {
            (originalAspectRatio * slotHeight) to slotHeight
        }
    }

    private fun addNewStickerToView(index: Int, frameSlotImage: FrameSlotImage) {
        editorView?.addSticker(index, frameSlotImage)
        // Hides the loading view only after the image is in the view. If no earlier invoke stored
        // a loadingView, this does nothing.
        loadingView?.visibility = View.GONE
    }

    fun restoreAddedImagesToSlots(listAddedImages: List<FrameSlotImage>) {
        editorView?.let{view ->
            val addButtonsStickers = view.getAddButtonsStickers()
            // Images and add buttons are paired by position, and any extras on either side are
            // left alone.
            val limit = minOf(listAddedImages.size, addButtonsStickers.size)

            val job = CoroutineScope(Dispatchers.Main).launch {
                for (index in 0 until limit) {
                    // The delays add up, so image i lands about 100*(i+1)^2 ms after the start:
                    // 100, 400 and 900 ms for the first three.
                    delay(100 + index * 200L)
                    val sticker = listAddedImages[index]
                    view.setClickedSlot(addButtonsStickers[index])
                    replaceStickerWithImage(
                        addButtonsStickers[index],
                        sticker.getOriginalDrawable(),
                        sticker.getScaleForImage()
                    )
                }
            }
            // Stops restoring once the view leaves the window.
            val detachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}
                override fun onViewDetachedFromWindow(v: View) {
                    // Cancellation takes effect at the next delay, so no further slot is filled
                    // after the view detaches.
                    job.cancel()
                }
            }
            view.addOnAttachStateChangeListener(detachListener)
            // This runs both on normal completion and on cancellation, so the listener never
            // outlives the job.
            job.invokeOnCompletion { view.removeOnAttachStateChangeListener(detachListener) }
        }
    }

    /**
     * Lets restoreAddedImagesToSlots work before any invoke has stored the view.
     */
    fun setEditorView(editorView: FrameStickerView) {
        this.editorView = editorView
    }
}
