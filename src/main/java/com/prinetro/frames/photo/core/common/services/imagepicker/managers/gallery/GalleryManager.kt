/*
 * Contract for picking an image while holding a permission launcher in reserve. Two overloads
 * serve Compose-managed launchers and plain ActivityResultLauncher instances, with the same
 * permission and picker roles.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.managers.gallery

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher

interface GalleryManager {
    fun selectImageFromGallery(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        galleryContract: ManagedActivityResultLauncher<String, Uri?>
    )

    fun selectImageFromGallery(
        permissionContract: ActivityResultLauncher<String>,
        galleryContract: ActivityResultLauncher<String>
    )

}
