/*
 * Marks the notification-permission dialog as a DialogManagerInterface type.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogManagerInterface

interface NotificationPermissionDialogManager: DialogManagerInterface {
}
