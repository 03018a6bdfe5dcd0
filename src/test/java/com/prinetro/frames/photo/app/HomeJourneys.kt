package com.prinetro.frames.photo.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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

    /** Draws the screen (drawing lays it out), letting frames run, while [busy] holds; 15 s at most. */
    protected fun drawWhile(root: View, busy: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (busy() && System.currentTimeMillis() < end) {
            AppHost.drawFrames(root)
            Thread.sleep(100)
        }
    }

    /** Asks the screen's vertical grid to scroll to the item at [index]; it throws for an index past its items. */
    protected fun scrollGridTo(index: Int) {
        ComposeRoots.nodes().first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    /** The frames on screen: the unlabelled clickable pictures that have been laid out. */
    protected fun frames() = ComposeRoots.nodes().filter {
        ComposeRoots.labels(it).isEmpty() && it.config.getOrNull(SemanticsActions.OnClick) != null && !it.boundsInWindow.isEmpty
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeToFrameEditorTest : HomeJourney() {
    @Test
    fun aPopularFrameOnHomeOpensTheFrameEditorWithIt() {
        val controller = home()
        val home = controller.get()
        // Drawing lays out the Compose view, so the frames that arrived are composed.
        AppHost.drawFrames(home.window.decorView)
        // The popular frames are at the bottom of the home screen, which scrolls down to them.
        ComposeRoots.nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10_000f)
        AppHost.drawFrames(home.window.decorView)
        val frame = frames().maxBy { it.boundsInWindow.top }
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
class HomeToPopularFramesTest : HomeJourney() {
    @Test
    fun frameOnHomeShowsThePopularFramesPageByPageOnTheCategoriesScreen() {
        val root = home().get().window.decorView
        ComposeRoots.click("Frame")
        drawWhile(root) { "Popular frames" in ComposeRoots.texts() || frames().isEmpty() }
        assertTrue(ComposeRoots.texts().toString(), "Popular frames" !in ComposeRoots.texts() && frames().isNotEmpty())

        // Scrolled to its end (the footer after the first page's 10 frames), the grid asks for the next page.
        scrollGridTo(10)
        drawWhile(root) { server.stub.requests().none { "fullSlug=popular" in it && "page=2" in it } }
        drawWhile(root) { "Loading frames…" in ComposeRoots.texts() }
        // With it the grid holds all 13 popular frames, then the footer: index 13 lies within it.
        scrollGridTo(13)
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
