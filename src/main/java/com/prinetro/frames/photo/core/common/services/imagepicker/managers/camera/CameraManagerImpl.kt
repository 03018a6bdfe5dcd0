/*
 * Starts a full-size photo capture. It asks for the camera permission, then sends an image-capture
 * intent that tells the camera app to write into the given Uri.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.prinetro.frames.photo.core.common.managers.permission.PermissionManager
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import javax.inject.Inject

class CameraManagerImpl @Inject constructor(private val permissionManager: PermissionManager) : CameraManager {

    override fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>
    ) {
        permissionManager.requestPermission(permissionContract, permission = Manifest.permission.CAMERA) { granted ->
            if (granted && uri != null) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Grants the receiving camera app read access to the output Uri.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                try {
                    cameraContract.launch(intent)
                } catch (exception: ActivityNotFoundException) {
                    Logger.e(LogType.DevLogs, exception)
                }
            }
        }


    }
}
