// Stand-in for myTarget (com.my.target:mytarget-sdk), which no registry here serves: a load with a slot id other than 0 succeeds (slot 0 has no ad); show reports the ad displayed and then
// dismissed, each on the main thread.
package com.my.target.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.models.IAdLoadingError;

public class InterstitialAd {
    private final int slotId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private final Handler main = new Handler(Looper.getMainLooper());

    public InterstitialAd(int slotId, Context context) {
        this.slotId = slotId;
    }

    public InterstitialAdListener getListener() {
        return listener;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            InterstitialAdListener l = listener;
            if (l == null) return;
            if (slotId == 0) {
                l.onNoAd(new IAdLoadingError() {
                    public int getCode() {
                        return 1000;
                    }

                    public String getMessage() {
                        return "No ad: slot id 0";
                    }
                }, this);
                return;
            }
            loaded = true;
            l.onLoad(this);
        });
    }

    public void show() {
        InterstitialAdListener l = listener;
        if (!loaded || l == null) return;
        loaded = false;
        main.post(() -> {
            l.onDisplay(this);
            main.post(() -> l.onDismiss(this));
        });
    }

    /**
     * This code never calls onClick or onVideoCompleted, whereas myTarget calls them when the ad
     * is tapped and when a video ad ends.
     */
    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(IAdLoadingError error, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }
}
