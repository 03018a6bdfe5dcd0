// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves: initializeSdk completes at once (on the main thread) with a configuration in which consent does not apply.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private final AppLovinUserService userService = new AppLovinUserService();
    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinUserService getUserService() {
        return userService;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            Log.i("AppLovinSdk", "initialized, mediation provider " + mediationProvider);
            listener.onSdkInitialized(() -> AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY);
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Only writes a log line here, whereas the real SDK opens its mediation debugger screen.
     */
    public void showMediationDebugger() {
        Log.i("AppLovinSdk", "showMediationDebugger");
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
