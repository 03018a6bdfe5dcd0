/*
 * Declares notification permission checks and requests, plus a nullable first-time-asking flag. A
 * launcher must be supplied through setContract before requesting.
 */
package com.prinetro.frames.photo.core.common.managers.permission.notification

import androidx.activity.compose.ManagedActivityResultLauncher

interface NotificationPermissionManager {
    fun isPermissionGranted(): Boolean
    fun requestPermission(
        onPermissionResult: (Boolean) -> Unit
    )

    fun isFirstTimeAskingPermission(): Boolean?
    fun setContract(contract: ManagedActivityResultLauncher<String, Boolean>)
}
