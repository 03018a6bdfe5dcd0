package com.prinetro.frames.photo.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.app.presentation.MainActivity
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.network.api.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android would (TemplateApplication, then the launcher MainActivity) against the
 * stand-in server, and saves what the first screen shows: target/start/first-screen.png and
 * target/start/first-screen.txt. The README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @get:Rule
    val server = StandInServer()

    @Before
    fun goOnline() {
        // The host is an online device: its active network reaches the internet.
        AppHost.setOnline(true)
    }

    @Test
    fun appStartsOnTheHomeScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is TemplateApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        AppHost.waitWhile { "Loading frames…" in AppHost.visibleTexts(root) }
        val out = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = AppHost.visibleTexts(root)
        File(out, "first-screen.txt").writeText(texts.joinToString("\n"))
        assertTrue(texts.toString(), "Popular frames" in texts && "Loading frames…" !in texts)
        assertTrue("the banner has a height", root.findViewById<View>(R.id.cards_banner).height > 0)
        // The home screen asked the server for its slides and its popular frames.
        val requests = server.stub.requests()
        assertTrue(requests.toString(), requests.any { "slider/home" in it } && requests.any { "frames/home" in it })
    }
}
