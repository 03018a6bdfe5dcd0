/*
 * Picks the image-reading permission for the running Android version. It passes checking and
 * requesting that permission to PermissionManager, using the launcher stored by setContract.
 */
package com.prinetro.frames.photo.core.common.managers.permission.gallery

import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType
import javax.inject.Inject

class GalleryPermissionManagerImpl @Inject constructor(
    private val permissionManager: PermissionManager
) : GalleryPermissionManager {

    /**
     * Fixed at construction: READ_MEDIA_IMAGES on API 33 (TIRAMISU) and above,
     * READ_EXTERNAL_STORAGE below it.
     */
    private val permission: String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            PermissionType.READ_MEDIA_IMAGES.key
        else
            PermissionType.READ_EXTERNAL_STORAGE.key

    /**
     * Must be set through setContract before requestPermission; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contract: ManagedActivityResultLauncher<String, Boolean>

    override fun setContract(contract: ManagedActivityResultLauncher<String, Boolean>) {
        this.contract = contract
    }

    /**
     * The callback runs at once if the permission is already held; otherwise the answer arrives
     * through the launcher's own callback.
     */
    override fun requestPermission(onPermissionResult: (Boolean) -> Unit) = permissionManager.requestPermission(
        permissionContract = this.contract,
        permission = permission,
        onPermissionResult = onPermissionResult
    )

    override fun isPermissionGranted() =
        permissionManager.isPermissionGranted(permission = permission)
}
