/*
 * Builds a 300 by 200 FrameStickerView holding one drawable sticker inside a Robolectric activity.
 * It passes the view's bitmap to SaveToGalleryServiceImpl with SavePngHelperImpl, then checks what
 * reaches the media store. The save reports through SaveListener callbacks, so the test pumps the
 * main looper until a success or an error arrives, or until ten seconds pass. The resolver shadow
 * records the insert and captures the bytes written to the first image row. Those bytes are
 * decoded to confirm the saved image and its size.
 */
package com.prinetro.frames.photo.features.editor.common.services.savetogallery

import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.os.Looper
import android.provider.MediaStore
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.SaveListener
import com.prinetro.frames.photo.features.editor.common.services.savetogallery.helpers.savepng.SavePngHelperImpl
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.DrawableSticker
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Save: the frame as the sticker view draws it is written to the gallery as a PNG. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveToGalleryServiceTest {

    @Test
    fun savingWritesTheFrameImageToTheGallery() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FrameStickerView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, FrameLayout.LayoutParams(300, 200)) })
        // Measure and layout are called by hand so the view already has its size when imageBitmap
        // is read. The final assertions expect that same 300 by 200 size in the saved image.
        view.measure(300, 200)
        view.layout(0, 0, 300, 200)
        view.addSticker(DrawableSticker(ContextCompat.getDrawable(activity, R.drawable.icon_png_flip)!!, activity))

        val written = ByteArrayOutputStream()
        val resolver = activity.contentResolver
        // The test relies on the first inserted row getting id 1. Registering an output stream for
        // that exact URI captures whatever the service writes to the new row.
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written)
        var saved: String? = null
        var failure: Throwable? = null
        SaveToGalleryServiceImpl(SavePngHelperImpl()).savePNG(activity, view.imageBitmap, object : SaveListener {
            override fun onSuccess(imagePath: String) { saved = imagePath }
            override fun onProgress(progress: Int) {}
            override fun onError(e: Throwable) { failure = e }
        })
        val end = System.currentTimeMillis() + 10_000
        // Each round advances the main looper clock by 100 ms and also sleeps 20 ms of real time,
        // so work on other threads can progress too. After 10 s the loop stops, and the assertions
        // report whatever arrived.
        while (saved == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(null, failure)
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1).toString(), saved)
        // single() fails on zero inserts as well as on several, so the save must create exactly
        // one media row.
        val insert = shadowOf(resolver).insertStatements.single()
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // A null result from decodeByteArray would mean the captured stream held no decodable
        // image.
        val image = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size())
        assertTrue(image != null)
        assertEquals(300, image.width)
        assertEquals(200, image.height)
    }
}
