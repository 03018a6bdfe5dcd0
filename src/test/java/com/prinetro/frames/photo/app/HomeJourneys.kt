package com.prinetro.frames.photo.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.app.AppHost.visibleTexts
import com.prinetro.frames.photo.app.AppHost.waitWhile
import com.prinetro.frames.photo.app.presentation.MainActivity
import com.prinetro.frames.photo.core.network.api.StandInServer
import com.prinetro.frames.photo.features.collage.ui.act.CollageEditorActivity
import com.prinetro.frames.photo.features.collage.ui.act.GalleryActivity
import com.prinetro.frames.photo.features.editor.R
import com.prinetro.frames.photo.features.editor.ui.framepreview.FrameStickerView
import com.prinetro.frames.photo.features.frame.ui.FrameEditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The home screen's three ways into the editors, through the whole app and the stand-in server. Each is a class
 * of its own, so it runs in a JVM of its own: run after another whole-app test in the same JVM, the home screen's
 * navigation entry at times stayed STARTED and never saw its ON_RESUME (Compose keeps process-wide state).
 */
abstract class HomeJourney {
    @get:Rule
    val server = StandInServer()
    protected val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun goOnline() {
        AppHost.setOnline(true)
        ComposeRoots.install()
    }

    protected fun home(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = controller.get().window.decorView
        waitWhile { "Loading frames…" in visibleTexts(root) }
        return controller
    }

}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeToFrameEditorTest : HomeJourney() {
    @Test
    fun aPopularFrameOnHomeOpensTheFrameEditorWithIt() {
        val controller = home()
        val home = controller.get()
        // Drawing lays out the Compose view, so the frames that arrived are composed. The main looper isn't run
        // while home shows: the grid's loading spinner animates without end, and Robolectric's vsync feeds it.
        home.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        // The popular frames are the unlabelled clickable pictures at the bottom of the home screen.
        val frame = ComposeRoots.nodes().filter { ComposeRoots.labels(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .maxBy { it.boundsInWindow.top }
        frame.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(FrameEditorActivity::class.java.name, started.component?.className)
        controller.pause().stop()

        val editor = Robolectric.buildActivity(FrameEditorActivity::class.java, started).setup().visible().get()
        val view = editor.findViewById<FrameStickerView>(R.id.sticker_view)
        waitWhile { view.frameSlotPairs.isEmpty() }
        assertTrue(view.frameSlotPairs.isNotEmpty())
    }

}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeToGalleryTest : HomeJourney() {
    @Test
    fun collageOnHomeOpensTheGalleryOnceThePhotosMayBeRead() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val home = home().get()
        ComposeRoots.click("Collage")
        assertEquals(GalleryActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeToPhotoEditorTest : HomeJourney() {
    @Test
    fun editPhotoOnHomeOpensThePhotoEditorWithThePickedImage() {
        val controller = home()
        val home = controller.get()
        ComposeRoots.click("Edit photo")
        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // As on a device, the picker's answer arrives while the app is away and is handed on as it comes back.
        controller.pause()
        shadowOf(home).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        controller.resume()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(CollageEditorActivity::class.java.name, started?.component?.className)
        assertEquals(photo.toString(), started.getStringExtra("selected_image_path"))
        assertTrue(started.getBooleanExtra("is_photo_editor", false))
    }
}
