package com.prinetro.frames.photo.app

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.app.presentation.MainActivity
import com.prinetro.frames.photo.core.network.api.ServerSettings
import com.prinetro.frames.photo.stubs.server.StubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app as Android would (TemplateApplication, then the launcher MainActivity) against the
 * stand-in server, and saves what the first screen shows: target/start/first-screen.png and
 * target/start/first-screen.txt. The README's start command runs this test alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private lateinit var server: StubApiServer

    @Before
    fun startServer() {
        server = StubApiServer.start(0, File("stubs/server/data"))
        System.setProperty(ServerSettings.PROPERTY, server.origin())
        // The host is an online device: its active network reaches the internet.
        val connectivity = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerSettings.PROPERTY)
        server.stop()
    }

    @Test
    fun appStartsOnTheHomeScreen() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is TemplateApplication)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The home screen's data arrive from the stand-in server on background threads.
        val end = System.currentTimeMillis() + 15_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        } while ("Loading frames…" in visibleTexts(root) && System.currentTimeMillis() < end)
        repeat(10) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        val out = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "first-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = visibleTexts(root)
        File(out, "first-screen.txt").writeText(texts.joinToString("\n"))
        assertTrue(texts.toString(), "Popular frames" in texts && "Loading frames…" !in texts)
        // The home screen asked the server for its slides and its popular frames.
        val requests = server.requests()
        assertTrue(requests.toString(), requests.any { "slider/home" in it } && requests.any { "frames/home" in it })
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode, view.width)
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text of the Compose nodes that lie on the screen (a closed drawer lies beside it). */
    private fun semanticsTexts(node: SemanticsNode, width: Int): List<String> {
        val bounds = node.boundsInWindow
        val onScreen = bounds.width > 0 && bounds.height > 0 && bounds.right > 0 && bounds.left < width
        return (if (onScreen) node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } else emptyList()) +
            node.children.flatMap { semanticsTexts(it, width) }
    }
}
