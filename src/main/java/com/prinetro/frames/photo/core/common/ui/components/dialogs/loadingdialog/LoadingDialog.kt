/*
 * Shows a loading spinner inside a dialog that the user cannot dismiss. LoadingDialog wraps
 * LoadingDialogUi in LoadingDialogInitializer, and the preview renders the bare UI.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.prinetro.frames.photo.core.common.ui.components.LoadingSpinner
import com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.helpers.LoadingDialogInitializer

@Composable
fun LoadingDialog() {
    LoadingDialogInitializer {
        LoadingDialogUi()
    }
}

@Composable
fun LoadingDialogUi() {
    // An empty onDismissRequest plus disabled back-press and outside-click dismissal keep the
    // dialog up while it stays in composition.
    Dialog(
        onDismissRequest = {}, properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false
        )
    ) {
        LoadingSpinner()
    }
}

@Preview(showBackground = true)
@Composable
private fun LoadingDialogPreview() {
    // The Row has no visible layout effect because Dialog renders in its own window.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LoadingDialogUi()
    }
}
