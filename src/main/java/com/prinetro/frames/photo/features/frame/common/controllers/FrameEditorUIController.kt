/*
 * Runs the frame editor screen by wiring a FrameStickerView to the managers that place frame
 * pieces, open the gallery and put photos into slots. Choosing a frame saves the current slot
 * images and text or drawable stickers, resets the view, loads the frame background and hands it
 * to the preview manager. When a FrameBackgroundImage sticker is later reported through
 * onStickerAdded, a task delayed by 600 ms on the main thread hides the loading view and puts the
 * saved stickers back. A click inside a slot marks that slot and opens the gallery. The picked
 * drawable is downscaled, given a fill scale and posted to the main thread for placement. init
 * must run first, because every path reads the view and the state it stores.
 */
package com.prinetro.frames.photo.features.frame.common.controllers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.DrawableSticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameBackgroundImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotAddBtn
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotBackground
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotPair
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FramesCustomSticker
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager
import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager
import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity
import com.prinetro.frames.photo.features.frame.ui.imagepicker.ImagePermissionsDialogType

import javax.inject.Inject
import kotlin.math.max

class FrameEditorUIController @Inject constructor(
    private val prepareFrameEditorPreviewUiManager: PrepareFrameEditorPreviewUiManager,
    private val transformStickerUiManager: TransformStickerUiManager,
    private val loadImageManager: LoadImageManager,
    private val replaceAddSlotWithImageUiManager: ReplaceAddSlotWithImageUiManager,
    private val openGalleryUiManager: OpenGalleryUiManager,
    private val analyticsService: AnalyticsService
) {
    /**
     * Slot images kept across a frame switch by saveAddedStickers and put back into the new
     * frame's slots by restoreOldImages.
     */
    private var listAddedImages: ArrayList<FrameSlotImage> = arrayListOf()
    /**
     * Text and drawable stickers saved on a frame switch and re-added unchanged once the new
     * background sticker arrives.
     */
    private var listSimpleStickers: ArrayList<Sticker> = arrayListOf()
    private var imgPermissionDialogType: ImagePermissionsDialogType = ImagePermissionsDialogType.NONE
    private var loadingView: RelativeLayout? = null
    private var editorView: FrameStickerView? = null
    private var activity: FrameEditorActivity? = null
    /**
     * The frame shown now. While it is null, layout changes and onStickerAdded do nothing.
     */
    private var frameUIState: FrameUiState? = null

    fun init(activity: FrameEditorActivity, editorView: FrameStickerView, loadingView: RelativeLayout, frameState: FrameUiState?) {
        this.activity = activity
        this.editorView = editorView
        this.loadingView = loadingView
        editorView.initAnalytics(analyticsService)
        // Frame pieces can arrive before the view has its final size: they are placed again as it changes.
        editorView.addOnLayoutChangeListener { _, l, t, r, b, oldL, oldT, oldR, oldB ->
            if (r - l != oldR - oldL || b - t != oldB - oldT) frameUIState?.let { state ->
                editorView.stickersAdded.filterIsInstance<FramesCustomSticker>().forEach { transformStickerUiManager.invoke(it, editorView, state) }
            }
        }

        // Cleared before onFrameSelected so a repeated init does not restore photos saved earlier,
        // because the fold in saveAddedStickers appends to this list.
        with(listAddedImages) {
            clear()
        }

        onFrameSelected(frameState)
        replaceAddSlotWithImageUiManager.setEditorView(editorView)
    }

    /**
     * loadingView here is the one the caller passes, not the field set by init.
     */
    fun onStickerAdded(sticker: Sticker, loadingView: View?) {
        editorView?.let { sv ->
            frameUIState?.let { frameState ->
                if (sticker is FramesCustomSticker) {
                    transformStickerUiManager.invoke(sticker, sv, frameState)
                    sv.icons.clear()

                    // The background sticker ends the rebuild: 600 ms later the loading view is
                    // hidden and the saved images and stickers are restored on the main thread.
                    if (sticker is FrameBackgroundImage) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            loadingView?.visibility = View.GONE
                            restoreEverything()
                        }, 600)
                    } else if (sticker is FrameSlotImage) {
                        // Counts the slot images placed into the current frame state.
                        frameState.addedSlots += 1
                        prepareFrameEditorPreviewUiManager.setImageToSlot(sticker)
                    }
                }
            }
        }
    }


    fun onStickerClicked(sticker: Sticker, x: Float, y: Float) {
        // Only slot pieces react, and the point is then checked against every slot's background,
        // not just the clicked sticker's.
        val isStickerInstanceValid = (sticker is FrameSlotBackground || sticker is FrameSlotImage || sticker is FrameSlotAddBtn)

        if (isStickerInstanceValid && isClickInsideFrameSlotBackground(x, y)) {
            prepareFrameEditorPreviewUiManager.setClickedSlot(sticker as FramesCustomSticker)

            analyticsService.logEvent(AnalyticsEvent.FRAME_EDITOR_ADD_PHOTO)
            // If no slot is selected, the method returns here, after the event has already been
            // logged.
            openGallery(editorView?.selectedSlot?.frameSlotAddBtn ?: return)
        }
    }

    private fun isClickInsideFrameSlotBackground(x: Float, y: Float): Boolean {
        editorView?.frameSlotPairs?.forEach { frameSlotPair ->
            val frameSlotBackground = frameSlotPair.frameSlotBackground
            if (frameSlotBackground.coordinateInsideRect(x, y)) return true
        }
        return false
    }


    /**
     * Edges count as inside because both ranges are closed; for example, x equal to rect.right
     * passes.
     */
    private fun FrameSlotBackground.coordinateInsideRect(x: Float, y: Float): Boolean {
        val rect = this.trappedRect
        val leftBound = rect.left
        val topBound = rect.top
        val rightBound = rect.right
        val bottomBound = rect.bottom

        return x in leftBound..rightBound && y in topBound..bottomBound
    }

    /**
     * Downscaling and the scale are computed on the calling thread, and only the view change is
     * posted to the main looper.
     */
    private fun onImageFromGallerySelected(image: Drawable, stickerClicked: Sticker) {
        val resizedImage = resizeDrawableIfNeeded(image)
        val scaleForImage = getScaleForImage(resizedImage, stickerClicked)

        Handler(Looper.getMainLooper()).post {
            replaceAddSlotWithImageUiManager.invoke(editorView, loadingView, resizedImage, scaleForImage)
        }
    }


    /**
     * Always returns a new BitmapDrawable tied to the view's resources, even when the bitmap was
     * not downscaled.
     */
    private fun resizeDrawableIfNeeded(drawable: Drawable): Drawable {
        val originalBitmap = drawableToBitmap(drawable)
        val resizedBitmap = resizeBitmapIfNeeded(originalBitmap)

        return BitmapDrawable(editorView?.resources, resizedBitmap)
    }

    /**
     * Fits the bitmap within 2024×2024 and keeps its aspect ratio. For example, 4048×3036 gives
     * ratios 0.5 and about 0.667; the smaller, 0.5, wins, so the result is 2024×1518. Bitmaps
     * already within both limits are returned as they are.
     */
    private fun resizeBitmapIfNeeded(bitmap: Bitmap): Bitmap {
        val maxWidth = 2024
        val maxHeight = 2024
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height

        if (originalWidth <= maxWidth && originalHeight <= maxHeight) {
            return bitmap
        }

        val widthRatio = maxWidth.toFloat() / originalWidth.toFloat()
        val heightRatio = maxHeight.toFloat() / originalHeight.toFloat()
        val ratio = minOf(widthRatio, heightRatio)

        val newWidth = (originalWidth * ratio).toInt()
        val newHeight = (originalHeight * ratio).toInt()

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }

    /**
     * Finds the slot pair that owns the clicked piece, taking the last match if several match. It
     * returns the larger of the two fit ratios, so the image covers the slot in both directions: a
     * 600×600 image in a 300×200 slot gives 0.5 and about 0.333, so the scale is 0.5 and the image
     * becomes 300×300. It returns 1 when no pair matches.
     */
    private fun getScaleForImage(drawable: Drawable, stickerClicked: Sticker): Float {
        var desiredSlot: FrameSlotPair? = null
        // The !! throws if init has not set editorView.
        editorView?.frameSlotPairs!!.forEach { slotPair ->
            if (slotPair.frameSlotBackground == stickerClicked || slotPair.frameSlotAddBtn == stickerClicked || slotPair.frameSlotImage == stickerClicked) {
                desiredSlot = slotPair
            }
        }

        return desiredSlot?.let { slot ->
            val slotWidth = slot.frameSlotBackground.width
            val slotHeight = slot.frameSlotBackground.height
            val bitmap = drawableToBitmap(drawable)
            val scaleX = slotWidth.toFloat() / bitmap.width
            val scaleY = slotHeight.toFloat() / bitmap.height

            max(scaleX, scaleY)
        } ?: 1f
    }


    /**
     * A BitmapDrawable yields its own bitmap. Any other drawable is drawn once into a new
     * ARGB_8888 bitmap at its intrinsic size, so a drawable that reports no intrinsic size (-1)
     * makes createBitmap throw.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }

        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun openGallery(stickerClicked: Sticker) {
        // A null result from the picker is ignored, and nothing is logged or placed.
        openGalleryUiManager.invoke(activity, imgPermissionDialogType) { drawable ->
            drawable?.let {
                analyticsService.logEvent(AnalyticsEvent.ADDED_IMAGE_SIZE.tag + ": " + drawable.intrinsicWidth + "x" + drawable.intrinsicHeight)

                onImageFromGallerySelected(drawable, stickerClicked)
            }
        }
    }

    fun subscribeOnPermissionActivityResult(activity: FrameEditorActivity) {
        openGalleryUiManager.subscribeOnPermissionActivityResult(activity)
    }

    /**
     * False while no frame is selected.
     */
    fun hasFrameEditorCompletedAddingSlots(): Boolean = frameUIState?.hasFrameEditorCompletedAddingSlots() ?: false

    fun isAtLeastOneSlotAdded() = editorView?.isAtLeastOneImageAdded() ?: false

    /**
     * The state is stored before the null check, so passing null drops the current frame without
     * touching the view.
     */
    fun onFrameSelected(frameState: FrameUiState?) {
        this.frameUIState = frameState

        frameState?.let {
            // Saving must come before the background load because saveAddedStickers resets the
            // view and so removes the old frame's pieces.
            saveAddedStickers()

            loadImageManager.invoke(frameState.backgroundPath) { drawable ->
                prepareFrameEditorPreviewUiManager.invoke(editorView, drawable, frameState)
            }
        }
    }

    /**
     * Walks the view's stickers, starting the fold from listAddedImages itself, so new
     * FrameSlotImage entries are appended to those saved on earlier switches. TextSticker and
     * DrawableSticker go to listSimpleStickers, and every other type, such as the slot backgrounds
     * and add buttons, is dropped before the reset.
     */
    private fun saveAddedStickers() {
        listSimpleStickers.clear()

        editorView?.let { frameEditorView ->
            listAddedImages = ArrayList(frameEditorView.stickersAdded.fold(listAddedImages) { acc, sticker ->
                when (sticker) {
                    is FrameSlotImage -> acc.add(sticker)
                    is TextSticker, is DrawableSticker -> listSimpleStickers.add(sticker)
                }

                acc
            })

            // Keep the last two images, dropping those whose bitmap matches the same earlier image
            listAddedImages = ArrayList(listAddedImages.takeLast(2).distinctBy { frameSlotImage ->
                listAddedImages.firstOrNull { areDrawablesEqual(frameSlotImage.drawable, it.drawable) }
            })

            frameEditorView.reset()
        }
    }

    /**
     * Uses Bitmap.sameAs, which compares size, config and pixels. It returns false when either
     * drawable is not a BitmapDrawable, so such images get a null key in saveAddedStickers and at
     * most one of them is kept.
     */
    private fun areDrawablesEqual(drawable1: Drawable, drawable2: Drawable): Boolean {
        val bitmap1 = (drawable1 as? BitmapDrawable)?.bitmap
        val bitmap2 = (drawable2 as? BitmapDrawable)?.bitmap

        return bitmap1?.sameAs(bitmap2) == true
    }

    /**
     * Deselection comes first. Images go back into the slots before the text and drawable stickers
     * are re-added, and then all stickers are moved into the visible area.
     */
    private fun restoreEverything() {
        editorView?.deselectCurrentSticker()

        restoreOldImages()
        restoreOldSimpleStickers()
        editorView?.moveStickersToVisibleArea()
    }

    private fun restoreOldSimpleStickers() {
        listSimpleStickers.onEach { sticker ->
            editorView?.addExistingSticker(sticker)
        }
    }

    private fun restoreOldImages() {
        replaceAddSlotWithImageUiManager.restoreAddedImagesToSlots(listAddedImages)
    }

}
