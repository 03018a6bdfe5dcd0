package com.prinetro.frames.photo.core.common.utils

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferenceTest {

    private val systemLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    /**
     * The language every API request carries: with none stored, a listed system language is taken
     * and kept (else English); Spanish is named "sp" to the API.
     */
    @Test
    fun apiLanguageFollowsTheStoredOrSystemLanguage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Locale.setDefault(Locale("ja"))
        assertEquals("en", SharedPreference.getAppLanguageForApi(context))

        SharedPreference.setAppLanguage(context, "")
        Locale.setDefault(Locale("de"))
        assertEquals("de", SharedPreference.getAppLanguageForApi(context))
        assertEquals("de", SharedPreference.getAppLanguage(context))

        SharedPreference.setAppLanguage(context, "es")
        assertEquals("sp", SharedPreference.getAppLanguageForApi(context))
    }
}
