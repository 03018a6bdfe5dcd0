/*
 * Static helpers over Android SharedPreferences: getters and setters that open a named private
 * file, take a key, and fall back to a default when the context is null or the key is missing. A
 * second group stores a future time per key and checks whether that time has passed. Some setters
 * write with commit and others with apply, so write timing differs by value type.
 */
package com.prinetro.frames.photo.features.editor.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinetro.frames.photo.features.editor.common.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class PreferenceUtil {

    /**
     * Default for getInt when isForInitialization is true; it differs from 0 so a caller can tell
     * a never-stored value from a stored zero.
     */
    public static final int DEFAULT_INT_VALUE = -10;

    public static final String COMMON_PREFERENCE_KEY = "common_pref_key";

    public static final String HOME_RANDOM_POSTCARDS_VARIANT_KEY = "home_random_postcards_variant_key";

    private PreferenceUtil() {
        super();
    }

    public static SharedPreferences getPreferences(@Nullable Context context, @NonNull String preferencesName) {
        // MODE_PRIVATE limits the file to this app; there is no null check here, so the public
        // callers check the context before calling.
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPreferencesEditor(@Nullable Context context, @NonNull String preferencesName) {
        return getPreferences(context, preferencesName).edit();
    }

    /**
     * Sets the date lazily: a stored 0 (or an absent key) means unset, so the first read stores
     * the value from DateUtils.getCurrentTimeWithBuffer(daysBuffer) and later reads return that
     * same value.
     */
    public static long getOpenPopupDate(@Nullable Context context, int daysBuffer, @NonNull String preferenceName, @NonNull String key) {
        if (context == null) {
            return 0;
        }
        if (getPreferences(context, preferenceName).getLong(key, 0) == 0) {
            setOpenPopupDate(context, daysBuffer, preferenceName, key);
        }
        // The reread sees the new value at once, because apply updates the in-memory map before
        // the disk write finishes.
        return getPreferences(context, preferenceName).getLong(key, 0);
    }

    public static void setOpenPopupDate(@Nullable Context context, int daysBuffer, @NonNull String prefName, @NonNull String key) {
        if (context == null) {
            return;
        }
        final SharedPreferences.Editor editor = getPreferencesEditor(context, prefName);
        editor.putLong(key, DateUtils.getCurrentTimeWithBuffer(daysBuffer));
        editor.apply();
    }

    /**
     * True once now is at or past the stored date; on the first call the date is created from
     * daysBuffer, and a null context gives 0, so the result is then always true.
     */
    public static boolean isOverDate(@Nullable Context context, int daysBuffer, @NonNull String preferenceName, @NonNull String key) {
        final Calendar calendar = Calendar.getInstance();
        final Date today = calendar.getTime();
        final long currentDate = today.getTime();
        final long openPopupDate = getOpenPopupDate(context, daysBuffer, preferenceName, key);
        return currentDate >= openPopupDate;
    }

    @NonNull
    public static String getString(@Nullable Context context, @NonNull String preferencesName, @NonNull String prefsKey) {
        final String def = "";
        if (context == null) {
            return def;
        }
        // An absent key returns the empty-string default.
        return getPreferences(context, preferencesName) != null ? getPreferences(context, preferencesName).getString(prefsKey, def) : def;
    }

    public static void setString(@Nullable Context context, @NonNull String newValue, @NonNull String preferencesName, @NonNull String prefsKey) {
        if (context != null) {
            final SharedPreferences.Editor editor = getPreferencesEditor(context, preferencesName);
            editor.putString(prefsKey, newValue);
            // commit writes synchronously on the calling thread, unlike the apply used by setInt
            // and setDate.
            editor.commit();
        }
    }

    public static boolean getBoolean(@Nullable Context context, @NonNull String preferencesName, @NonNull String prefsKey) {
        final boolean def = false;
        // Returns false for a null context or a missing key.
        return context != null && context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getBoolean(prefsKey, def);
    }

    public static void setBoolean(@Nullable Context context, boolean newValue, @NonNull String preferencesName, @NonNull String prefsKey) {
        if (context != null) {
            final SharedPreferences.Editor editor = getPreferencesEditor(context, preferencesName);
            editor.putBoolean(prefsKey, newValue);
            editor.commit();
        }
    }

    public static int getInt(@Nullable Context context, @Nullable String preferencesName, @Nullable String prefsKey, boolean isForInitialization) {
        // For example, a missing key read with isForInitialization true returns -10, and with
        // false returns 0.
        final int def = isForInitialization ? DEFAULT_INT_VALUE : 0;
        return (context != null) ? getPreferences(context, preferencesName).getInt(prefsKey, def) : def;
    }

    public static void setInt(@Nullable Context context, int newValue, @NonNull String preferencesName, @NonNull String prefsKey) {
        if (context != null) {
            final SharedPreferences.Editor editor = getPreferencesEditor(context, preferencesName);
            editor.putInt(prefsKey, newValue);
            editor.apply();
        }
    }

    public static long getDate(@Nullable Context context, @Nullable String preferencesName, @Nullable String prefsKey) {
        // Defaults to initialization mode, so an unset key returns the current time.
        return getDate(context, preferencesName, prefsKey, true);
    }

    public static long getDate(@Nullable Context context, @Nullable String preferencesName, @Nullable String prefsKey, boolean isForInitialization) {
        // The current-time default is only returned and never stored, so each read of an unset key
        // gives a different time.
        final long def = isForInitialization ? Calendar.getInstance().getTime().getTime() : 0L;
        return (context != null) ? getPreferences(context, preferencesName).getLong(prefsKey, def) : def;
    }

    public static void setDate(@Nullable Context context, long newValue, @NonNull String preferencesName, @NonNull String prefsKey) {
        if (context != null) {
            final SharedPreferences.Editor editor = getPreferencesEditor(context, preferencesName);
            editor.putLong(prefsKey, newValue);
            editor.apply();
        }
    }
}
