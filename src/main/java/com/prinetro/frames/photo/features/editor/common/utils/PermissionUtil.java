package com.prinetro.frames.photo.features.editor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.prinetro.frames.photo.features.editor.common.preferences.NotificationsPermissionsDialogPreferencesUtil;

public class PermissionUtil {

  private PermissionUtil() {
  }

  /**
   * utility method that checks for permission
   */
  public static void checkPermission(Context context, String permission, PermissionAskListener askListener) {
    if (context == null) return;
    if (!shouldAskPermission(context, permission)) {
      askListener.onPermissionGranted();
    } else {
      Activity activity = ((Activity) context);
      // True after an earlier denial that can still be asked again.
      if (activity.shouldShowRequestPermissionRationale(permission)) {
        askListener.onPermissionPreviouslyDenied();
      } else {
        // The rationale check is false both before the first request and after "never ask again";
        // the stored flag tells these apart. It is cleared before onPermissionAsk, so later false
        // results go to onPermissionDisabled.
        if (NotificationsPermissionsDialogPreferencesUtil.isFirstTimeAskingPermission(context, permission)) {
          NotificationsPermissionsDialogPreferencesUtil.firstTimeAskingPermission(context, permission, false);
          askListener.onPermissionAsk();
        } else {
          askListener.onPermissionDisabled();
        }
      }
    }
  }

  /**
   * utility method to open app settings
   */
  public static void openAppSettings(Context context) {
    // Opens this app's system settings page, where a permanently denied permission can be granted.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null));
    context.startActivity(intent);
  }

  /**
   * utility method to check for request permission
   */
  private static boolean shouldAskPermission(Context context, String permission) {
    return ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED;
  }

  /**
   * interface that helps manage the states of permission
   */
  public interface PermissionAskListener {
    /* Callback to ask permission */
    void onPermissionAsk();

    /* Callback on permission denied */
    void onPermissionPreviouslyDenied();

    /* Callback on permission "Never show again" checked and denied */
    void onPermissionDisabled();

    /* Callback on permission granted */
    void onPermissionGranted();
  }
}
