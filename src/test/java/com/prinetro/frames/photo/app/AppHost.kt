package com.prinetro.frames.photo.app

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Starting the whole app under Robolectric: the device's network, waiting for the server's data, what shows. */
object AppHost {
    /** Gives the active network the internet capability, or none. */
    fun setOnline(online: Boolean) {
        val connectivity = ApplicationProvider.getApplicationContext<Application>()
            .getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper while [busy] holds (the server's data arrive on background threads), then a second more. */
    fun waitWhile(busy: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        } while (busy() && System.currentTimeMillis() < end)
        repeat(10) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    /** Draws the window a few times (drawing lays out the Compose view here), letting frames run between. */
    fun drawFrames(root: View) = repeat(5) {
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        ComposeRoots.settle(200)
    }

    fun visibleTexts(view: View): List<String> = when {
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
