// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves: a load with a non-empty ad unit id shows a plain placeholder labelled "Ad" (on the main thread); an empty one
// fails.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {
                    public int getCode() {
                        return -5603;
                    }

                    public String getMessage() {
                        return "Invalid ad unit id (empty)";
                    }
                });
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MaxAd ad = () -> adUnitId;
            listener.onAdLoaded(ad);
            listener.onAdDisplayed(ad);
        });
    }

    /**
     * Only clears the flag: this stub never reloads a banner, whereas MAX banners refresh on a
     * timer until this is called.
     */
    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshEnabled() {
        return autoRefresh;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
