// Stand-in for Yandex Mobile Ads (com.yandex.android:mobileads), which no registry here serves.
package com.yandex.mobile.ads.common;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
