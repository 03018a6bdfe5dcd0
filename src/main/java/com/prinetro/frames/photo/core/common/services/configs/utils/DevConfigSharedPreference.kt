/*
 * Saves and loads developer config as one JSON string under the AD_CONFIGS preference entry
 * through the shared-preference helper; parsing is left to callers.
 */
package com.prinetro.frames.photo.core.common.services.configs.utils

import android.content.Context
import com.prinetro.frames.photo.core.common.utils.SharedPreference

object DevConfigSharedPreference {
    fun setDevConfigs(mContext: Context, json: String) {
        SharedPreference.setString(mContext, "AD_CONFIGS", json)
    }

    fun getDevConfigs(mContext: Context): String? {
        return SharedPreference.getString(mContext, "AD_CONFIGS")
    }
}
