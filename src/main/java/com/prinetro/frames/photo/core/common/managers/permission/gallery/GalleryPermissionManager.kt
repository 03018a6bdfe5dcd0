/*
 * Declares a gallery permission check and request; the launcher must be supplied through
 * setContract before requesting.
 */
package com.prinetro.frames.photo.core.common.managers.permission.gallery

import androidx.activity.compose.ManagedActivityResultLauncher

interface GalleryPermissionManager {
    fun isPermissionGranted(): Boolean
    fun requestPermission(
        onPermissionResult: (Boolean) -> Unit
    )

    fun setContract(contract: ManagedActivityResultLauncher<String, Boolean>)
}
