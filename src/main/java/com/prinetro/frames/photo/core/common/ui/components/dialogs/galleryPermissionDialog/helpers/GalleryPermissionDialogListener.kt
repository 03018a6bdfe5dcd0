/*
 * Holds the callback the dialog UI invokes to close with a DialogActionType.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.helpers

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType

data class GalleryPermissionDialogListener(
    val closeDialog: (DialogActionType) -> Unit,
)
