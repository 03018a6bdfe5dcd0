/*
 * Backs the notification permission dialog by passing calls on to DialogsManager,
 * NotificationPermissionDialogManager, NotificationPermissionManager and AnalyticsService. The UI
 * first calls setState to hand over the permission launcher and the shared DialogState. getState
 * then reads that state back from the dialog manager, and showCloseButton changes it. Closing the
 * dialog goes through the permission dialog manager, which can report a next dialog to open
 * through DialogsManager. When the ViewModel is created, it also records whether notification
 * permission is already granted.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog

import android.os.Build.VERSION_CODES.TIRAMISU

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinetro.frames.photo.core.common.managers.dialog.DialogsManager
import com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission.NotificationPermissionDialogManager
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.NOTIFICATIONS_DISABLE
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.NOTIFICATIONS_ENABLE
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.NOTIFICATIONS_POPUP_ALLOW
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent.NOTIFICATIONS_POPUP_REJECT
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.ui.components.dialogs.notificationPermissionDialog.helpers.NotificationPermissionDialogListener
import com.prinetro.frames.photo.core.common.utils.AndroidVersionCheckUtil

import java.util.Timer

import javax.inject.Inject

import kotlin.concurrent.timerTask

import kotlinx.coroutines.launch

class NotificationPermissionDialogVM @Inject constructor(
    private val analyticsService: AnalyticsService,
    private val dialogManager: DialogsManager,
    private val notificationPermissionDialogManager: NotificationPermissionDialogManager,
    private val notificationPermission: NotificationPermissionManager,
    private val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * Read once when the ViewModel is built, so later changes in the manager's answer are not
     * picked up here.
     */
    val shouldInitDialog = notificationPermissionDialogManager.shouldInitDialog()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: NotificationPermissionDialogListener

    init {
        // Runs only when the device passes the TIRAMISU level check, and only once for each
        // ViewModel instance. It logs NOTIFICATIONS_ENABLE if the permission is currently granted
        // and NOTIFICATIONS_DISABLE if it is not.
        if (AndroidVersionCheckUtil.isAllowedApiLevel(TIRAMISU)) {
            when (notificationPermission.isPermissionGranted()) {
                true ->  logEvent(NOTIFICATIONS_ENABLE)
                false ->  logEvent(NOTIFICATIONS_DISABLE)
            }
        }
    }

    fun showCloseButton() {
        // If setState has not supplied a state yet, nothing is scheduled and the close button
        // stays hidden.
        val state = getState() ?: return
        // The coroutine only creates the Timer. The 3000 ms wait and the write to
        // needToShowCloseBtn happen on the Timer's own thread, not on the io dispatcher.
        viewModelScope.launch(dispatcher.io) {
            // Reveal the close button after a short delay
            val timer = Timer()
            timer.schedule(timerTask {
                state.needToShowCloseBtn.value = true
                // Cancelling after the single run ends the Timer's thread once the flag has been
                // set.
                timer.cancel()
            }, 3000)
        }
    }

    fun closeDialog(type: DialogActionType) {
        // Any dialog the manager passes back to the callback is opened in viewModelScope, so it is
        // tied to this ViewModel's lifetime.
        notificationPermissionDialogManager.close(type) {
            dialogManager.open(it, viewModelScope)
        }
    }

    fun openDialogs(type: DialogActionSource) {
        dialogManager.open(type, viewModelScope)
    }

    fun setState(
        contract: ManagedActivityResultLauncher<String, Boolean>,
        state: DialogState
    ) {
        // The launcher is stored in the permission manager so it can be launched there later. The
        // state is stored in the dialog manager, which is where getState and showCloseButton read
        // it from.
        notificationPermission.setContract(contract)
        notificationPermissionDialogManager.setState(state)
    }

    fun getState(): DialogState? {
        return notificationPermissionDialogManager.state
    }

    fun logEvent(event: AnalyticsEvent){
        analyticsService.logEvent(event)
    }

    fun logGrantPermission(isGranted: Boolean) {
        // Maps the permission result to NOTIFICATIONS_POPUP_ALLOW when true and
        // NOTIFICATIONS_POPUP_REJECT when false.
        logEvent(if (isGranted) NOTIFICATIONS_POPUP_ALLOW else NOTIFICATIONS_POPUP_REJECT)
    }
}
