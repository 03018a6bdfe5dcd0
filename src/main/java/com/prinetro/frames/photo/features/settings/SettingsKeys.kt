/*
 * Preference keys under which the theme choices are kept as booleans.
 */
package com.prinetro.frames.photo.features.settings

import androidx.datastore.preferences.core.booleanPreferencesKey

val DARK_THEME_KEY = booleanPreferencesKey("dark_theme")
val FOLLOW_SYSTEM_KEY = booleanPreferencesKey("follow_system")
