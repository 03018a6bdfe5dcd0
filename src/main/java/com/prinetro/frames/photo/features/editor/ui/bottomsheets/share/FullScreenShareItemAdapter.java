/*
 * Binds share targets to a grid of icon cells and launches a share for the tapped one. The
 * constructor builds a single image share intent from the image path. Each tap bumps that target's
 * share count and date, logs analytics with the host's short class name, points the intent at the
 * target app's package, and passes it to ShareService with the result launcher.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.core.common.services.analytics.utils.AnalyticsEvent;
import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.services.share.ShareService;
import com.prinetro.frames.photo.features.editor.common.services.share.helpers.ShareItem;
import com.prinetro.frames.photo.features.editor.common.utils.ListUtil;

import java.util.List;

public class FullScreenShareItemAdapter extends RecyclerView.Adapter<FullScreenShareItemViewHolder> {

    private final Activity activity;
    private final List<ShareItem> items;
    /**
     * One intent is reused for every tap; share overwrites its package each time, so an earlier
     * target never carries over.
     */
    private final Intent intent;
    private final ActivityResultLauncher<Intent> launcher;
    private final ShareService shareService;
    private final String currentActivityShortName;
    private AnalyticsService analyticsService;

    public FullScreenShareItemAdapter(Activity activity, List<ShareItem> items, ShareService shareService,
                                      String imagePath, ActivityResultLauncher<Intent> launcher, AnalyticsService analyticsService,
                                      String currentActivityName) {
        this.activity = activity;
        this.items = items;
        this.shareService = shareService;
        this.launcher = launcher;
        this.intent = shareService.initShareFrameIntent(Uri.parse(imagePath), "image/*");
        this.analyticsService = analyticsService;
        // Keeps the text after the last dot, e.g. a.b.FrameEditorActivity gives
        // FrameEditorActivity; with no dot, lastIndexOf returns -1 and the whole name is kept.
        currentActivityShortName = currentActivityName.substring(currentActivityName.lastIndexOf(".") + 1);
    }


    public FullScreenShareItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View shareView = inflater.inflate(R.layout.share_item, parent, false);
        return new FullScreenShareItemViewHolder(shareView);
    }

    @Override
    public void onBindViewHolder(FullScreenShareItemViewHolder viewHolder, int i) {
        ImageView shareItemImage = viewHolder.shareItemImage;
        ShareItem item = items.get(i);
        viewHolder.shareText.setText(item.getTitle());
        if (shareItemImage != null) {
            // Icons are stored as drawable names and resolved in this package at bind time; an
            // unknown name resolves to 0.
            int id = activity.getResources().getIdentifier(item.getIcon(), "drawable", activity.getPackageName());
            shareItemImage.setImageResource(id);
            shareItemImage.setOnClickListener(v -> {
                setShareData(item);
                share(item);
            });
        }
    }

    private void share(ShareItem item) {
        analyticsService.logEventWithTwoParameters(AnalyticsEvent.SHARE_IMAGE,
                AnalyticsEvent.SOCIAL.getTag(), item.getTitle(),
                AnalyticsEvent.SOURCE.getTag(), currentActivityShortName);
        // The entry whose app id equals the other_id string leaves the intent without a package,
        // so it is not bound to one app; any other entry targets its own app id.
        intent.setPackage(!item.getAppId().equals(activity.getString(R.string.other_id)) ? item.getAppId() : null);
        shareService.startIntent(activity, intent, getEventAction(item.getEvent()), launcher);
    }

    private String getEventAction(String eventName) {
        // Prefixes the event name, e.g. event x gives sharePostcardToFriendsFromEditor_x;
        // eventName is joined into the format pattern, so a % in it would be read as a format
        // specifier.
        return String.format("%s_" + eventName,
                "sharePostcardToFriendsFromEditor");
    }

    @Override
    public int getItemCount() {
        return ListUtil.safe(items).size();
    }

    private void setShareData(ShareItem shareItem) {
        // Only the first entry with a matching app id is updated; later entries with the same id
        // keep their counts and dates.
        for (int i = 0; i < items.size(); i++) {
            ShareItem item = items.get(i);
            if (item.getAppId().equals(shareItem.getAppId())) {
                item.iterShareCount();
                item.updateShareDate();
                break;
            }
        }
    }
}
