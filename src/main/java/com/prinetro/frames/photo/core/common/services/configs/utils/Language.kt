/*
 * Lists the supported app languages, each pairing a locale code, the language's name written in
 * that language for display, and an icon drawable resource.
 */
package com.prinetro.frames.photo.core.common.services.configs.utils

import com.prinetro.frames.photo.core.common.R

enum class Language(val key: String, val title: String, val icon: Int) {
    EN("en", "English", R.drawable.ic_en),
    PT("pt", "Português", R.drawable.ic_pt),
    ES("es", "Español", R.drawable.ic_es),
    RU("ru", "Русский", R.drawable.ic_ru),
    DE("de", "Deutsch", R.drawable.ic_de),
    IT("it", "Italiano", R.drawable.ic_it),
    FR("fr", "Français", R.drawable.ic_fr)
}
