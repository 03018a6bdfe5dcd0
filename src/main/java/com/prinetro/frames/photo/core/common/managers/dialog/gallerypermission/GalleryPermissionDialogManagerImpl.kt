/*
 * Keeps a gallery-permission dialog's flags and the caller's result callback in singleton state.
 * open answers at once with true when access is already granted; otherwise it raises the dialog
 * flags. close hides the dialog, asks permissionManager for the permission and passes its answer
 * to the stored callback. The state object must be assigned from outside before open or close can
 * change anything.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GalleryPermissionDialogManagerImpl @Inject constructor(
    private val permissionManager: GalleryPermissionManager,
) : GalleryPermissionDialogManager {

    /**
     * Replaced on every open, so only the most recent caller receives results from next or close.
     */
    private var onResult: ((isGranted: Boolean) -> Unit) ? = null
    override var state: DialogState? = null

    override fun open(srcType: DialogActionSource, onResult: (isGranted: Boolean) -> Unit) {
        this.onResult = onResult

        if (permissionManager.isPermissionGranted() && this.onResult!= null) {
            onResult(true)
            return
        }

        // Raises the flags only when the dialog isn't already showing. With null state nothing is
        // shown and the callback is not called here.
        if (state != null && state!!.needToShowDialog.value == false) {
            state?.srcType?.value = srcType

            state?.needToShowDialog?.value = true
            state?.wasAlreadyDisplayed?.value = true
        }
    }

    override fun next(isGranted: Boolean) {
        onResult?.invoke(isGranted)
    }

    override fun close(dialogActionType: DialogActionType) {
        state?.let {
            it.needToShowDialog.value = false

            permissionManager.requestPermission(onPermissionResult = { isGranted ->
                onResult?.invoke(isGranted)
            })
        }
    }

    override fun shouldInitDialog(): Boolean {
        return shouldOpenDialog()
    }

    override fun shouldOpenDialog(): Boolean {
        return !permissionManager.isPermissionGranted()
    }


}
