package com.prinetro.frames.photo.app

import android.os.Looper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlinx.coroutines.awaitCancellation

/**
 * Reads and clicks the Compose screens of the process (dialog windows included) through their
 * semantics, for tests that drive the app's composables under Robolectric.
 */
object ComposeRoots {
    private val roots = mutableListOf<ViewRootForTest>()

    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun install() {
        roots.clear()
        ViewRootForTest.onViewCreatedCallback = { roots += it }
        // A spinner's endless animation never lets the looper idle here: Robolectric's vsync advances the clock
        // and delivers the next frame at once. Like Compose's own test rule, the windows' compositions stop them.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
    }

    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /** Lets frames, effects and posted work run. */
    fun settle(millis: Long = 500) {
        repeat((millis / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    fun nodes(): List<SemanticsNode> =
        roots.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap(::labels)

    fun click(label: String) {
        val node = nodes().first { label in labels(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
