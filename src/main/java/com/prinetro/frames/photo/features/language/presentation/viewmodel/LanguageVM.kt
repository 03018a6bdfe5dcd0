/*
 * Picks the language the language screen starts with and applies a new choice. getDefaultLanguage
 * logs a page-opened event and matches LanguageConfigService.list against the stored app language,
 * or else the device locale, falling back to Language.EN. changeLanguage logs the choice, updates
 * state.selectedLanguage, saves the key and recreates the hosting activity.
 */
package com.prinetro.frames.photo.features.language.presentation.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModel

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.utils.Language
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import com.prinetro.frames.photo.features.language.ui.helpers.LanguageListener
import com.prinetro.frames.photo.features.language.ui.helpers.LanguageState

import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

class LanguageVM @Inject constructor(): ViewModel() {

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var configService: RemoteConfigService

    lateinit var listener: LanguageListener

    /**
     * Must be assigned before changeLanguage runs, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var state: LanguageState

    fun getDefaultLanguage(context: Context): Language {
        analyticsService.logEvent(AnalyticsEvent.LANGUAGE_PAGE_OPENED)

        var currentLanguage = Language.EN

        val appLanguage = SharedPreference.getAppLanguage(context)

        // A null or blank stored value is treated as no saved choice, so the device locale's
        // language code is matched instead, and no match leaves EN.
        if (appLanguage.isNullOrBlank()) {
            // The loop has no break, so if two entries shared a key, the later one would win.
            LanguageConfigService.list.forEach { sl ->
                if (Locale.getDefault().language == sl.key)
                    currentLanguage = sl
            }
        } else {
            LanguageConfigService.list.forEach { sl ->
                if (appLanguage == sl.key)
                    currentLanguage = sl
            }
        }
        return currentLanguage
    }

    fun changeLanguage(language: Language){
        val params = HashMap<String, String>()
        params["lang"] = language.key
        analyticsService.logEvent(AnalyticsEvent.APPLY_LANGUAGE, params)

        val context = state.context
        state.selectedLanguage.value = language
        SharedPreference.setAppLanguage(context, language.key)
        // Recreate the activity so the new locale is applied
        if (context is Activity) {
            context.recreate()
        }
    }

}
