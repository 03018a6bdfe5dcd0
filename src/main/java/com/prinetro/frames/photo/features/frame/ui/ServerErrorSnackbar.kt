/*
 * Shows a padded snackbar with the server-error string only when the caller's lambda says it is
 * visible and the device reports a network connection.
 */
package com.prinetro.frames.photo.features.frame.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.common.R

@Composable
fun ServerErrorSnackbar(
    isSnackbarVisible: () -> Boolean,
    model: SnackbarViewModel = hiltViewModel()
) {
    if (isSnackbarVisible()) {
        // When offline nothing is drawn, so a connection failure never shows as a server error.
        if (model.isConnectedToTheInternet()) {
            Snackbar(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(text = stringResource(R.string.server_error))
            }
        }
    }
}
