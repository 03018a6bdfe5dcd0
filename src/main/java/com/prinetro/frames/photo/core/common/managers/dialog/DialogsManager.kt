package com.prinetro.frames.photo.core.common.managers.dialog

import com.prinetro.frames.photo.core.common.managers.dialog.loading.LoadingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.rating.RatingDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.services.configs.RemoteConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Opens the app-wide dialogs one after another for a source: notification permission, then rating,
 * then loading. Each manager decides by its own rules whether it shows, and otherwise hands on to
 * the next one.
 */
class DialogsManager(
    private val permissionManager: NotificationPermissionDialogManager,
    private val ratePopUpManager: RatingDialogManager,
    private val loadingDialogManager: LoadingDialogManager
) {

    /**
     * Waits a moment first, so the dialogs composed with the screen have handed their state to the
     * managers.
     */
    fun open(dialogActionSource: DialogActionSource, scope: CoroutineScope) {
        scope.launch {
            delay(RemoteConfigService.Global.OPEN_DIALOG_DELAY)
            permissionManager.open(dialogActionSource) {
                ratePopUpManager.open(dialogActionSource) {
                    loadingDialogManager.open(dialogActionSource) {}
                }
            }
        }
    }
}
