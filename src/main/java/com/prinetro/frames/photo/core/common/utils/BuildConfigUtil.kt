/*
 * Gives build facts: a dev-mode flag, and the installed app's version name read from the package
 * manager.
 */
package com.prinetro.frames.photo.core.common.utils

import android.app.Activity
import android.content.pm.PackageManager
import com.prinetro.frames.photo.core.common.services.configs.utils.Language
import java.util.Locale

object BuildConfigUtil {

    fun isDevMode(): Boolean{
        // Lowercasing with the English locale keeps the comparison independent of the device
        // locale.
        return "RELEASE".lowercase(Locale(Language.EN.key)) != "release"
    }

    fun getAppVersion(activity: Activity): String {
        val packageInfo = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A missing package yields an empty string instead of an exception, and a null
            // versionName maps to empty too.
            return ""
        }
        return packageInfo.versionName ?: ""
    }
}
