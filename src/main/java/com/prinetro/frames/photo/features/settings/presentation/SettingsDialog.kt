/*
 * Shows the settings dialog, which by default holds a dark-theme chooser with three radio rows.
 * The dialog keeps no state of its own. The checked row comes from currentTheme, and a tap is only
 * reported through onDarkThemeSelected. The caller must store the choice and recompose with the
 * new value. Title, confirm text, icon and body can each be swapped through their slot parameters.
 */
package com.prinetro.frames.photo.features.settings.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.prinetro.frames.photo.core.designsystem.theme.DarkThemeConfig
import com.prinetro.frames.photo.features.settings.R

/**
 * A stateless dialog for settings
 *
 * @param title        Provide a title, optional
 * @param confirmText  Provide a text for button confirmation, optional
 * @param onDismiss    Callback when user dismiss dialog
 * @param currentTheme The theme setting now in force, checked in the list
 * @param onDarkThemeSelected Callback with the theme setting the user picks
 * @param content      Custom content, optional
 * @param iconContent  Custom icon content, optional
 */
@Composable
internal fun SettingsDialog(
    onDismiss: () -> Unit,
    currentTheme: DarkThemeConfig,
    onDarkThemeSelected: (DarkThemeConfig) -> Unit,
    title: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings),
            style = MaterialTheme.typography.titleLarge
        )
    },
    confirmText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ok_dialog),
            style = MaterialTheme.typography.labelLarge
        )
    },
    iconContent: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit = { DarkThemeChooser(currentTheme, onDarkThemeSelected) },
) {
    // Tapping outside the dialog and pressing the confirm button both call onDismiss. No separate
    // cancel action exists, because a theme pick has already been reported when it was tapped, not
    // when the dialog is confirmed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = title,
        text = content,
        icon = iconContent,
        confirmButton = {
            TextButton(onClick = onDismiss) { confirmText() }
        }
    )
}

/**
 * Each of the three rows is marked checked only when currentTheme equals its value, so any other
 * DarkThemeConfig value would leave none checked.
 */
@Composable
private fun DarkThemeChooser(
    currentTheme: DarkThemeConfig,
    onDarkThemeSelected: (DarkThemeConfig) -> Unit
) {
    // selectableGroup marks the rows for accessibility services as one single-choice group.
    Column(Modifier.selectableGroup()) {
        Text(
            text = stringResource(R.string.dark_mode_preference),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // The row reads as checked only once the caller passes the new theme back. For example,
        // tapping Light calls onDarkThemeSelected(LIGHT), but the radio moves only after
        // currentTheme becomes LIGHT.
        ThemeChoiceRow(R.string.dark_mode_config_system_default, currentTheme == DarkThemeConfig.FOLLOW_SYSTEM) {
            onDarkThemeSelected(DarkThemeConfig.FOLLOW_SYSTEM)
        }
        ThemeChoiceRow(R.string.dark_mode_config_light, currentTheme == DarkThemeConfig.LIGHT) {
            onDarkThemeSelected(DarkThemeConfig.LIGHT)
        }
        ThemeChoiceRow(R.string.dark_mode_config_dark, currentTheme == DarkThemeConfig.DARK) {
            onDarkThemeSelected(DarkThemeConfig.DARK)
        }
    }
}

/**
 * One radio row, where the whole row rather than just the button is the touch target.
 */
@Composable
private fun ThemeChoiceRow(textRes: Int, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the button handles no clicks itself. Taps and semantics come only
        // from the row's selectable modifier.
        RadioButton(selected = selected, onClick = null)
        Text(text = stringResource(textRes), modifier = Modifier.padding(start = 8.dp))
    }
}
