package com.prinetro.frames.photo.features.frame.common.managers

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.FramesCategoriesRepositoryImpl
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi
import com.prinetro.frames.photo.features.editor.common.managers.LoadImageManager
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameBackgroundImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotAddBtn
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotImage
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FramesCustomSticker
import com.prinetro.frames.photo.features.frame.presentation.mappers.FrameUiMapper
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A frame of the stand-in server drawn by the preview managers on the sticker view (frame units
 * mapped to view pixels), and a photo put into one of its slots.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FramePreviewTest {

    @get:Rule
    val server = StandInServer()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun frameFromServer(): FrameUiState = runBlocking {
        val useCase = GetFramesCategoriesUseCase(
            FramesCategoriesRepositoryImpl(
                server.api(FramesCategoriesApi::class.java), ApiFramesCategoriesMapper(), ApiFramesMapper(), context
            ),
            CoroutineDispatchersProvider()
        )
        FrameUiMapper().mapToUiState(useCase.getFramesPerCategory("love", 1).first()).first { it.frameSlots.size == 2 }
    }

    /** Waits for the managers' background loading, letting the main looper run. */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun frameIsRenderedWithItsSlotsAndAPhotoGoesIntoASlot() {
        val frame = frameFromServer()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FrameStickerView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(600, 600)) })
        view.measure(600, 600)
        view.layout(0, 0, 600, 600)

        val loadImage = LoadImageManager(context)
        val transform = TransformStickerUiManager()
        val prepare = PrepareFrameEditorPreviewUiManager(context, loadImage)
        val replace = ReplaceAddSlotWithImageUiManager().apply { setEditorView(view) }
        // What FrameEditorUIController.onStickerAdded does with each frame piece.
        view.setOnStickerOperationListener(object : FrameStickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
                if (sticker is FramesCustomSticker) {
                    transform.invoke(sticker, view, frame)
                    if (sticker is FrameSlotImage) {
                        frame.addedSlots += 1
                        prepare.setImageToSlot(sticker)
                    }
                }
            }
            override fun onStickerEdit(sticker: Sticker) {}
            override fun onStickerClicked(sticker: Sticker, x: Float, y: Float) {
                prepare.setClickedSlot(sticker as FramesCustomSticker)
            }
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerDeleted(sticker: Sticker) {}
            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
        })

        var background: android.graphics.drawable.Drawable? = null
        loadImage(frame.backgroundPath) { background = it }
        waitUntil { background != null }
        prepare(view, background, frame)
        waitUntil { view.stickersAdded.any { it is FrameBackgroundImage } }

        // Two slots, each a background and an add button, then the frame image on top.
        assertEquals(2, view.frameSlotPairs.size)
        assertEquals(5, view.stickerCount)
        assertTrue(view.stickersAdded.last() is FrameBackgroundImage)
        val firstSlot = view.frameSlotPairs[0].frameSlotBackground
        val scale = 600f / frame.width
        val slot = frame.frameSlots[0]
        assertEquals(slot.x * scale, firstSlot.trappedRect.centerX(), 1f)
        assertEquals(slot.width * scale, firstSlot.trappedRect.width(), 1f)
        assertEquals(slot.height * scale, firstSlot.trappedRect.height(), 1f)

        // A tap on the first slot selects its add button through the frame image on top.
        val x = slot.x * scale
        val y = slot.y * scale
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        val addButton = view.frameSlotPairs[0].frameSlotAddBtn
        assertSame(addButton, view.currentSticker)
        assertSame(view.frameSlotPairs[0], view.selectedSlot)

        val photo = BitmapDrawable(context.resources, android.graphics.Bitmap.createBitmap(300, 200, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) })
        replace(view, null, photo, 1f)

        val image = view.frameSlotPairs[0].frameSlotImage
        assertTrue(image != null)
        assertEquals(1, view.indexOfSticker(image!!))
        assertTrue(view.addButtonsStickers.none { it === addButton })
        assertTrue(view.isAtLeastOneImageAdded)
        assertEquals(1, frame.addedSlots)
        // The photo covers the slot (cover scaling keeps its ratio) around the slot's centre.
        assertEquals(x, image.trappedRect.centerX(), 1f)
        assertTrue(image.trappedRect.height() >= slot.height * scale - 1f)
    }
}
