/*
 * Routes each image-picker call straight to one helper: camera capture goes to CameraManager, both
 * gallery overloads go to GalleryManager, and the settings and permanent-denial calls go to
 * PermissionManager. It keeps no state beyond those three injected helpers, so permission requests
 * and fallbacks live entirely in them.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera.CameraManager
import com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery.GalleryManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImagePickerServiceImpl @Inject constructor(
    private var galleryManager: GalleryManager,
    private var cameraManager: CameraManager,
    private var permissionManager: PermissionManager,
) : ImagePickerService {
    /**
     * Passes the Uri on unchanged; CameraManager launches nothing when it is null.
     */
    override fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) = cameraManager.openCamera(uri, permissionContract, cameraContract)

    override fun openGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>
    ) = galleryManager.selectImageFromGallery(permissionContract, galleryContract)

    /**
     * Plain-launcher overload; Kotlin picks the matching GalleryManager overload from the static
     * launcher types.
     */
    override fun openGallery(
        permissionContract: ActivityResultLauncher<String>,
        galleryContract: ActivityResultLauncher<String>
    ) = galleryManager.selectImageFromGallery(permissionContract, galleryContract)

    override fun openAppSettings(activity: Activity) = permissionManager.openAppSettings(activity)

    /**
     * Returns PermissionManager's answer as is, with no caching here.
     */
    override fun isPermissionDeniedForever(
        activity: Activity,
        permissionType: PermissionType
    ): Boolean = permissionManager.isPermissionDeniedForever(activity, permissionType)
}
