/*
 * Starts MainActivity against the StandInServer rule and checks the app shell by what its Compose
 * screens show. One test walks the drawer to Languages, taps a language and checks that it is
 * saved and that home returns. The other turns the network off and waits for the snackbar.
 */
package com.prinetro.frames.photo.app

import androidx.test.core.app.ApplicationProvider
import com.prinetro.frames.photo.app.AppHost.visibleTexts
import com.prinetro.frames.photo.app.AppHost.waitWhile
import com.prinetro.frames.photo.app.presentation.MainActivity
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.prinetro.frames.photo.core.network.api.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The app shell's jobs through the whole app: TemplateApplication, MainActivity, the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppShellTest {
    @get:Rule
    val server = StandInServer()

    /**
     * Clears the roots seen by earlier tests and records each Compose view created from now on, so
     * it must run before the activity starts.
     */
    @Before
    fun watchComposeRoots() = ComposeRoots.install()

    @Test
    fun drawerLeadsToLanguagesAndATappedLanguageApplies() {
        AppHost.setOnline(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The home data arrive off the main thread; waitWhile idles until the title shows, or 15 s
        // pass.
        waitWhile { "Popular frames" !in visibleTexts(root) }

        ComposeRoots.click("") // the top bar's menu icon, which has no label
        // The open drawer's scrim offers to close it.
        assertTrue(ComposeRoots.texts().toString(), ComposeRoots.texts().any { "Close navigation menu" in it })
        ComposeRoots.click("Languages")
        assertTrue(ComposeRoots.texts().toString(), "Language" in ComposeRoots.texts())
        // Drawing lays out the list, so the language rows exist as clickable nodes.
        AppHost.drawFrames(root)
        ComposeRoots.click("Deutsch")
        // The tap has saved the language code by the time the click's settling ends.
        assertEquals("de", SharedPreference.getAppLanguage(ApplicationProvider.getApplicationContext()))
        AppHost.drawFrames(root)
        val texts = ComposeRoots.texts()
        // Back home: the language list is gone and the home title shows again.
        assertTrue(texts.toString(), "Deutsch" !in texts && "Popular frames" in texts)
    }

    @Test
    fun offlineSnackbarShowsWhenTheNetworkIsOff() {
        AppHost.setOnline(false)
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        waitWhile { "No internet connection" !in visibleTexts(root) }
        assertTrue(visibleTexts(root).toString(), "No internet connection" in visibleTexts(root))
    }
}
