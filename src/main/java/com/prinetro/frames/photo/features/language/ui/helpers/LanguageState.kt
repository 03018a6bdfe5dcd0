/*
 * Carries the context and remembered selected-language holder that LanguageInitializer assigns to
 * the view model.
 */
package com.prinetro.frames.photo.features.language.ui.helpers

import android.content.Context
import androidx.compose.runtime.MutableState
import com.prinetro.frames.photo.core.common.services.configs.utils.Language

data class LanguageState(
    val context: Context,
    val selectedLanguage: MutableState<Language>,
)
