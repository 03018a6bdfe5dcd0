/*
 * Turns developer settings, passed as a JSON string in the launch intent or saved earlier in
 * preferences, into a DevConfig held in a private object shared by every instance of this helper.
 * Call loadConfigs first: the feature flag methods and read all look at that shared DevConfig.
 * Outside dev mode none of it is used, and each flag returns a fixed value.
 */
package com.prinetro.frames.photo.core.common.services.configs.helpers

import android.app.Activity
import com.prinetro.frames.photo.core.common.services.configs.utils.DevConfigKey
import com.prinetro.frames.photo.core.common.services.configs.utils.DevConfigSharedPreference
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.prinetro.frames.photo.core.common.utils.BuildConfigUtil
import com.prinetro.frames.photo.core.common.utils.JsonUtil
import com.norbeza.group.android.sdk.configurator.core.models.DevConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Has no dependencies; Hilt supplies one shared instance.
 */
@Singleton
class LoadDevConfiguratorConfigHelper @Inject constructor(
) {

    // Dev configs taken from the launch intent or from saved preferences
    private object Common {
        /**
         * Written only by loadConfigs. Stays null until a non-empty map is parsed, and an empty
         * result later does not clear it.
         */
        var localConfigs: DevConfig? = null
    }

    /**
     * Works only in dev mode. It then always calls onLoaded with the remote config cache flag,
     * even when nothing was parsed.
     */
    fun loadConfigs(activity: Activity, onLoaded: (Boolean) -> Unit) {
        if (BuildConfigUtil.isDevMode()) {
            // A non-blank AD_CONFIGS extra overwrites the saved string. Later launches without the
            // extra reuse that saved value.
            activity.intent.let { intent ->
                if (intent.extras != null) {
                    val newDevConfigs = intent.getStringExtra("AD_CONFIGS")
                    if (!newDevConfigs.isNullOrBlank()) {
                        DevConfigSharedPreference.setDevConfigs(activity, newDevConfigs)
                    }
                }
            }
            val devConfigs = DevConfigSharedPreference.getDevConfigs(activity)
            val newData = mutableMapOf<String, String>().apply {
                devConfigs?.let {
                    try {
                        // For example, {"k":"v"} becomes the map k=v. Malformed JSON is logged,
                        // leaving the map empty, so localConfigs is not replaced.
                        putAll(JsonUtil.jsonToMapOfStrings(it))
                    } catch (e: Exception) {
                        Logger.e(LogType.DevLogs, e)
                    }
                }
            }
            if (newData.isNotEmpty()) {
                Common.localConfigs = DevConfig().apply {
                    mainConfigs = newData
                }
            }
        }
        // Runs after the parsing above, so the cache flag reflects the configs just loaded.
        onLoaded(isEnabledFirebaseRemoteConfigCache())
    }

    /**
     * When no dev configs are loaded, remote config stays on, unlike the false defaults of the
     * flags below.
     */
    fun isEnabledFirebaseRemoteConfig(): Boolean {
        return if (BuildConfigUtil.isDevMode() && Common.localConfigs != null) {
            Common.localConfigs!!.getBoolean(DevConfigKey.REMOTE_CONFIG.key)
        } else {
            true
        }
    }

    /**
     * In dev mode the cache is off unless the dev configs turn it on; in other builds it is always
     * on.
     */
    private fun isEnabledFirebaseRemoteConfigCache(): Boolean {
        return if (BuildConfigUtil.isDevMode()) {
            Common.localConfigs?.getBoolean(DevConfigKey.REMOTE_CONFIG_CACHE.key) ?: false
        } else {
            true
        }
    }

    fun isEnabledTokenCopy(): Boolean {
        return if (BuildConfigUtil.isDevMode() && Common.localConfigs != null) {
            Common.localConfigs!!.getBoolean(DevConfigKey.TOKEN_COPY.key)
        } else {
            false
        }
    }

    fun isEnabledABTokenCopy(): Boolean {
        return if (BuildConfigUtil.isDevMode() && Common.localConfigs != null) {
            Common.localConfigs!!.getBoolean(DevConfigKey.AB_TOKEN_COPY.key)
        } else {
            false
        }
    }

    fun isEnabledAdDebugger(): Boolean {
        return if (BuildConfigUtil.isDevMode() && Common.localConfigs != null) {
            Common.localConfigs!!.getBoolean(DevConfigKey.ENABLE_AD_DEBUGGER.key)
        } else {
            false
        }
    }

    fun isEnabledAdTestingMode(): Boolean {
        return if (BuildConfigUtil.isDevMode() && Common.localConfigs != null) {
            Common.localConfigs!!.getBoolean(DevConfigKey.ENABLE_AD_TESTING_MODE.key)
        } else {
            false
        }
    }

    // Reads a value by its primitive type; any other type is parsed from JSON
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, returnType: Class<T>): T? {
        // Expects loadConfigs to have set localConfigs, since each branch dereferences it with !!.
        // Only primitive class objects match the typed branches, so a boxed class such as
        // java.lang.Boolean goes to the JSON branch.
        return when {
            returnType == String::class.java -> Common.localConfigs!!.getString(key)
            returnType == Boolean::class.javaPrimitiveType -> Common.localConfigs!!.getBoolean(key)
            returnType == Long::class.javaPrimitiveType -> Common.localConfigs!!.getLong(key)
            returnType == Int::class.javaPrimitiveType -> Common.localConfigs!!.getLong(key).toInt()
            returnType == Double::class.javaPrimitiveType -> Common.localConfigs!!.getDouble(key)
            returnType == Float::class.javaPrimitiveType -> Common.localConfigs!!.getDouble(key).toFloat()
            else -> {
                // A missing or blank string gives null instead of a parse attempt.
                val jsonString = Common.localConfigs!!.getString(key)
                return if (jsonString.isNullOrBlank()) {
                    null
                } else {
                    JsonUtil.jsonToObjectOrNull(jsonString, returnType)
                }
            }
        } as T?
    }

}
