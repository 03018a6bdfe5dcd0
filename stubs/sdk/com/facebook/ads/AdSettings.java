// Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk), which no registry here serves: the debug and test settings, kept for the process.
package com.facebook.ads;

import android.content.Context;

public final class AdSettings {
    private static boolean testMode;
    private static boolean debugger;

    private AdSettings() {
    }

    public static synchronized void turnOnSDKDebugger(Context context) {
        debugger = true;
    }

    public static synchronized void setTestMode(boolean value) {
        testMode = value;
    }

    public static synchronized boolean isTestMode(Context context) {
        return testMode;
    }
}
