/*
 * Backs the gallery permission dialog by delegating to a dialog manager that holds the dialog
 * state and moves the flow forward or closes it. The UI passes its permission launcher and state
 * through setState. That call either skips straight to the next step when the permission is
 * already granted, or registers the launcher and stores the state. showCloseButton later sets a
 * flag on the stored state and does nothing while that state is null.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager
import com.prinetro.frames.photo.core.common.managers.dialog.gallerypermission.GalleryPermissionDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.managers.permission.gallery.GalleryPermissionManager
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.ui.components.dialogs.galleryPermissionDialog.helpers.GalleryPermissionDialogListener

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GalleryPermissionDialogVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val dialogManager: DialogsManager,
    private val galleryPermissionDialogManager: GalleryPermissionDialogManager,
    private val galleryPermission: GalleryPermissionManager,

    private val dispatcher: DispatcherProvider,

    ) : ViewModel() {

    /**
     * This is read once when the view model is built, unlike state below.
     */
    val shouldInitDialog = galleryPermissionDialogManager.shouldInitDialog()
    /**
     * The getter re-reads the manager on every access, so it gives the manager's current value,
     * which may be null.
     */
    val state get() = galleryPermissionDialogManager.state

    /**
     * Set only on the first auto-advance, so the skip path in setState can run at most once.
     */
    private var hasCheckedPermission = false
    lateinit var listener: GalleryPermissionDialogListener

    // Reveals the close button after a 3 second delay
    fun showCloseButton() {
        // The state is captured here, so the flag is set on this instance even if the manager's
        // state changes during the delay.
        state?.let { state ->
            viewModelScope.launch(dispatcher.io) {
                // The delay runs on viewModelScope, so cancelling the scope stops it.
                delay(3_000L)
                state.needToShowCloseBtn.value = true
            }
        }
    }

    fun closeDialog(type: DialogActionType) {
        galleryPermissionDialogManager.close(type)
    }

    fun goToNextAction(isGranted: Boolean) {
        galleryPermissionDialogManager.next(isGranted)
    }


    fun setState(
        contract: ManagedActivityResultLauncher<String, Boolean>,
        state: DialogState
    ) {

        // Example: on the first call with the permission granted, the flow advances via next(true)
        // and sets the flag. On a second call with the permission still granted, it registers the
        // contract and stores the state instead.
        if (!hasCheckedPermission && galleryPermission.isPermissionGranted()) {
            hasCheckedPermission = true
            galleryPermissionDialogManager.next(true)

        } else {
            galleryPermission.setContract(contract)
            galleryPermissionDialogManager.state = state
        }
    }

}
