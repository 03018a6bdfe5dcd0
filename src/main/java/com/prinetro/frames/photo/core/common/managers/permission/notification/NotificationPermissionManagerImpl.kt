/*
 * Passes the POST_NOTIFICATIONS check and request on to PermissionManager. Each request is also
 * recorded in SharedPreference: the permission is marked as no longer asked for the first time,
 * and a counter goes up.
 */
package com.prinetro.frames.photo.core.common.managers.permission.notification

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType
import com.prinetro.frames.photo.core.common.utils.SharedPreference
import javax.inject.Inject

class NotificationPermissionManagerImpl @Inject constructor(
    private val mContext: Context,
    private val permissionManager: PermissionManager
) : NotificationPermissionManager {

    private val permission: String = PermissionType.POST_NOTIFICATION.key
    /**
     * Must be set through setContract before requestPermission, or reading it throws.
     */
    private lateinit var contract: ManagedActivityResultLauncher<String, Boolean>

    override fun setContract(contract: ManagedActivityResultLauncher<String, Boolean>) {
        this.contract = contract
    }

    override fun requestPermission(onPermissionResult: (Boolean) -> Unit) {
        permissionManager.requestPermission(
            permissionContract = this.contract,
            permission = permission,
            onPermissionResult = onPermissionResult
        )

        // Runs as soon as the request starts, before any user answer. The flag turns false even
        // when the permission was already held and no dialog appeared.
        SharedPreference.setFirstTimeAskingNotificationPermission(
            mContext,
            permission,
            false
        )

        // Goes up on every requestPermission call, not on the user's reply.
        SharedPreference.incrementNrOfClosedNotificationPermission(mContext)
    }

    /**
     * Returns whatever SharedPreference reports for this permission string, which may be null.
     */
    override fun isFirstTimeAskingPermission() =
        SharedPreference.isFirstTimeAskingPermission(mContext, permission)

    override fun isPermissionGranted() =
        permissionManager.isPermissionGranted(permission = permission)
}
