/*
 * Contract for starting a camera capture that writes into a caller-supplied Uri, with one launcher
 * requesting the camera permission and another starting the capture.
 */
package com.prinetro.frames.photo.core.common.services.imagepicker.managers.camera

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

interface CameraManager {
    fun openCamera(
        uri: Uri?,
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        cameraContract: ManagedActivityResultLauncher<Intent, ActivityResult>
    )
}
