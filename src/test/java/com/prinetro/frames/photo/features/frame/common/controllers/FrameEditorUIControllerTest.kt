/*
 * Builds FrameEditorUIController from its real managers and feeds it a frame fetched through
 * GetFramesCategoriesUseCase from the StandInServer rule. The controller draws the frame into a
 * 600 by 600 FrameStickerView laid out by hand. The view's listener forwards added and clicked
 * stickers back to the controller, which hides the loading cover and sends a slot tap to
 * OpenGalleryUiManager. The gallery registers for results before the host starts, and the picked
 * photo is served through the content resolver shadow before the result is delivered. Every wait
 * goes through waitUntil, which pumps the main looper until its condition holds or ten seconds
 * pass.
 */
package com.prinetro.frames.photo.features.frame.common.controllers

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManagerImpl
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.services.imagepicker.ImagePickerServiceImpl
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera.CameraManagerImpl
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.GalleryManagerImpl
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
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotImage
import com.prinetro.frames.photo.features.frame.common.managers.OpenGalleryUiManager
import com.prinetro.frames.photo.features.frame.common.managers.PrepareFrameEditorPreviewUiManager
import com.prinetro.frames.photo.features.frame.common.managers.ReplaceAddSlotWithImageUiManager
import com.prinetro.frames.photo.features.frame.common.managers.TransformStickerUiManager
import com.prinetro.frames.photo.features.frame.presentation.mappers.FrameUiMapper
import com.prinetro.frames.photo.features.frame.presentation.states.FrameUiState
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The frame editor's controller with its real managers: a frame of the stand-in server is drawn
 * with its slots, and a photo picked from the gallery after a tap on a slot goes into that slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameEditorUIControllerTest {

    @get:Rule
    val server = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * runBlocking lets this plain helper call the suspending flow operations and return the frame
     * state directly.
     */
    private fun frameFromServer(): FrameUiState = runBlocking {
        val useCase = GetFramesCategoriesUseCase(
            FramesCategoriesRepositoryImpl(
                server.api(FramesCategoriesApi::class.java), ApiFramesCategoriesMapper(), ApiFramesMapper(), app
            ),
            CoroutineDispatchersProvider()
        )
        // Only the first emission of page 1 of the love category is used, and the first frame with
        // exactly two slots is picked. first{} throws if that page holds no such frame.
        FrameUiMapper().mapToUiState(useCase.getFramesPerCategory("love", 1).first()).first { it.frameSlots.size == 2 }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round advances the looper clock by 50 ms and sleeps 20 ms of real time, so work
            // on both the main thread and other threads can progress. The final assert turns a
            // timeout into a failure.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun frameIsDrawnWithItsSlotsAndAPickedPhotoGoesIntoTheTappedSlot() {
        val frame = frameFromServer()
        // The activity is only created here. Start and resume come later, after the gallery has
        // registered for results.
        val hostController = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val host = hostController.get()
        val view = FrameStickerView(host)
        host.setContentView(FrameLayout(host).apply { addView(view, FrameLayout.LayoutParams(600, 600)) })
        view.measure(600, 600)
        // The view is laid out by hand so it is 600 wide, which is the width the slot scale below
        // is based on.
        view.layout(0, 0, 600, 600)

        val analytics = AnalyticsService(app, object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        })
        val loadImage = LoadImageManager(app)
        val permissions = PermissionManagerImpl(app)
        val gallery = OpenGalleryUiManager(
            ImagePickerServiceImpl(GalleryManagerImpl(permissions), CameraManagerImpl(permissions), permissions), loadImage
        )
        // One LoadImageManager instance is shared by the preview manager, the gallery manager and
        // the controller itself.
        val controller = FrameEditorUIController(
            PrepareFrameEditorPreviewUiManager(app, loadImage), TransformStickerUiManager(), loadImage,
            ReplaceAddSlotWithImageUiManager(), gallery, analytics
        )
        // The activity's listener, as FrameEditorActivity wires it; the loading cover hides once the frame is drawn.
        val loadingCover = RelativeLayout(host)
        view.setOnStickerOperationListener(object : FrameStickerView.OnStickerOperationListener {
            // onStickerAdded passes along the loading cover so the controller can hide it once the
            // frame is in place.
            override fun onStickerAdded(sticker: Sticker) = controller.onStickerAdded(sticker, loadingCover)
            override fun onStickerEdit(sticker: Sticker) {}
            override fun onStickerClicked(sticker: Sticker, x: Float, y: Float) = controller.onStickerClicked(sticker, x, y)
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerDeleted(sticker: Sticker) {}
            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
        })
        // Registered before the screen starts, as the activity does in onCreate.
        gallery.subscribeOnPermissionActivityResult(host)
        hostController.start().resume()
        // Drawing is asynchronous, so the wait below holds until a FrameBackgroundImage sticker is
        // present and the cover is GONE.
        controller.init(FrameEditorActivity(), view, RelativeLayout(host), frame)
        waitUntil { view.stickersAdded.any { it is FrameBackgroundImage } && loadingCover.visibility == View.GONE }

        // There is one slot pair per frame slot. The count of 5 covers every sticker the
        // controller adds for this frame.
        assertEquals(2, view.frameSlotPairs.size)
        assertEquals(5, view.stickerCount)
        // Frame coordinates are in the frame's own units. For example, a 1200-wide frame gives
        // scale 0.5, so a slot x of 400 lands at 200 in the view.
        val scale = 600f / frame.width
        val slot = frame.frameSlots[1]
        val slotRect = view.frameSlotPairs[1].frameSlotBackground.trappedRect
        // The slot's scaled x must match the rect's centre within 1 pixel, so slot coordinates are
        // centre points.
        assertEquals(slot.x * scale, slotRect.centerX(), 1f)
        assertEquals(slot.height * scale, slotRect.height(), 1f)
        assertFalse(controller.isAtLeastOneSlotAdded())

        // A tap on the second slot opens the gallery.
        val x = slot.x * scale
        val y = slot.y * scale
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // The activity shadow records the picker launch instead of starting it, and the recorded
        // intent is reused below to deliver the result.
        val picker = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)

        // The picked photo, as the gallery's content provider serves it.
        val photo = Uri.parse("content://media/external/images/media/7")
        // A real 200 by 300 PNG is encoded so the resolver can serve a decodable image for the
        // picked URI.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // The stream is registered before the result is delivered, so the photo can be read from
        // this URI when the result arrives.
        shadowOf(app.contentResolver).registerInputStream(photo, png.inputStream())
        // The result is matched to the recorded launch through its intent and carries the photo
        // URI as its data.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitUntil { view.frameSlotPairs[1].frameSlotImage != null }

        val image = view.frameSlotPairs[1].frameSlotImage!!
        assertTrue(view.stickersAdded.contains(image))
        // The identity check confirms that the slot's add-button object has left the view's
        // stickers, replaced by the image.
        assertTrue(view.stickersAdded.none { it === view.frameSlotPairs[1].frameSlotAddBtn })
        // The new image is centred on the rect of the slot it fills.
        assertEquals(slotRect.centerX(), image.trappedRect.centerX(), 1f)
        assertTrue(controller.isAtLeastOneSlotAdded())
        // One of two slots is filled, so the frame counts one added slot and the editor does not
        // yet report that all slots are added.
        assertEquals(1, frame.addedSlots)
        assertFalse(controller.hasFrameEditorCompletedAddingSlots())
        // Exactly one FrameSlotImage exists in the view, so only the tapped slot received the
        // photo.
        assertTrue(view.stickersAdded.filterIsInstance<FrameSlotImage>().size == 1)
    }
}
