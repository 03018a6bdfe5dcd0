/*
 * Places the four app-wide dialog composables in one call, so a screen adds them all by calling
 * Dialogs(). Each is called with no arguments.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs

import androidx.compose.runtime.Composable
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.GalleryPermissionDialog
import com.prinetro.frames.photo.core.common.ui.components.dialogs.loadingdialog.LoadingDialog
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.NotificationPermissionDialog
import com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.RatingDialog

@Composable
fun Dialogs() {
    NotificationPermissionDialog()
    RatingDialog()
    LoadingDialog()
    GalleryPermissionDialog()
}
