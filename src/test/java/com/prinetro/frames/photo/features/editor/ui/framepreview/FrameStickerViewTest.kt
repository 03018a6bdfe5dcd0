/*
 * Exercises FrameStickerView's touch handling with one DrawableSticker in a 600 by 600 view. A tap
 * selects the sticker, and taps on its corner icons then flip and delete it. stickerView builds
 * and lays out the view by hand and records listener callbacks as strings in events, which the
 * test checks after each step. Each BitmapStickerIcon carries its corner constant and the icon
 * event that runs when it is tapped. MotionEvents are passed straight to dispatchTouchEvent,
 * without idling the looper.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.ui.framepreview.helpers.FlipHorizontallyEvent
import com.prinetro.frames.photo.features.editor.ui.framepreview.helpers.DeleteIconEvent
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.BitmapStickerIcon
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.DrawableSticker
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sticker engine: a sticker is selected by a tap, flipped and deleted through its corner icons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameStickerViewTest {

    /**
     * The callback log is shared by all steps of a test. contains() checks are used, so the order
     * of entries and any extra entries do not matter.
     */
    private val events = mutableListOf<String>()
    /**
     * Only DeleteIconEvent uses this service. Dispatchers.Unconfined starts its coroutine work on
     * the calling thread, so no other dispatcher has to be driven.
     */
    private val analytics = AnalyticsService(
        ApplicationProvider.getApplicationContext(),
        object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        }
    )

    private fun stickerView(): FrameStickerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FrameStickerView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(600, 600)) })
        // Measuring and laying out by hand gives the view its 600 by 600 size at once, without
        // waiting for a layout pass.
        view.measure(600, 600)
        view.layout(0, 0, 600, 600)
        view.setOnStickerOperationListener(object : FrameStickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) { events += "added" }
            override fun onStickerEdit(sticker: Sticker) { events += "edit" }
            override fun onStickerClicked(sticker: Sticker, x: Float, y: Float) { events += "clicked" }
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerDeleted(sticker: Sticker) { events += "deleted" }
            override fun onStickerDragFinished(sticker: Sticker) { events += "dragged" }
            override fun onStickerTouchedDown(sticker: Sticker) {}
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) { events += "flipped" }
        })
        return view
    }

    private fun tap(view: FrameStickerView, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up come at the same point 50 ms apart, so the view reads them as a tap rather
        // than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun drag(view: FrameStickerView, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, toY, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, toY, 0))
    }

    @Test
    fun stickerIsFlippedAndDeletedThroughItsIcons() {
        val view = stickerView()
        val drawable = ContextCompat.getDrawable(view.context, R.drawable.icon_png_flip)!!
        val image = DrawableSticker(drawable, view.context)
        view.addSticker(image)
        // Icons are set after addSticker. The corner constants put delete at the left-top corner
        // and flip at the right-top corner, matching the points tapped below.
        view.icons = listOf(
            BitmapStickerIcon(ContextCompat.getDrawable(view.context, R.drawable.icon_png_delete), BitmapStickerIcon.LEFT_TOP).apply { iconEvent = DeleteIconEvent(analytics) },
            BitmapStickerIcon(ContextCompat.getDrawable(view.context, R.drawable.icon_png_flip), BitmapStickerIcon.RIGHT_TOP).apply { iconEvent = FlipHorizontallyEvent() },
        )
        assertEquals(1, view.stickerCount)

        // A tap in the middle selects the sticker, centred in the view.
        tap(view, 300f, 300f)
        assertSame(image, view.currentSticker)
        assertTrue(events.contains("clicked"))

        // Right-top corner: the flip icon.
        val corners = image.mappedBoundPoints.copyOf()
        tap(view, corners[2], corners[3])
        assertTrue(image.isFlippedHorizontally)
        assertTrue(events.contains("flipped"))
        // Flipping only changes the sticker's flip state; the sticker stays in the view.
        assertEquals(1, view.stickerCount)

        // Left-top corner: the delete icon.
        val flipped = image.mappedBoundPoints
        tap(view, flipped[0], flipped[1])
        // The delete icon removes the sticker from the view and reports onStickerDeleted.
        assertEquals(0, view.stickerCount)
        assertTrue(events.contains("deleted"))
    }
}
