/*
 * Runs the Play in-app flexible update flow for an activity. setupFlexibleUpdate creates the
 * update manager, registers the install-state listener and queries update info; if an update is
 * available and flexible updates are allowed, it starts the flow. When the listener sees the
 * download finish, it shows a toast and, after a short delay on the IO dispatcher, calls
 * completeUpdate to install and restart. setupFlexibleUpdate must run before
 * onDestroyFlexibleUpdate, which unregisters the same listener, since the manager is a lateinit
 * field.
 */
package com.prinetro.frames.photo.core.common.services.flexibleupdate

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.services.dispatcher.DispatcherProvider
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlexibleUpdateService @Inject constructor(
    private val context: Context,
    private val dispatcher: DispatcherProvider
) {

    /**
     * Set only in setupFlexibleUpdate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager
    private var updateType = AppUpdateType.FLEXIBLE // 0 for flexible, 1 for immediate


    /* #region Flexible Update */
    private val installStateUpdatedListener = InstallStateUpdatedListener { installState ->
        Logger.d(LogType.FlexibleUpdate, "InstallStateUpdatedListener: $installState")
        // Other statuses such as pending, downloading, installed or failed are only logged.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(
                context,
                context.getString(R.string.flexible_app_update_successful),
                Toast.LENGTH_LONG
            ).show()

            // Wait 3 seconds after notifying the user, then complete the update
            CoroutineScope(dispatcher.io).launch {
                delay(3.seconds)
                appUpdateManager.completeUpdate()
            }
        }
    }

    fun setupFlexibleUpdate(activity: Activity) {
        Logger.d(LogType.FlexibleUpdate, "Setup flexible update")
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        // Registered before the update check, so a download started by the flow is observed from
        // its first state change.
        appUpdateManager.registerListener(installStateUpdatedListener)

        checkForAppUpdates(activity)
    }

    private fun checkForAppUpdates(activity: Activity) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            Logger.d(LogType.FlexibleUpdate, "Update available: $isUpdateAvailable; Flexible update allowed: ${appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)}")
            // Both conditions are required: an available update that disallows flexible mode is
            // ignored, and setup is the only caller of this check.
            if (isUpdateAvailable && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(updateType))
            }
        }
    }

    fun onDestroyFlexibleUpdate() {
        // Must receive the same listener instance registered in setup; the manager itself stays
        // assigned afterwards.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }
    /* #endregion */
}
