/*
 * Share-launch contract. startIntent hands a share Intent to the system from an Activity,
 * optionally through a result launcher, and dismissDialog closes the share dialog if one is held.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.helpers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Helper class used to start the share intent
 */
public interface ShareHelper {

    void startIntent(@NonNull Activity activity, @NonNull Intent intent,
                     @NonNull String event,
                     @Nullable ActivityResultLauncher<Intent> activityResultLauncher);
    void dismissDialog();
}
