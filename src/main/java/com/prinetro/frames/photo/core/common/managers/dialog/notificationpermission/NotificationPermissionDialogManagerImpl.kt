/*
 * Decides whether to show a notification-permission dialog when the main activity is created,
 * shows it by raising DialogState flags, and counts and logs each showing. open falls through to
 * next for any other source, when state is missing, or when shouldOpenDialog fails. close hides
 * the dialog, asks permissionManager for the permission and continues with next once that answers.
 * shouldOpenDialog combines an API level gate, the current grant status and counters stored
 * through SharedPreference. setState must run first for the dialog to appear.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.notificationpermission

import android.content.Context
import android.os.Build

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionSource
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogActionType
import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogState
import com.prinetro.frames.photo.core.common.managers.permission.notification.NotificationPermissionManager
import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent
import com.prinetro.frames.photo.core.common.utils.AndroidVersionCheckUtil
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

/**
 * With the value 1, a single recorded close stops further prompts unless the permission is still
 * being asked for the first time.
 */
private const val MAX_TIMES_CLOSED_NOTIFICATIONS = 1

@Singleton
class NotificationPermissionDialogManagerImpl @Inject constructor(
    @ApplicationContext private val mContext: Context,
        private val analyticsService: AnalyticsService,
    private val permissionManager: NotificationPermissionManager,
): NotificationPermissionDialogManager {

    private var currentState: DialogState? = null

    override val state: DialogState?
        get() = currentState

    override fun setState(state: DialogState) {
        currentState = state
    }

    override fun open(srcType: DialogActionSource, next: () -> Unit) {
        if (isDisabledOnCurrentSourceType(srcType) || state == null || !shouldOpenDialog()) {
            next.invoke()
            return
        }



        if (state != null && state!!.needToShowDialog.value == false) {
            state?.srcType?.value = srcType

            state?.needToShowDialog?.value = true
            state?.wasAlreadyDisplayed?.value = true

            // Counted only when the dialog is actually shown, so a repeated open while it is
            // visible neither increments the counter nor logs.
            SharedPreference.incrementNrOfDisplayedNotificationPermission(mContext)
            logOpenDialog()
        }

    }

    override fun close(dialogActionType: DialogActionType, next: (srcType: DialogActionSource) -> Unit) {
        state?.let {

            it.needToShowDialog.value = false

            // The result value is ignored: next runs with the stored source whether or not
            // permission was granted.
            permissionManager.requestPermission(onPermissionResult = { isGranted ->
                next.invoke(it.srcType.value)
            })

            // Logged after requestPermission returns, independent of when its callback fires.
            analyticsService.logEvent(dialogActionType.event)
        }


    }

    override fun shouldInitDialog(): Boolean {
        return shouldOpenDialog()
    }

    override fun shouldOpenDialog(): Boolean {

            val nrClosedNotifications: Int =
                SharedPreference.countNrOfClosedNotificationPermission(mContext)
            val nrFirstAppLaunch = SharedPreference.countNrOfAppLaunches(mContext)
            // A null answer counts as not the first time.
            val firstTimeAskingPermission = permissionManager.isFirstTimeAskingPermission() ?: false

            // Example: the API gate passes, permission is not granted, it is not the first time,
            // and the closed count is 0, which gives true; a closed count of 1 gives false.
            return AndroidVersionCheckUtil.isAllowedApiLevel(Build.VERSION_CODES.TIRAMISU) && !permissionManager.isPermissionGranted()
                    && (firstTimeAskingPermission || nrClosedNotifications < MAX_TIMES_CLOSED_NOTIFICATIONS)

    }

    override fun isDisabledOnCurrentSourceType(srcType: DialogActionSource): Boolean {
        return srcType != DialogActionSource.OnCreateMainActivity
    }

    private fun logOpenDialog() {
        analyticsService.logEvent(
            AnalyticsEvent.NOTIFICATIONS_POPUP,
            mapOf(
                "count" to SharedPreference.countNrOfDisplayedNotificationPermission(mContext)
                    .toString()
            )
        )
    }
}
