/*
 * Stores the app's theme choice (dark, light or follow system) as two boolean flags in a
 * preferences DataStore and mirrors it in a state flow for the UI. At creation it reads the stored
 * flags once and maps them to a DarkThemeConfig. Each update writes both flags before it sets the
 * flow. Both click handlers send the same gallery-permission dialog request to the dialog manager
 * and pass its boolean result back to the caller.
 */
package com.prinetro.frames.photo.features.settings.presentation.viewmodel

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.designsystem.theme.DarkThemeConfig
import com.prinetro.frames.photo.features.settings.DARK_THEME_KEY
import com.prinetro.frames.photo.features.settings.FOLLOW_SYSTEM_KEY

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val galleryPermissionDialogManager: GalleryPermissionDialogManager
) : ViewModel() {
    /**
     * Starts at FOLLOW_SYSTEM so collectors have a value before the stored one loads; the load in
     * init then replaces it.
     */
    private val _darkThemeConfig = MutableStateFlow(value = DarkThemeConfig.FOLLOW_SYSTEM)
    val darkThemeConfig: StateFlow<DarkThemeConfig> = _darkThemeConfig

    init {
        // Loads asynchronously, so darkThemeConfig can briefly show the default before the stored
        // value arrives.
        this.viewModelScope.launch { this@SettingsViewModel._darkThemeConfig.value = this@SettingsViewModel.loadDarkThemeConfig() }
    }

    private suspend fun loadDarkThemeConfig(): DarkThemeConfig {
        // firstOrNull takes only the current snapshot and stops collecting, so later DataStore
        // changes are not picked up here.
        val preferences = this@SettingsViewModel.dataStore.data.firstOrNull()

        return if (preferences != null) {
            when {
                // The dark flag wins: dark=true gives DARK even if follow-system is also true,
                // while missing keys on first launch fall through to else and give FOLLOW_SYSTEM.
                preferences[DARK_THEME_KEY] == true -> DarkThemeConfig.DARK
                preferences[DARK_THEME_KEY] == false && preferences[FOLLOW_SYSTEM_KEY] == true -> DarkThemeConfig.FOLLOW_SYSTEM
                preferences[DARK_THEME_KEY] == false && preferences[FOLLOW_SYSTEM_KEY] == false -> DarkThemeConfig.LIGHT
                else -> DarkThemeConfig.FOLLOW_SYSTEM
            }
        } else DarkThemeConfig.FOLLOW_SYSTEM
    }

    /**
     * Each branch writes both keys in one edit, so the stored pair always matches a load case; if
     * edit throws, the flow keeps its old value.
     */
    suspend fun onUpdateDarkThemeConfig(darkThemeConfig: DarkThemeConfig) {
        when (darkThemeConfig) {
            DarkThemeConfig.FOLLOW_SYSTEM -> {
                this@SettingsViewModel.dataStore.edit { preferences ->
                    preferences[DARK_THEME_KEY] = false
                    preferences[FOLLOW_SYSTEM_KEY] = true
                }

                this@SettingsViewModel._darkThemeConfig.value = DarkThemeConfig.FOLLOW_SYSTEM
            }

            DarkThemeConfig.LIGHT -> {
                this@SettingsViewModel.dataStore.edit { preferences ->
                    preferences[DARK_THEME_KEY] = false
                    preferences[FOLLOW_SYSTEM_KEY] = false
                }

                this@SettingsViewModel._darkThemeConfig.value = DarkThemeConfig.LIGHT
            }

            DarkThemeConfig.DARK -> {
                this@SettingsViewModel.dataStore.edit { preferences ->
                    preferences[DARK_THEME_KEY] = true
                    preferences[FOLLOW_SYSTEM_KEY] = false
                }

                this@SettingsViewModel._darkThemeConfig.value = DarkThemeConfig.DARK
            }
        }
    }

    /**
     * Uses the same dialog source as onEditPhotoClicked, so both entry points show the same
     * permission request.
     */
    fun onCollageClicked(onResult: (Boolean) -> Unit) {
        this.galleryPermissionDialogManager.open(srcType = DialogActionSource.OpenGalleryPermission, onResult = onResult)
    }

    fun onEditPhotoClicked(onResult: (Boolean) -> Unit) {
        this.galleryPermissionDialogManager.open(srcType = DialogActionSource.OpenGalleryPermission, onResult = onResult)
    }
}
