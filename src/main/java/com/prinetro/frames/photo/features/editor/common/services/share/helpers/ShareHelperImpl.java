/*
 * Wraps the given Intent in a system chooser titled with the share_postcard_dialog_title string,
 * then closes the bottom sheet dialog if one is held. When an ActivityResultLauncher is supplied,
 * the chooser goes through it so the caller gets a result. Otherwise the Activity starts the
 * chooser directly.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.helpers;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinetro.frames.photo.features.editor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ShareHelperImpl implements ShareHelper {

    private BottomSheetDialog dialog;

    @Override
    public void startIntent(@NonNull Activity activity, @NonNull Intent intent,
                            @NonNull String event,
                            @Nullable ActivityResultLauncher<Intent> activityResultLauncher) {
        if (activity == null) {
            return;
        }

        // Any exception from launching is caught, so dismissDialog below still runs whether or not
        // the chooser opened.
        try {
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(Intent.createChooser(intent, activity.getString(R.string.share_postcard_dialog_title)));
            } else {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_postcard_dialog_title)));
            }
        } catch (Exception e) {
        }

        dismissDialog();
    }
    
    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
