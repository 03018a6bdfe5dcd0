// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves: show reports the ad shown and then dismissed, each on the main thread.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            InterstitialAdEventListener l = listener;
            if (l == null) return;
            l.onAdShown();
            l.onAdImpression(null);
            main.post(l::onAdDismissed);
        });
    }
}
