/*
 * One share target, pairing its display fields with usage figures kept in preferences under its
 * appId. The constructor loads the stored click count and last click date through
 * LogClicksPrefUtil, and sortShareItem orders items by these two values. iterShareCount and
 * updateShareDate change the in-memory value and write it back at once. A later ShareItem for the
 * same appId therefore starts from the updated numbers.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.helpers;

import android.content.Context;

import com.prinetro.frames.photo.features.editor.common.preferences.LogClicksPrefUtil;

import java.util.Calendar;

public class ShareItem {

    private final Context mContext;
    private final int id;
    private String icon;
    private String title;
    private final String appId;
    private final String event;
    private int sharedCount;
    private long shareDate;

    public ShareItem(int id, String appId, String iconUrl, String title, String event, Context context) {
        mContext = context;
        this.id = id;
        this.appId = appId;
        this.icon = iconUrl;
        this.title = title;
        this.event = event;
        this.sharedCount = LogClicksPrefUtil.getNrOfClicks(context, appId);
        this.shareDate = LogClicksPrefUtil.getClickDate(context, appId);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppId() {
        return appId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String iconUrl) {
        this.icon = iconUrl;
    }
    
    public String getEvent() {
        return event;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public void iterShareCount() {
        this.sharedCount++;
        LogClicksPrefUtil.setNrOfClicks(mContext, this.appId, this.sharedCount);
    }

    public void updateShareDate() {
        // Stores the current time in milliseconds since the epoch, so a larger shareDate means
        // more recent and sorts earlier.
        this.shareDate = Calendar.getInstance().getTime().getTime();
        LogClicksPrefUtil.setClickDate(mContext, this.appId, this.shareDate);
    }

    public long getShareDate() {
        return this.shareDate;
    }

    public int getId() {
        return  this.id;
    }
}
