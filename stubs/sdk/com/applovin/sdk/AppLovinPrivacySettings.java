// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves: the user's consent, kept for the process.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static synchronized boolean hasUserConsent(Context context) {
        return hasUserConsent;
    }

    public static synchronized void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }
}
