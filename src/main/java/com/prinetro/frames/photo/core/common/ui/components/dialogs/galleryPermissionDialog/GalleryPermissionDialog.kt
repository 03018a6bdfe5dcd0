/*
 * Shows a centered modal about gallery permission, drawn only while the initializer's view model
 * holds a non-null DialogState. GalleryPermissionDialog applies the theme and the initializer.
 * GalleryPermissionDialogUi builds the window, the text, an OK button and a close button laid over
 * the card. Each of these controls, and a tap outside, calls listener.closeDialog with a
 * DialogActionType that names which one was used. The preview feeds the UI a listener that does
 * nothing and a state built from remembered false flags.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog

import android.view.Gravity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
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
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.helpers.GalleryPermissionDialogInitializer
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.helpers.GalleryPermissionDialogListener
import com.prinetro.frames.photo.core.designsystem.theme.spacer32
import com.norbeza.group.android.ratepopup.theme.CommonUiWidgetsTheme

/**
 * Shows the dialog inside the theme while its manager asks for it.
 */
@Composable
fun GalleryPermissionDialog() {
    CommonUiWidgetsTheme {
        // When vm.state is null the lambda draws nothing, so the dialog appears and disappears
        // with that state.
        GalleryPermissionDialogInitializer { vm ->
            vm.state?.let { GalleryPermissionDialogUi(vm.listener, it) }
        }
    }
}

@Composable
internal fun GalleryPermissionDialogUi(
    listener: GalleryPermissionDialogListener,
    state: DialogState
) {
    // A tap outside the card reaches onDismissRequest and is reported as BACKGROUND_BTN_CLICK, so
    // the listener can tell it apart from the buttons.
    Dialog(
        onDismissRequest = {
            listener.closeDialog(DialogActionType.BACKGROUND_BTN_CLICK)
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
        ) {
        // Inside Dialog content, the parent of LocalView is the dialog's window host, which is
        // what lets this cast reach the Window.
        val parentView = LocalView.current.parent as DialogWindowProvider
        // With the platform default width turned off, the gravity is set here so the card sits in
        // the middle of the screen.
        parentView.window.setGravity(Gravity.CENTER)

        // Swallow back presses so the dialog can only be closed through its buttons
        BackHandler {
        }

        // The 32-unit padding keeps the card away from the screen edges, because the window no
        // longer limits the width.
        Box(
            modifier = Modifier
                .padding(spacer32),
            contentAlignment = Alignment.TopStart
        ) {
            Surface(
                shape = RoundedCornerShape(
                    size = 12.dp
                ),
                color = Color.White
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    GalleryPermissionDialogTexts()
                    GalleryPermissionDialogButton(
                        onClick = {
                            listener.closeDialog(DialogActionType.OK_BTN_CLICK)
                        },
                    )
                }

                // The close button is an extension on BoxScope, so it uses the outer Box scope. It
                // is placed after the Column, so it draws on top of the content.
                this@Box.GalleryPermissionCloseBtn(state) {
                    listener.closeDialog(DialogActionType.CLOSE_BTN_CLICK)
                }
            }
        }
    }
}

@Preview(locale = "en")
@Composable
private fun GalleryPermissionDialogPreview() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The listener's body is empty, so clicks in the preview do nothing.
        val listener = GalleryPermissionDialogListener {
        }

        GalleryPermissionDialogUi(
            listener,
            DialogState(
                LocalContext.current,
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf(false) },
                remember { mutableStateOf<DialogActionSource>(DialogActionSource.None) },
            ),
        )
    }
}
