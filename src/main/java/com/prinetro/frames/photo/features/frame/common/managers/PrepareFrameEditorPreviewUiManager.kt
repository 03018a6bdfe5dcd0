/*
 * Builds the frame editor preview by loading each slot's image, adding a placeholder sticker and
 * an add-photo button for every slot, then adding the frame background and trimming slots. invoke
 * stores the view, background and state in fields that the suspend helpers read later, so it must
 * run before them. It launches one IO coroutine that handles slots one at a time in list order and
 * finishes with the background. Sticker objects are set up on IO, and every view change is
 * switched to the main dispatcher.
 */
package com.prinetro.frames.photo.features.frame.common.managers

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameBackgroundImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotAddBtn
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotBackground
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotPair
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FramesCustomSticker
import com.prinetro.frames.photo.features.frame.presentation.states.FrameSlotUiState
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrepareFrameEditorPreviewUiManager(
    private val context: Context,
    private val loadImageUseCase: LoadImageManager
)  {

    private var frameUiState: FrameUiState? = null
    internal var editorView: FrameStickerView? = null
    private var background: Drawable? = null

    /**
     * Exceptions from the launched coroutine are printed here instead of propagating; since the
     * coroutine ends, slots after a failing one are not processed.
     */
    private val coroutineHandler = Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
        println("CoroutineExceptionHandler got $exception")
    }

    operator fun invoke(
        editorView: FrameStickerView?,
        background: Drawable?,
        frameUiState: FrameUiState?
    ) {
        this.editorView = editorView
        this.background = background
        this.frameUiState = frameUiState
        val addItem =
            ContextCompat.getDrawable(context, com.prinetro.frames.photo.features.editor.R.drawable.ic_add_photo)

        // When the state is null this returns without launching, but the three fields above are
        // already overwritten.
        val spotModels = frameUiState?.frameSlots ?: return

        // Each call creates a new scope that nothing cancels, so a second call starts a second
        // load that adds its own stickers to the view.
        CoroutineScope(coroutineHandler).launch {
            spotModels.forEach { item ->
               val drawable = loadImage(item.spotImage)
                loadAddPhotoButton(addItem, item, drawable)
            }
            loadBackgroundImage()
        }
    }

    // Waits for the callback-based loader to deliver the drawable.
    internal suspend fun loadImage(imageUrl: String): Drawable? = withContext(Dispatchers.IO) {
        var loadedDrawable: Drawable? = null
        // The deferred bridges the callback loader: the drawable is stored before complete, so the
        // value read after await is the one delivered.
        val deferred = CompletableDeferred<Unit>()
        loadImageUseCase(imageUrl) { drawable ->
            loadedDrawable = drawable
            deferred.complete(Unit)
        }
        deferred.await()
        loadedDrawable
    }

    internal suspend fun loadAddPhotoButton(
        addItem: Drawable?,
        options: FrameSlotUiState,
        resource: Drawable?
    ) = withContext(Dispatchers.IO) {
        // The placeholder shows the slot's loaded image, which may be null, and uses the same x, y
        // and size as the button created below.
        val slotPlaceholder = FrameSlotBackground(resource)
        slotPlaceholder.initialX = options.x
        slotPlaceholder.initialY = options.y
        slotPlaceholder.imageWidth = options.width.toFloat()
        slotPlaceholder.imageHeight = options.height.toFloat()
        // The placeholder is added before its button, and the pair is registered only after both
        // are in the view.
        withContext(Dispatchers.Main) {
            editorView?.addSticker(slotPlaceholder)
        }
        val addImageButton = FrameSlotAddBtn(addItem)
        addImageButton.initialX = options.x
        addImageButton.initialY = options.y
        addImageButton.imageWidth = options.width.toFloat()
        addImageButton.imageHeight = options.height.toFloat()
        addImageButton.setPlaceholderSticker(slotPlaceholder)
        withContext(Dispatchers.Main) {

            editorView?.addSticker(addImageButton)
            editorView?.addSlotPair(FrameSlotPair(slotPlaceholder, addImageButton))
        }

    }

    internal suspend fun loadBackgroundImage() = withContext(Dispatchers.IO) {

        background?.let { background->
            val image =  FrameBackgroundImage(background)
            // The non-null assertions rely on invoke having returned early for a null state. The
            // background is centred: a 1000 by 800 frame gives an initial position of (500, 400)
            // and a size of 1000 by 800.
            image.initialX = frameUiState!!.width / 2f
            image.initialY = frameUiState!!.height / 2f
            image.imageWidth = frameUiState!!.width.toFloat()
            image.imageHeight = frameUiState!!.height.toFloat()

            withContext(Dispatchers.Main) {
                editorView?.addSticker(image)
            }
        }
        // This runs even when there is no background and passes the number of slots in the state.
        withContext(Dispatchers.Main) {
            editorView?.removeUnnecessarySlots(frameUiState!!.frameSlots.size)
        }

    }

    /**
     * Both setters forward to the stored view and do nothing if invoke was given no view.
     */
    fun setImageToSlot(frameSlotImage: FrameSlotImage) {
        editorView?.setImagesToSlot(frameSlotImage)
    }
    fun setClickedSlot(sticker: FramesCustomSticker) {
        editorView?.setClickedSlot(sticker)
    }
}
