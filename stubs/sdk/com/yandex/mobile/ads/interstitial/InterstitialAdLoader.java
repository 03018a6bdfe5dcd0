// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: a load with a non-empty ad unit id succeeds (an empty one fails), on the main thread.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            String id = configuration.getAdUnitId();
            if (id == null || id.isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError(AdRequestError.INVALID_REQUEST, "Invalid request: empty ad unit id"));
            } else {
                listener.onAdLoaded(new InterstitialAd(id));
            }
        });
    }
}
