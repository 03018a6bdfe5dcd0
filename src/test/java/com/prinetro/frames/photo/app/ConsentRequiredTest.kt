/*
 * Runs the whole app with "ump.consent" set to "required" and follows consent through Firebase
 * Analytics event names. The test waits for the home screen and a cmpDismiss, then checks the
 * form's events and the banner's "Ad" label. Next it opens Privacy options from the drawer and
 * waits for a second dismiss and for the loading dialog to close.
 */
package com.prinetro.frames.photo.app

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinetro.frames.photo.app.AppHost.visibleTexts
import com.prinetro.frames.photo.app.AppHost.waitWhile
import com.prinetro.frames.photo.app.presentation.MainActivity
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.prinetro.frames.photo.core.network.api.StandInServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A user who must consent (the consent stand-in's "ump.consent" setting), through the whole app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentRequiredTest {
    @get:Rule
    val server = StandInServer()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun mustConsent() {
        // Set before any activity starts, so the setting is in place from the app's start.
        System.setProperty("ump.consent", "required")
        AppHost.setOnline(true)
        ComposeRoots.install()
    }

    @After
    fun clearSetting() {
        // Cleared so later tests in the same JVM run without it.
        System.clearProperty("ump.consent")
    }

    @Test
    fun theConsentFormPassesAtStartAndTheDrawerReopensThePrivacyOptions() {
        SharedPreference.logLaunch(app) // the consent form may show from the second launch on
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        // Both must hold, because the home title alone could show before the form is dismissed.
        waitWhile { "Popular frames" !in visibleTexts(root) || "cmpDismiss" !in events() }
        assertTrue(events().toString(), events().containsAll(listOf("cmpAutoRequest", "cmpShow", "cmpDismiss")))
        assertTrue("the banner loads once consent is given", hasAdLabel(root))

        ComposeRoots.click("") // the top bar's menu icon, which has no label
        // Dialogs shown so far are counted, so only the one opened by Privacy options is checked
        // below.
        val shown = ShadowDialog.getShownDialogs().size
        ComposeRoots.click("Privacy options")
        waitWhile { events().count { it == "cmpDismiss" } < 2 }
        assertTrue(events().toString(), "cmpManualRequest" in events() && events().count { it == "cmpDismiss" } == 2)
        // The loading dialog opened with the request and closed when the privacy options form was dismissed.
        val loading = ShadowDialog.getShownDialogs().drop(shown)
        // Exactly one new dialog, and it is no longer showing.
        assertTrue(loading.toString(), loading.size == 1 && !loading[0].isShowing)
    }

    private fun events() = FirebaseAnalytics.getInstance(app).loggedEvents.map { it.name }

    /**
     * Searches depth-first for a TextView reading exactly "Ad".
     */
    private fun hasAdLabel(view: View): Boolean = when (view) {
        is TextView -> view.text.toString() == "Ad"
        is ViewGroup -> (0 until view.childCount).any { hasAdLabel(view.getChildAt(it)) }
        else -> false
    }
}
