/*
 * Shows LanguageScreen inside LanguageInitializer on a bare ComponentActivity and taps "Deutsch".
 * It then checks four effects of that one tap: the back-home callback ran, SharedPreference holds
 * "de", an applyLanguage event with lang "de" was logged, and LanguageConfigService.setupLanguage
 * yields a context whose first locale is German.
 */
package com.prinetro.frames.photo.features.language.ui

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.prinetro.frames.photo.app.ComposeRoots
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.prinetro.frames.photo.features.language.presentation.viewmodel.LanguageVM
import com.prinetro.frames.photo.features.language.ui.helpers.LanguageInitializer
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageScreenTest {

    @Test
    fun tappedLanguageIsSavedLoggedAppliedAndLeadsHome() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // All three dispatchers are Unconfined, so the analytics work runs in place during the
        // click and finishes before the asserts.
        val dispatcher = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val computation = Dispatchers.Unconfined
        }
        // analyticsService is assigned as a property after construction rather than passed in.
        val vm = LanguageVM().apply { analyticsService = AnalyticsService(app, dispatcher) }
        var backHome = false
        ComposeRoots.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            LanguageInitializer(vm) { LanguageScreen(it) { backHome = true } }
        }
        ComposeRoots.settle()
        // Each language is listed by its own name, so "Deutsch" is the tap target for German.
        assertTrue(ComposeRoots.texts().containsAll(listOf("Language", "English", "Deutsch", "Русский")))

        ComposeRoots.click("Deutsch")

        // The callback given to LanguageScreen must have run during the click.
        assertTrue(backHome)
        assertEquals("de", SharedPreference.getAppLanguage(app))
        // The last applyLanguage event is read, which is the one this tap logged.
        val logged = FirebaseAnalytics.getInstance(app).loggedEvents.last { it.name == "applyLanguage" }
        assertEquals("de", logged.params.getString("lang"))
        // What MainActivity.attachBaseContext does on the recreated activity.
        assertEquals("de", LanguageConfigService.setupLanguage(activity).resources.configuration.locales[0].language)
    }
}
