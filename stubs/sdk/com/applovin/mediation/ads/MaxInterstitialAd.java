// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves: a load with a non-empty ad unit id succeeds (an empty one fails); showAd reports the ad displayed and then
// hidden, each on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (listener == null) return;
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
            ready = true;
            listener.onAdLoaded(() -> adUnitId);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) return;
        ready = false;
        main.post(() -> {
            if (listener == null) return;
            MaxAd ad = () -> adUnitId;
            listener.onAdDisplayed(ad);
            main.post(() -> listener.onAdHidden(ad));
        });
    }
}
