/*
 * Opens the system content picker for images and falls back to a permission request when a direct
 * launch fails. Each public overload pairs with a private checkPermission of the same launcher
 * types. That function asks PermissionManager for the permission chosen by API level and
 * relaunches the picker only once it is granted. Below Android 7.0 the permission is requested
 * first.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery

import android.Manifest
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import javax.inject.Inject

class GalleryManagerImpl @Inject constructor(private val permissionManager: PermissionManager) : GalleryManager {

    override fun selectImageFromGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>
    ) {
        // Try the picker directly first; request the storage permission only if that fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                galleryContract.launch("image/*")
            } catch (exception: SecurityException) {
                // Both catches route to the same permission request, which launches the picker
                // once more.
                checkPermission(permissionContract, galleryContract)
            } catch (exception: ActivityNotFoundException) {
                checkPermission(permissionContract, galleryContract)

            }

        } else {
            checkPermission(permissionContract, galleryContract)
        }


    }


    override fun selectImageFromGallery(
        permissionContract: ActivityResultLauncher<String, >,
        galleryContract: ActivityResultLauncher<String>
    ) {
        // Mirrors the Compose overload step for step; Kotlin picks the matching checkPermission
        // from the launcher types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                galleryContract.launch("image/*")
            } catch (exception: SecurityException) {
                checkPermission(permissionContract, galleryContract)
            } catch (exception: ActivityNotFoundException) {
                checkPermission(permissionContract, galleryContract)

            }

        } else {
            checkPermission(permissionContract, galleryContract)
        }
    }

    /**
     * Recomputed on each access: an API 34 device gets READ_MEDIA_IMAGES (TIRAMISU, API 33, and
     * up), while an API 30 device gets READ_EXTERNAL_STORAGE.
     */
    private val readImagesPermission
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Requests the image read permission for the API level. If it is denied, the flow ends with
     * no picker and no callback.
     */
    private fun checkPermission(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>
    ) {
        permissionManager.requestPermission(permissionContract, permission = readImagesPermission) { granted ->
            if (granted) {
                try {
                    galleryContract.launch("image/*")
                } catch (exception: ActivityNotFoundException) {
                    Logger.e(LogType.DevLogs, exception)
                }
            }
        }
    }

    private fun checkPermission(
        permissionContract: ActivityResultLauncher<String, >,
        galleryContract: ActivityResultLauncher<String>
    ) {
        // Same flow for plain launchers.
        permissionManager.requestPermission(permissionContract, permission = readImagesPermission) { granted ->
            if (granted) {
                try {
                    galleryContract.launch("image/*")
                } catch (exception: ActivityNotFoundException) {
                    Logger.e(LogType.DevLogs, exception)
                }
            }
        }
    }

}
