/*
 * Sets up the notification-permission dialog only when the view model allows it. Remembered UI
 * state and a permission-request launcher are bundled into a DialogState and handed to the view
 * model, together with a listener that forwards close actions to closeDialog. A permission result
 * is routed back into the view model for logging and follow-up dialogs. The content slot is
 * composed only while the shared open flag is true.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.helpers

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.NotificationPermissionDialogVM

@Composable
fun NotificationPermissionDialogInitializer(content: @Composable (NotificationPermissionDialogVM) -> Unit) {
    val mViewModel = hiltViewModel<NotificationPermissionDialogVM>()
    // Returning here skips every remember and launcher call, so the view model receives no state,
    // launcher or listener in this composition.
    if (!mViewModel.shouldInitDialog) return

    val mContext = LocalContext.current
    // These states are remembered across recompositions and shared through DialogState. Anything
    // that writes to them through the view model changes what this composable shows.
    val isDialogOpen = remember { mutableStateOf(false) }
    val needToShowCloseBtn = remember { mutableStateOf(false) }
    val actionSource = remember {
        mutableStateOf<DialogActionSource>(DialogActionSource.None)
    }
    val wasAlreadyDisplayed = remember { mutableStateOf(false) }
    // The result is logged first. Then openDialogs receives the actionSource held at that moment,
    // which is the action that started the request.
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { result ->
            mViewModel.logGrantPermission(result)
            mViewModel.openDialogs(actionSource.value)
        }

    // This call repeats on every recomposition, but it passes the same remembered state objects
    // and launcher each time.
    mViewModel.setState(
        contract = notificationPermissionLauncher,
        state = DialogState(
            context = mContext,
            needToShowDialog = isDialogOpen,
            wasAlreadyDisplayed = wasAlreadyDisplayed,
            needToShowCloseBtn = needToShowCloseBtn,
            srcType = actionSource
        )
    )
    mViewModel.listener =
        NotificationPermissionDialogListener(
            closeDialog = { mViewModel.closeDialog(it) })

    // Reading isDialogOpen.value subscribes this composable to it, so the content appears or
    // disappears when the flag changes. showCloseButton runs before each composition of the
    // content.
    if (isDialogOpen.value) {
        mViewModel.showCloseButton()
        content.invoke(mViewModel)
    }
}
