// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which can serve no ad on this machine.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {
    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
