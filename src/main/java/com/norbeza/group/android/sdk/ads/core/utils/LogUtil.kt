/*
 * Sends debug messages through android.util.Log.d, passing the caller's tag unchanged.
 */
package com.norbeza.group.android.sdk.ads.core.utils

import android.util.Log

object LogUtil {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
