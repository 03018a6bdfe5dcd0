/*
 * Shows the notification-permission prompt as a centered modal card, driven by a view model that
 * NotificationPermissionDialogInitializer supplies. The public entry point applies
 * CommonUiWidgetsTheme and draws the dialog only while the view model reports a DialogState. Each
 * way of leaving the dialog calls listener.closeDialog with its own DialogActionType: tapping
 * outside or pressing back, the OK button, and the close button. The listener then decides what
 * each exit means.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog

import android.view.Gravity
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.helpers.NotificationPermissionDialogInitializer
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.helpers.NotificationPermissionDialogListener
import com.prinetro.frames.photo.core.designsystem.theme.spacer32
import com.norbeza.group.android.ratepopup.theme.CommonUiWidgetsTheme

@Composable
fun NotificationPermissionDialog() {
    CommonUiWidgetsTheme {
        // Nothing is drawn while vm.getState() returns null, so the dialog appears only once the
        // view model has a state.
        NotificationPermissionDialogInitializer { vm ->
            vm.getState()?.let { NotificationPermissionDialogUi(vm.listener, it) }
        }
    }
}

@Composable
private fun NotificationPermissionDialogUi(
    listener: NotificationPermissionDialogListener,
    state: DialogState,
) {
    // With usePlatformDefaultWidth turned off, the card takes its own width instead of the
    // platform dialog width. Compose's Dialog routes both outside taps and back presses through
    // onDismissRequest.
    Dialog(
        onDismissRequest = { listener.closeDialog(DialogActionType.BACKGROUND_BTN_CLICK) },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {

        val view: View = LocalView.current
        // This cast relies on the content view's parent being the dialog window that Compose's
        // Dialog creates. Used outside a Dialog, it would throw ClassCastException.
        val parentView = view.parent as DialogWindowProvider

        parentView.window.setGravity(Gravity.CENTER)

        BackHandler(enabled = false) {
        }

        // Because the platform width is off, the spacer32 padding is what keeps the card clear of
        // the screen edges.
        Box(
            modifier = Modifier
                .padding(spacer32)
        ) {
            Surface(
                shape = RoundedCornerShape(12.dp),
                color = Color.White
            ) {

                Column  {
                    NotificationPermissionDialogTexts()
                    NotificationPermissionDialogButton {
                        listener.closeDialog(DialogActionType.OK_BTN_CLICK)
                    }

                }

                // Material3 Surface lays its children out in a Box, so the close button is drawn
                // over the Column. It is the only part of this UI that is given the state.
                NotificationPermissionCloseBtn(state) {
                    listener.closeDialog(DialogActionType.CLOSE_BTN_CLICK)
                }
            }
        }
    }
}

@Preview
@Composable
private fun NotificationPermissionDialogPreview(
) {
    Row {
        val listener = NotificationPermissionDialogListener {
        }

        val context = LocalContext.current

        // In the preview, every flag starts false and the action source starts as None, giving a
        // fresh DialogState.
        val needToShowDialog = remember { mutableStateOf(false) }
        val wasAlreadyDisplayed = remember { mutableStateOf(false) }

        val needToShowCloseBtn = remember { mutableStateOf(false) }

        val dialogActionSource = remember {
            mutableStateOf<DialogActionSource>(DialogActionSource.None)
        }

        NotificationPermissionDialogUi(
            listener = listener,
            state = DialogState(
                context,
                needToShowDialog,
                wasAlreadyDisplayed,
                needToShowCloseBtn,
                dialogActionSource
            )
        )
    }
}
