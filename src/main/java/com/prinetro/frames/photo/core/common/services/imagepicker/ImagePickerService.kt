/*
 * Declares how callers obtain an image, either by camera capture into a given Uri or by a gallery
 * pick, plus opening app settings and checking whether a permission is blocked for good. Callers
 * pass launchers they registered themselves, so results return through their own callbacks.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType

interface ImagePickerService {
    fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>
    )
    fun openGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>
    )
    /**
     * Overload for launchers not managed by Compose.
     */
    fun openGallery(
        permissionContract: ActivityResultLauncher<String>,
        galleryContract: ActivityResultLauncher<String>
    )
    fun openAppSettings(activity: Activity)
    fun isPermissionDeniedForever(activity: Activity, permissionType: PermissionType):Boolean

}
