/*
 * Prepares and starts image sharing. initShareFrameIntent turns a URI into an ACTION_SEND intent,
 * converting file URIs into FileProvider content URIs, and startIntent hands the launch to
 * ShareHelper. getShareElements builds the share targets through GetShareElementsHelper, sorts and
 * trims them, then appends one more item whose values come from string resources.
 */
package com.prinetro.frames.photo.features.editor.common.services.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.GetShareElementsHelper;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareHelper;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareItem;

import java.io.File;
import java.util.List;

public class ShareServiceImpl implements ShareService {

    private final Context mContext;
    private final ShareHelper shareHelper;
    private final GetShareElementsHelper getShareElementsHelper;

    public ShareServiceImpl(Context mContext, ShareHelper shareHelper, GetShareElementsHelper getShareElementsHelper) {
        this.mContext = mContext;
        this.shareHelper = shareHelper;
        this.getShareElementsHelper = getShareElementsHelper;
    }

    @Override
    public Intent initShareFrameIntent(Uri uri, String type) {
        Uri contentUri = getContentUri(uri);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // These flags give the receiving app temporary access to the content URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        sendIntent.setDataAndType(contentUri, type);
        return sendIntent;
    }

    private Uri getContentUri(Uri uri) {
        // Any other scheme, including content and a null scheme, is returned unchanged.
        if ("file".equals(uri.getScheme())) {
            File imageFile = new File(uri.getPath());
            // The authority, the package name plus ".fileprovider", has to match a declared
            // provider, and getUriForFile throws IllegalArgumentException when the file lies
            // outside that provider's configured paths.
            return FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", imageFile);
        }
        else {
            return uri;
        }
    }

    @Override
    public void startIntent(Activity activity, Intent intent, String title, ActivityResultLauncher<Intent> launcher) {
        shareHelper.startIntent(activity, intent, title, launcher);
    }

    @Override
    public List<ShareItem> getShareElements(Activity activity) {
        List<ShareItem> shareItems = getShareElementsHelper.buildItems();
        // The sort result is not reassigned, so sortShareItem has to reorder the given list in
        // place for the order to hold.
        getShareElementsHelper.sortShareItem(shareItems);
        shareItems = getShareElementsHelper.saveOnlyFirstTwoItems(shareItems);
        String titleFull = mContext.getString(R.string.other_icon_full_screen);
        // Integer.parseInt throws NumberFormatException if this resource is not a plain integer.
        int orderId = Integer.parseInt(mContext.getString(R.string.other_order_id));
        String packageId = mContext.getString(R.string.other_id);
        String title = activity.getString(R.string.other_title);
        String event = mContext.getString(R.string.other_event);
        getShareElementsHelper.addItem(shareItems, orderId, packageId, titleFull, title, event);
        return shareItems;
    }
}
