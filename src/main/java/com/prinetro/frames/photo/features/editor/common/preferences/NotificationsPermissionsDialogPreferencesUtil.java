/*
 * Remembers, for each permission string, whether asking for it still counts as the first time. It
 * uses its own preferences file, with the permission string itself as the key.
 */
package com.prinetro.frames.photo.features.editor.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NotificationsPermissionsDialogPreferencesUtil {

    private static final String PREF_FILE_NAME = "pref_notifications_permissions_popup";

    private NotificationsPermissionsDialogPreferencesUtil() {

    }

    public static void firstTimeAskingPermission(@Nullable Context context, @NonNull String permission, boolean isFirstTime) {
        // With no context the write is skipped silently.
        if (context == null) {
            return;
        }
        final SharedPreferences.Editor editor = PreferenceUtil.getPreferencesEditor(context, PREF_FILE_NAME);
        editor.putBoolean(permission, isFirstTime);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static boolean isFirstTimeAskingPermission(@Nullable Context context, @NonNull String permission) {
        if (context == null) {
            // A null context is read the same way as a missing key: the answer is that this is
            // still the first time.
            return true;
        }
        final SharedPreferences prefs = PreferenceUtil.getPreferences(context, PREF_FILE_NAME);
        return prefs.getBoolean(permission, true);
    }

}
