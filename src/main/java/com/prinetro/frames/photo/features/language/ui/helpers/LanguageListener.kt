/*
 * Bundles the callback that LanguageInitializer routes to the view model's changeLanguage.
 */
package com.prinetro.frames.photo.features.language.ui.helpers

import com.prinetro.frames.photo.core.common.services.configs.utils.Language

data class LanguageListener(
    val changeLanguage: (Language) -> Unit,
)
