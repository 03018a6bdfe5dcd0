/*
 * Chooses the app language and returns a Context whose configuration uses it. A fallback is picked
 * from the stored language or the device locale among seven supported ones. Then the requested or
 * stored key, or else that fallback, sets the default locale, the configuration's locale and
 * layout direction, and the remote-config language header.
 */
package com.prinetro.frames.photo.core.common.services.language

import android.content.Context
import android.content.res.Configuration
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import com.prinetro.frames.photo.core.common.services.configs.utils.Language
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import java.util.Locale

object LanguageConfigService {
    val list = listOf(Language.RU, Language.EN, Language.ES, Language.PT, Language.FR, Language.DE, Language.IT)

    /**
     * @param newLang language key to apply; falls back to the stored app language,
     * and if that is empty, to the stored or device language when supported.
     * Default value is EN
     * */
    fun setupLanguage(context: Context, newLang: String? = null): Context {
        var defaultLanguage = Language.EN
        val storedLang = SharedPreference.getAppLanguage(context)
        if (storedLang.isBlank()) {
            // Reads the JVM default locale, which an earlier call of this method may already have
            // replaced.
            list.find { Locale.getDefault().language == it.key }?.let {
                defaultLanguage = it
            }
        } else {
            list.find { storedLang == it.key }?.let {
                defaultLanguage = it
            }
        }
        val lang = newLang ?: storedLang
        // A null newLang with an empty stored value gives the fallback key in lowercase, and an
        // empty newLang also falls back.
        val localeName = lang.ifEmpty {
            defaultLanguage.key.lowercase()
        }
        val locale = Locale(localeName)
        Locale.setDefault(locale)

        val config: Configuration = context.resources.configuration

        config.setLayoutDirection(locale)
        config.setLocale(locale)

        RemoteConfigService.Headers.appLang = localeName
        return context.createConfigurationContext(config)
    }

    fun setupLanguage(
        context: Context
    ): Context {
        return setupLanguage(context, null)
    }
}
