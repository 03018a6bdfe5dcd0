/*
 * Carries the callback that closes the notification-permission dialog, given the action that
 * closed it.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.helpers

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType

data class NotificationPermissionDialogListener(
    val closeDialog: (DialogActionType) -> Unit
)
