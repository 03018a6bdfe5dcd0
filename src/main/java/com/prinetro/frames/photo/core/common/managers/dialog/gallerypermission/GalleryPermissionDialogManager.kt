/*
 * Contract for a dialog that asks for gallery access. open takes a callback that receives whether
 * access is granted, next and close move the dialog on, and state holds the dialog's observable
 * flags.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState

interface GalleryPermissionDialogManager {
    fun open(srcType: DialogActionSource, onResult: (isGranted: Boolean) -> Unit)

    fun next(isGranted: Boolean)

    fun close(dialogActionType: DialogActionType)

    fun shouldInitDialog(): Boolean
    fun shouldOpenDialog(): Boolean
    var state: DialogState?
}
