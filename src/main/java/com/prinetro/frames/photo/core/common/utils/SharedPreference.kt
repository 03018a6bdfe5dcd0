/*
 * Persists app-wide counters, flags and strings in one private SharedPreferences file named by
 * TAG, which each call opens again. The counter helpers pair a reader with an increment that reads
 * the current value, adds one and writes it back. Flags default to true until they are cleared.
 * String, boolean and int writes use commit, which blocks until the value is stored, while setLong
 * uses apply. The language helpers resolve a stored code, falling back to the device locale or
 * English, and save that fallback so later reads return it.
 */
package com.prinetro.frames.photo.core.common.utils

import android.content.Context
import android.content.SharedPreferences

import com.prinetro.frames.photo.core.common.services.configs.utils.Language
import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService
import com.prinetro.frames.photo.core.common.services.logging.Logger
import com.prinetro.frames.photo.core.common.services.logging.utils.LogType

import java.util.Locale

object SharedPreference {
    // ----------------------------------------------------------------------------
    // Class Variable
    // ----------------------------------------------------------------------------
    private const val TAG = "sharedPreference"

    private const val METRICA_PREF_KEY = "metricaPrefKey"

    private const val LAUNCH_KEY = "launch"

    private const val DISPLAYED_NOTIFICATION_PERMISSION_COUNT_KEY = "displayed_notification_permission_count"

    private const val CLOSED_NOTIFICATION_PERMISSION_COUNT_KEY = "closed_notification_permission_count"

    private const val CLOSED_RATING_DIALOG_COUNT_KEY = "ratePopUpShownSecond"

    private const val RATE_POPUP_KEY = "ratePopUp"

    private const val LANGUAGE_KEY = "language"

    private var defaultLanguage = "en"

    /**
     * Every accessor goes through this, so all fixed keys and per-permission keys share the file
     * named by TAG.
     */
    private fun getPreferences(mContext: Context): SharedPreferences =
        mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE)

    private fun getPreferencesEditor(mContext: Context): SharedPreferences.Editor =
        getPreferences(mContext).edit()

    /**
     * An absent key yields an empty string here, not null.
     */
    fun getString(mContext: Context, key: String?): String? = getPreferences(mContext).getString(key, "")

    fun getString(mContext: Context, key: String?, defaultValue: String): String? =
        getPreferences(mContext).getString(key, defaultValue)

    fun setString(mContext: Context, key: String?, value: String?) {
        getPreferencesEditor(mContext)?.putString(key, value)?.commit()
    }

    private fun getBoolean(mContext: Context, key: String, defaultValue: Boolean = false): Boolean =
        getPreferences(mContext).getBoolean(key, defaultValue)

    private fun setBoolean(mContext: Context, key: String, value: Boolean) {
        getPreferencesEditor(mContext)?.putBoolean(key, value)?.commit()
    }

    /**
     * withMinusOne picks the value returned for an absent key: -1 if true, otherwise 0. Every
     * caller in this object passes false, so a counter that was never written reads as 0.
     */
    private fun getInt(mContext: Context, key: String, withMinusOne: Boolean): Int =
        getPreferences(mContext).getInt(key, if (withMinusOne) -1 else 0)

    private fun getLong(mContext: Context, key: String): Long =
        getPreferences(mContext).getLong(key, 0)

    /**
     * The value comes before the key, the reverse of setString's order.
     */
    private fun setInt(mContext: Context, value: Int, key: String) {
        val editor = getPreferencesEditor(mContext)
        editor?.putInt(key, value)?.commit()
    }

    fun setLong(mContext: Context, value: Long, key: String?) {
        val editor = getPreferencesEditor(mContext)
        editor?.putLong(key, value)?.apply()
    }

    fun logLaunch(mContext: Context) {
        // On a fresh install the stored count is absent and reads 0, so the first launch stores 1,
        // the second stores 2, and so on.
        val nrOfLaunches = countNrOfAppLaunches(mContext) + 1
        setInt(mContext, nrOfLaunches, LAUNCH_KEY)

        Logger.d(LogType.Ads, "Launch Nr: $nrOfLaunches")
    }

    fun countNrOfAppLaunches(mContext: Context) = getInt(mContext, LAUNCH_KEY, false)

    fun getUserAppMetricId(mContext: Context): String? =
        getString(mContext, METRICA_PREF_KEY)

    fun setUserAppMetricId(mContext: Context, id: String?) = setString(mContext, METRICA_PREF_KEY, id)

    fun setFirstTimeAskingNotificationPermission(
        context: Context,
        permission: String,
        isFirstTime: Boolean
    ) {
        // The permission string itself is the preference key, so each permission gets its own flag
        // in the same file as the fixed keys.
        setBoolean(context, permission, isFirstTime)
    }

    fun incrementNrOfClosedNotificationPermission(mContext: Context) {
        setInt(
            mContext,
            countNrOfClosedNotificationPermission(mContext) + 1,
            CLOSED_NOTIFICATION_PERMISSION_COUNT_KEY,
        )
    }

    fun countNrOfClosedNotificationPermission(context: Context) =
        getInt(context, CLOSED_NOTIFICATION_PERMISSION_COUNT_KEY, false)

    /**
     * Defaults to true, so a permission that has never been recorded counts as asked for the first
     * time.
     */
    fun isFirstTimeAskingPermission(context: Context, permission: String) =
        getBoolean(context, permission, true)


    // -----------------------------------
    // Rating dialog
    // -----------------------------------
    fun incrementNrOfClosedRatingDialog(mContext: Context) {
        setInt(
            mContext,
            countNrOfClosedRatingDialog(mContext) + 1,
            CLOSED_RATING_DIALOG_COUNT_KEY,
        )
    }

    fun countNrOfClosedRatingDialog(mContext: Context) =
        getInt(mContext, CLOSED_RATING_DIALOG_COUNT_KEY, false)

    fun setRatingDialogAsHiddenForever(mContext: Context) {
        // needToShowRatingDialog defaults to true, so the dialog counts as needed until this
        // stores false, and nothing in this object sets it back to true.
        setBoolean(mContext, RATE_POPUP_KEY, false)
    }

    fun needToShowRatingDialog(mContext: Context) = getBoolean(mContext, RATE_POPUP_KEY, true)



    // -----------------------------------
    // Notification permission dialog
    // -----------------------------------
    fun incrementNrOfDisplayedNotificationPermission(mContext: Context) {
        setInt(
            mContext,
            countNrOfDisplayedNotificationPermission(mContext) + 1,
            DISPLAYED_NOTIFICATION_PERMISSION_COUNT_KEY,
        )
    }

    fun countNrOfDisplayedNotificationPermission(context: Context) =
        getInt(context, DISPLAYED_NOTIFICATION_PERMISSION_COUNT_KEY, false)

    fun getAppLanguage(mContext: Context): String =
        getString(mContext, LANGUAGE_KEY, "") ?: ""

    fun getAppLanguageForApi(mContext: Context): String {
        // A blank or absent stored language triggers the fallback. The device locale's language is
        // matched against the keys in LanguageConfigService.list, with Language.EN used when none
        // match, and the chosen key is saved so the next call skips this block. For example, an
        // empty store on a device whose language is not in the list saves and returns the EN key.
        var appLanguage = getAppLanguage(mContext).ifBlank {
            var systemLanguage = Locale.getDefault().language
            (LanguageConfigService.list
                .firstOrNull { it.key == systemLanguage } ?: Language.EN)
                .apply {
                    setAppLanguage(mContext, key)
                }.key
        }
        // Only the ES key is rewritten, to "sp", for the API. Every other code passes through
        // unchanged.
        return when (appLanguage) {
            Language.ES.key -> {
                "sp"
            }

            else -> {
                appLanguage
            }
        }
    }

    fun setAppLanguage(mContext: Context, languageCode: String) =
        setString(mContext, LANGUAGE_KEY, languageCode)
}
