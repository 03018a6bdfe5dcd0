/*
 * Sets up Firebase Remote Config, fetches and activates its values, and reads them back by
 * requested type. loadConfigs reports progress through a Compose MutableState and a completion
 * callback. Separately, subscribeOnFirebaseInstanceToken gets the Firebase Installations token,
 * logs it and can copy it to the clipboard.
 */
package com.prinetro.frames.photo.core.common.services.configs.helpers

import android.content.Context
import androidx.compose.runtime.MutableState
import com.prinetro.frames.photo.core.common.R
import com.prinetro.frames.photo.core.common.services.configs.utils.RemoteConfigState
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType
import com.prinetro.frames.photo.core.common.utils.JsonUtil
import com.prinetro.frames.photo.core.common.utils.copyTextToClipboard
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoadFirebaseRemoteConfigHelper @Inject constructor(
) {

    object Constant {
        const val FIREBASE_ERR_MSG = "Fetching FIS ID failed"
        /**
         * In seconds: with caching, values already fetched within the last hour are reused.
         */
        const val MIN_CACHE_INTERVAL = 3600L
        const val NO_CACHE_INTERVAL = 0L
        const val FIREBASE_INSTANCE_ID_TOKENS: String = "FIREBASE_INSTANCE_ID_TOKENS"
    }

    /**
     * The default Firebase Remote Config instance, which read also uses.
     */
    private val configs = Firebase.remoteConfig

    /**
     * Callers pass the cache choice from LoadDevConfiguratorConfigHelper. The state moves LOADING
     * then LOADED.
     */
    fun loadConfigs(
        state: MutableState<RemoteConfigState>,
        enableCache: Boolean,
        onCompleteListener: () -> Unit
    ) {
        Logger.d(LogType.RemoteConfig, "Init")
        state.value = RemoteConfigState.LOADING
        // With enableCache false the interval is 0, so every call fetches from the server.
        configs.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = getMinFetchInterval(enableCache)
        })
        // These XML defaults are what read returns for keys the server does not supply or before
        // any fetch succeeds.
        configs.setDefaultsAsync(R.xml.remote_config_defaults)
        configs.fetchAndActivate()
            .addOnCompleteListener {
                // The complete listener fires on failure too, so LOADED means the attempt ended,
                // not that fresh values arrived.
                state.value = RemoteConfigState.LOADED
                onCompleteListener()
            }
            .addOnSuccessListener {
                Logger.d(LogType.RemoteConfig, "Success")
            }
            .addOnFailureListener { exception ->
                Logger.d(LogType.RemoteConfig, "Failure: ${exception.message}")
            }
    }

    // Reads a value by its primitive type; any other type is parsed from JSON
    @Suppress("UNCHECKED_CAST")
    fun <T> read(key: String, returnType: Class<T>): T? {
        return when {
            returnType == String::class.java -> configs.getString(key)

            // Accepts both boxed and primitive classes. Int and Float are narrowed from the long
            // and double values.
            returnType == Boolean::class.java
                    || returnType == Boolean::class.javaPrimitiveType -> configs.getBoolean(key)

            returnType == Long::class.java
                    || returnType == Long::class.javaPrimitiveType -> configs.getLong(key)

            returnType == Int::class.java
                    || returnType == Int::class.javaPrimitiveType -> configs.getLong(key).toInt()

            returnType == Double::class.java
                    || returnType == Double::class.javaPrimitiveType -> configs.getDouble(key)

            returnType == Float::class.java
                    || returnType == Float::class.javaPrimitiveType -> configs.getDouble(key).toFloat()

            else -> {
                val jsonString = configs.getString(key)
                // A blank string, such as an unknown key, gives null. Otherwise JsonUtil parses it
                // into returnType.
                if (jsonString.isBlank()) {
                    null
                } else {
                    JsonUtil.jsonToObjectOrNull(jsonString,returnType)
                }
            }
        } as T?
    }

    /**
     * Maps the cache choice onto the two intervals in Constant and logs which one was chosen.
     */
    private fun getMinFetchInterval(enableCache: Boolean): Long {
        Logger.d(LogType.RemoteConfig, "Cache: $enableCache")
        return if (enableCache) {
            Constant.MIN_CACHE_INTERVAL
        } else {
            Constant.NO_CACHE_INTERVAL
        }
    }

    /**
     * The flags are expected to come from the dev configurator; outside dev mode both are false,
     * so nothing is copied.
     */
    fun subscribeOnFirebaseInstanceToken(
        mContext: Context,
        isEnabledTokenCopy: Boolean,
        isEnabledABTokenCopy: Boolean
    ) {
        // false asks for the current token without forcing a refresh. A failed task logs an error
        // message and stops.
        FirebaseInstallations.getInstance().getToken(false)
            .addOnCompleteListener { task: Task<InstallationTokenResult> ->
                if (!task.isSuccessful) {
                    Logger.d(LogType.TokenLog, Constant.FIREBASE_ERR_MSG)
                    return@addOnCompleteListener
                }
                // Copying needs both flags on; the token is logged either way.
                if (isEnabledTokenCopy && isEnabledABTokenCopy) {
                    task.result.token.copyTextToClipboard(mContext)
                }
                Logger.d(LogType.TokenLog, Constant.FIREBASE_INSTANCE_ID_TOKENS + " " + task.result.token)
            }
    }

}
