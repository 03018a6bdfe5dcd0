/*
 * Implements the permission contract on top of the AndroidX compat checks. It uses the injected
 * context for grant checks and for the package name. Both request overloads follow the same path.
 * READ_EXTERNAL_STORAGE counts as granted at once when isAllowedApiLevel(M) is false. A permission
 * that is not held starts the launcher. A permission that is held reports true straight away.
 */
package com.prinetro.frames.photo.core.common.managers.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.prinetro.frames.photo.core.common.managers.permission.utils.PermissionType
import com.prinetro.frames.photo.core.common.utils.AndroidVersionCheckUtil
import javax.inject.Inject

class PermissionManagerImpl @Inject constructor(
    private val mContext: Context
) : PermissionManager {

    override fun requestPermission(
        permissionContract: ActivityResultLauncher<String>,
        permission: String,
        onPermissionResult: (Boolean) -> Unit
    ) {
        // When isAllowedApiLevel(M) returns false, READ_EXTERNAL_STORAGE is reported granted
        // without asking: the callback gets true and nothing is launched.
        if (isReadExternalStoragePermission(permission) && !AndroidVersionCheckUtil.isAllowedApiLevel(
                Build.VERSION_CODES.M
            )
        ) {
            onPermissionResult(true)
            return
        }

        if (!isPermissionGranted(permission)) {
            // onPermissionResult is not called on this path. The user's answer only comes back
            // through the callback registered with the launcher.
            permissionContract.launch(permission)
            return
        }

        onPermissionResult(true)
    }

    override fun requestPermission(
        permissionContract: ManagedActivityResultLauncher<String, Boolean>,
        permission: String,
        onPermissionResult: (Boolean) -> Unit
    ) {
        if (isReadExternalStoragePermission(permission) && !AndroidVersionCheckUtil.isAllowedApiLevel(
                Build.VERSION_CODES.M
            )
        ) {
            onPermissionResult(true)
            return
        }

        if (!isPermissionGranted(permission)) {
            permissionContract.launch(permission)
            return
        }

        onPermissionResult(true)
    }

    override fun openAppSettings(activity: Activity) {
        with(Intent()) {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" URI built from this app's own package name opens the details screen for
            // this app.
            data = Uri.fromParts("package", mContext.packageName, null)
            activity.startActivity(this)
        }
    }

    /**
     * True whenever shouldShowRequestPermissionRationale is false. That is also the case before
     * the permission has ever been requested, so this alone can't tell a first request from a
     * permanent denial.
     */
    override fun isPermissionDeniedForever(activity: Activity, permissionType: PermissionType) =
        !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionType.key)

    /**
     * Checks against the injected context, so the answer doesn't depend on which activity is
     * calling.
     */
    override fun isPermissionGranted(permission: String) =
        ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED

    private fun isReadExternalStoragePermission(permission: String) =
        permission == Manifest.permission.READ_EXTERNAL_STORAGE
}
