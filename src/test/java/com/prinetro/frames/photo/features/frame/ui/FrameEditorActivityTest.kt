package com.prinetro.frames.photo.features.frame.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.domain.usecase.GetFramesCategoriesUseCase
import com.prinetro.frames.photo.core.domain.utils.CoroutineDispatchersProvider
import com.prinetro.frames.photo.core.network.api.FramesCategoriesRepositoryImpl
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesCategoriesMapper
import com.prinetro.frames.photo.core.network.api.model.mapper.ApiFramesMapper
import com.prinetro.frames.photo.core.network.api.queries.FramesCategoriesApi
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameBackgroundImage
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The frame editor as a tapped frame starts it: the stand-in server's frame is drawn with its slots. */
@RunWith(RobolectricTestRunner::class)
class FrameEditorActivityTest {

    @get:Rule
    val server = StandInServer()

    @Test
    fun tappedFrameIsDrawnWithItsSlots() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val frame = runBlocking {
            GetFramesCategoriesUseCase(
                FramesCategoriesRepositoryImpl(server.api(FramesCategoriesApi::class.java), ApiFramesCategoriesMapper(), ApiFramesMapper(), app),
                CoroutineDispatchersProvider()
            ).getFramesPerCategory("love", 1).first().frames.first { it.frameSlots.size == 2 }
        }
        val intent = Intent(app, FrameEditorActivity::class.java).putExtra("frameModel", frame).putExtra("category", "love")
        val activity = Robolectric.buildActivity(FrameEditorActivity::class.java, intent).setup().visible().get()
        val view = activity.findViewById<FrameStickerView>(R.id.sticker_view)
        val end = System.currentTimeMillis() + 10_000
        while (view.stickersAdded.none { it is FrameBackgroundImage } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(2, view.frameSlotPairs.size)
        assertTrue(view.stickersAdded.last() is FrameBackgroundImage)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingViewWithBackground).visibility)
    }
}
