/*
 * Gets the Hilt-scoped loading dialog view model and gives it a DialogState built from four
 * remembered state holders. The supplied content is composed with that view model only while the
 * visibility holder is true.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.LoadingDialogVM

@Composable
fun LoadingDialogInitializer(
    content: @Composable (loadingDialogVM: LoadingDialogVM) -> Unit,
) {
    val loadingDialogVM: LoadingDialogVM = hiltViewModel()

    val context = LocalContext.current

    // Starts hidden. Because this holder is passed into DialogState, a change made through it
    // recomposes this function and shows or hides the content below.
    val isVisible = remember { mutableStateOf(false) }
    val dialogActionSource = remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) }
    val needToShowCloseBtn = remember { mutableStateOf(false) }
    val wasAlreadyDisplayed = remember { mutableStateOf(false) }

    // Runs on every recomposition. Each time, the view model gets a new DialogState that wraps the
    // same remembered holders.
    loadingDialogVM.setState(
        DialogState(
            context = context,
            needToShowDialog = isVisible,
            needToShowCloseBtn = needToShowCloseBtn,
            wasAlreadyDisplayed = wasAlreadyDisplayed,
            srcType = dialogActionSource
        )
    )

    if (isVisible.value) {
        content(loadingDialogVM)
    }
}
