/*
 * Holds the rating dialog's visibility flags in remembered Compose state and passes them to the
 * view model on every recomposition, so the manager can open the dialog by writing to them. While
 * isVisible is true, it installs a fresh listener and renders content with the view model.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.RatingDialogVM

@Composable
fun RateDialogInitializer(content: @Composable (RatingDialogVM) -> Unit) {
    val vm = hiltViewModel<RatingDialogVM>()
    val context = LocalContext.current

    val isVisible = remember { mutableStateOf(false) }
    val actionSource = remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) }
    val wasAlreadyDisplayed = remember { mutableStateOf(false) }
    val needToShowCloseBtn = remember { mutableStateOf(false) }
    // Runs on every recomposition, not once, with the same remembered state objects each time.
    vm.setState(DialogState(context, isVisible, wasAlreadyDisplayed, needToShowCloseBtn, actionSource))

    if (isVisible.value) {
        // wantStay true maps to CLOSE_BTN_CLICK and false maps to OK_BTN_CLICK. Either way, the
        // dialog is hidden after the manager is told.
        vm.listener = RatingDialogListener(
            closeDialog = { wantStay ->
                if (wantStay)
                    vm.closeDialog(DialogActionType.CLOSE_BTN_CLICK)
                else
                    vm.closeDialog(DialogActionType.OK_BTN_CLICK)
                isVisible.value = false
            },
            logEvent = { event, map ->
                vm.logEvent(event, map)
            }
        )
        content(vm)
    }
}
