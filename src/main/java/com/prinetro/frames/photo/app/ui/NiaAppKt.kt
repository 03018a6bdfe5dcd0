/*
 * Builds the app's root screen. It turns connectivity into a snackbar message, resolves the stored
 * dark-theme choice against the system setting into the shared theme mode, and opens the settings
 * dialog on request. The snackbar and dialog flags live in saveable state, so they survive
 * configuration changes, and MainScaffold reads and writes them through the lambdas passed to it.
 * Theme changes made in the dialog go to SettingsViewModel, whose flow feeds back into the
 * resolved mode.
 */
package com.prinetro.frames.photo.app.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.prinetro.frames.photo.app.R
import com.prinetro.frames.photo.app.presentation.viewmodel.RemoteConfigViewModel
import com.prinetro.frames.photo.app.ui.components.MainScaffold
import com.prinetro.frames.photo.core.common.ui.components.dialogs.Dialogs
import com.prinetro.frames.photo.core.designsystem.theme.AppThemeSettings
import com.prinetro.frames.photo.core.designsystem.theme.DarkThemeConfig
import com.prinetro.frames.photo.features.settings.presentation.SettingsDialog
import com.prinetro.frames.photo.features.settings.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.launch

@Composable
fun NiaApp(
    windowSizeClass: WindowSizeClass,
    state: NiaAppState = rememberNiaAppState(windowSizeClass),
    isOnline: Boolean?,
    settingsViewModel: SettingsViewModel,
    remoteConfigViewModel: RemoteConfigViewModel
) {
    var isSnackbarVisible by rememberSaveable { mutableStateOf(false) }
    var snackbarMessage by rememberSaveable { mutableStateOf("") }
    // Only an explicit false shows the snackbar, and null changes nothing. The assignment runs on
    // every recomposition while offline; only MainScaffold's setters can reset the flags.
    if (isOnline == false) {
        snackbarMessage = stringResource(R.string.no_internet_connection)
        isSnackbarVisible = true
    }
    // Until the flow emits, FOLLOW_SYSTEM is used, so the first frames follow the system theme.
    val darkThemeConfig by settingsViewModel.darkThemeConfig.collectAsState(initial = DarkThemeConfig.FOLLOW_SYSTEM)
    val systemInDarkTheme = isSystemInDarkTheme()
    // Keyed on both values, so the effect reruns when either the system mode or the stored choice
    // changes. FOLLOW_SYSTEM is resolved to DARK or LIGHT, so the effect never writes
    // FOLLOW_SYSTEM into currentThemeMode.
    LaunchedEffect(systemInDarkTheme, darkThemeConfig) {
        AppThemeSettings.currentThemeMode.value = when (darkThemeConfig) {
            DarkThemeConfig.FOLLOW_SYSTEM -> if (systemInDarkTheme) DarkThemeConfig.DARK else DarkThemeConfig.LIGHT
            DarkThemeConfig.DARK -> DarkThemeConfig.DARK
            DarkThemeConfig.LIGHT -> DarkThemeConfig.LIGHT
        }
    }
    var showSettingsDialog by rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    if (showSettingsDialog) {
        SettingsDialog(
            onDismiss = { showSettingsDialog = false },
            onDarkThemeSelected = { newConfig ->
                coroutineScope.launch { settingsViewModel.onUpdateDarkThemeConfig(newConfig) }
            },
            currentTheme = darkThemeConfig
        )
    }
    Dialogs()
    val currentDestination = state.currentDestination
    // The snackbar state is passed as getter and setter lambdas, so the scaffold reads the current
    // value when it runs them; snackTimeStamp is 4000 ms.
    MainScaffold(
        appState = state,
        isSnackbarVisible = { isSnackbarVisible },
        setSnackbarVisible = { isSnackbarVisible = it },
        snackbarMessage = { snackbarMessage },
        setSnackbarMessage = { snackbarMessage = it },
        snackTimeStamp = 4000L,
        onNavigateToDestination = state::navigateToTopLevelDestination,
        currentDestination = currentDestination,
        onSettingsClick = { showSettingsDialog = true },
        settingsViewModel = settingsViewModel,
        remoteConfigViewModel = remoteConfigViewModel
    )
}
