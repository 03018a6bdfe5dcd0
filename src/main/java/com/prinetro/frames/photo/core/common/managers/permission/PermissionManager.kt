/*
 * Declares how to ask for a runtime permission through an activity result launcher, check whether
 * it is held, test whether the system would still show a rationale, and open the app's settings
 * page.
 */
package com.prinetro.frames.photo.core.common.managers.permission

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType

interface PermissionManager {
    fun requestPermission(
        permissionContract: ActivityResultLauncher<String>,
        permission: String,
        onPermissionResult: (Boolean) -> Unit
    )

    /**
     * Same request as the other overload, but takes the launcher type that Compose code holds.
     */
    fun requestPermission(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        permission: String,
        onPermissionResult: (Boolean) -> Unit
    )

    fun openAppSettings(activity: Activity)
    /**
     * Takes a PermissionType rather than a raw permission string, unlike the other checks.
     */
    fun isPermissionDeniedForever(activity: Activity, permissionType: PermissionType): Boolean
    fun isPermissionGranted(permission: String): Boolean
}
