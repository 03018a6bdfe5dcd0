/*
 * Reports whether the device's API level is at or above a given version code.
 */
package com.prinetro.frames.photo.core.common.utils

import android.os.Build

object AndroidVersionCheckUtil {

    fun isAllowedApiLevel(versionCode: Int): Boolean {
        return Build.VERSION.SDK_INT >= versionCode
    }
}
