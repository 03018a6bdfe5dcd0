/*
 * Connects a Compose screen to GalleryPermissionDialogVM. It creates remembered dialog state and a
 * permission-request launcher, then hands both to the view model. It also wires a listener that
 * closes the dialog. The caller's content is rendered only while the visibility flag is true, and
 * permission results from the launcher flow back into vm.goToNextAction.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.helpers

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.GalleryPermissionDialogVM

@Composable
fun GalleryPermissionDialogInitializer(
    content: @Composable (GalleryPermissionDialogVM) -> Unit
) {
    val vm = hiltViewModel<GalleryPermissionDialogVM>()
    // Returning before any remember call skips all setup, so the view model alone decides whether
    // this dialog exists at all.
    if (!vm.shouldInitDialog) return

    val context = LocalContext.current

    // These are remembered so they survive recomposition, and the view model receives these same
    // objects through DialogState below.
    val showDialog = remember { mutableStateOf(false) }
    val wasAlreadyDisplayed = remember { mutableStateOf(false) }
    val actionSource = remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) }
    val needToShowCloseBtn = remember { mutableStateOf(false) }

    val activityLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        vm.goToNextAction(isGranted)
    }

    // setState and the listener assignment run again on every recomposition, passing the same
    // remembered objects each time.
    vm.setState(
        contract = activityLauncher,
        state = DialogState(
            context = context,
            needToShowDialog = showDialog,
            wasAlreadyDisplayed = wasAlreadyDisplayed,
            srcType = actionSource,
            needToShowCloseBtn = needToShowCloseBtn
        )
    )

    vm.listener = GalleryPermissionDialogListener(
        {
            vm.closeDialog(it)
        }
    )

    // when dialog should be visible
    if (showDialog.value) {
        vm.showCloseButton()
        return content(vm)
    }
}
