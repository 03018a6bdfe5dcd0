/*
 * Contract for sharing: building a send intent for an image URI, launching it, and listing the
 * share targets to show.
 */
package com.prinetro.frames.photo.features.editor.common.services.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareItem;

import java.util.List;

public interface ShareService {
    Intent initShareFrameIntent(Uri uri, String type);

    /**
     * The implementation treats the third argument as a title.
     */
    void startIntent(Activity activity, Intent intent, String type, ActivityResultLauncher<Intent> launcher);

    List<ShareItem> getShareElements(Activity activity);
}
