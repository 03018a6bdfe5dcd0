package com.prinetro.frames.photo.features.settings.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.prinetro.frames.photo.features.settings.R

/**
 * A stateless dialog for settings
 *
 * @param title        Provide a title, optional
 * @param confirmText  Provide a text for button confirmation, optional
 * @param onDismiss    Callback when user dismiss dialog
 * @param content      Custom content, optional
 * @param iconContent  Custom icon content, optional
 */
@Composable
internal fun SettingsDialog(
    onDismiss: () -> Unit,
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
    content: @Composable () -> Unit,
) {

}
