/*
 * Builds the list of share targets, keeping only apps whose package is installed, and ranks them
 * by how often and how recently each was used. buildItems reads eight fixed sets of string
 * resources and passes each set to addItem. addItem checks each one with isAppAvailable before
 * creating a ShareItem, which loads its stored click count and date. Callers then sort the list
 * with sortShareItem and may cut it down with saveOnlyFirstTwoItems.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Telephony;

import com.prinetro.frames.photo.features.editor.R;
import com.google.common.collect.ComparisonChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetShareElementsHelperImpl implements GetShareElementsHelper {
    private final Context mContext;

    public GetShareElementsHelperImpl(Context context) {
        mContext = context;
    }

    @Override
    public List<ShareItem> buildItems() {
        List<ShareItem> ret = new ArrayList<>();

        //Check if applications are installed on device
        if (mContext != null) {
            // A null mContext skips every block below, so the result is an empty list, not an
            // exception.
            String title;
            String iconUrl;
            int id;

            String appId;
            String event;

            iconUrl = mContext.getString(R.string.whatsapp_icon_full_screen);
            // The order id is parsed from a string resource. A non-numeric value throws
            // NumberFormatException and aborts the whole build.
            id = Integer.parseInt(mContext.getString(R.string.whatsapp_order_id));
            appId = mContext.getString(R.string.whatsapp_id);
            title = mContext.getString(R.string.whatsapp_title);
            event = mContext.getString(R.string.whatsapp_event);
            // Each block reuses the same locals, and addItem drops apps that are not installed.
            // The list can therefore hold zero to eight items, kept in block order until sorted.
            addItem(ret, id, appId, iconUrl, title, event);

            iconUrl = mContext.getString(R.string.viber_icon_full_screen);
            id = Integer.parseInt(mContext.getString(R.string.viber_order_id));
            appId = mContext.getString(R.string.viber_id);
            title = mContext.getString(R.string.viber_title);
            event = mContext.getString(R.string.viber_event);
            addItem(ret, id, appId, iconUrl, title, event);

            iconUrl = mContext.getString(R.string.facebook_icon_full_screen);
            id = Integer.parseInt(mContext.getString(R.string.facebook_order_id));
            appId = mContext.getString(R.string.facebook_id);
            title = mContext.getString(R.string.facebook_title);
            event = mContext.getString(R.string.facebook_event);
            addItem(ret, id, appId, iconUrl, title, event);

            iconUrl = mContext.getString(R.string.ok_icon_full_screen);
            id = Integer.parseInt(mContext.getString(R.string.ok_order_id));
            appId = mContext.getString(R.string.ok_id);
            title = mContext.getString(R.string.ok_title);
            event = mContext.getString(R.string.ok_event);
            addItem(ret, id, appId, iconUrl, title, event);

            iconUrl = mContext.getString(R.string.telegram_icon_full_screen);
            id = Integer.parseInt(mContext.getString(R.string.telegram_order_id));
            appId = mContext.getString(R.string.telegram_id);
            title = mContext.getString(R.string.telegram_title);
            event = mContext.getString(R.string.telegram_event);
            addItem(ret, id, appId, iconUrl, title, event);

            iconUrl = mContext.getString(R.string.messenger_icon_full_screen);
            id = Integer.parseInt(mContext.getString(R.string.messenger_order_id));
            appId = mContext.getString(R.string.messenger_id);
            title = mContext.getString(R.string.messenger_title);
            event = mContext.getString(R.string.messenger_event);
            addItem(ret, id, appId, iconUrl, title, event);

            iconUrl = mContext.getString(R.string.vk_icon_full_screen);
            id = Integer.parseInt(mContext.getString(R.string.vk_order_id));
            appId = mContext.getString(R.string.vk_id);
            title = mContext.getString(R.string.vk_title);
            event = mContext.getString(R.string.vk_event);
            addItem(ret, id, appId, iconUrl, title, event);

            iconUrl = mContext.getString(R.string.instagram_icon_full_screen);
            id = Integer.parseInt(mContext.getString(R.string.instagram_order_id));
            appId = mContext.getString(R.string.instagram_id);
            title = mContext.getString(R.string.instagram_title);
            event = mContext.getString(R.string.instagram_event);
            addItem(ret, id, appId, iconUrl, title, event);
        }

        return ret;
    }

    @Override
    public void sortShareItem(List<ShareItem> shareItems) {
        // Sorts in place by three keys: higher sharedCount first, then later shareDate first
        // (comparing o2 before o1 reverses the order), then lower id first. Example: with counts
        // 5, 3 and 3, the 5 leads. Of the two 3s, the one with the later timestamp comes next. If
        // count and date both match, id 2 precedes id 7.
        Collections.sort(shareItems, (o1, o2) ->
            ComparisonChain
                    .start()
                    .compare(o2.getSharedCount(), o1.getSharedCount())
                    .compare(o2.getShareDate(), o1.getShareDate())
                    .compare(o1.getId(), o2.getId())
                    .result());
    }

    @Override
    public void addItem(List<ShareItem> shareItems, int id, String appId, String iconUrl, String title, String event) {
        // A null appId is rejected before isAppAvailable runs. The new ShareItem reads its
        // counters from preferences by appId, so two items with one appId share the same stored
        // counts.
        if ((appId != null) && isAppAvailable(appId)) {
            shareItems.add(new ShareItem(id, appId, iconUrl, title, event, mContext));
        }
    }

    @Override
    public List<ShareItem> saveOnlyFirstTwoItems(List<ShareItem> shareItems) {
        // subList returns a view backed by shareItems, not a copy. Structural changes to the
        // original list invalidate the view. Five items keep indices 0 and 1, one item keeps index
        // 0, and an empty list gives an empty view.
        return shareItems.subList(0, Math.min(2, shareItems.size()));
    }

    private String getDefaultSmsPackage() {
        // Get default SMS package

        if (mContext == null) {
            return null;
        }

        String defaultSmsPackage;
        try {
            defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(mContext);
        } catch (Exception ex) {
            defaultSmsPackage = null;
        }

        return defaultSmsPackage;
    }

    private boolean isAppAvailable(String app_name) {
        // Check if application is installed on device

        if (mContext == null) {
            return false;
        }

        if (app_name != null) {
            try {
                // An appId equal to the other_id resource counts as available without asking
                // PackageManager. If that resource is missing, the app counts as unavailable.
                if (app_name.equals(mContext.getString(R.string.other_id))) {
                    return true;
                }
            } catch (Resources.NotFoundException e) {
                return false;
            }
        }

        PackageManager pm = mContext.getPackageManager();
        if (app_name == null) return false;
        try {
            // getPackageInfo throws for a package that is not installed. Catching every Exception
            // turns that, and any other lookup failure, into false.
            pm.getPackageInfo(app_name, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
