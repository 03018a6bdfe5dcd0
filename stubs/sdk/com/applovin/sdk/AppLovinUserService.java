// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), which no registry here serves: the consent dialog is dismissed at once (on the main thread).
package com.applovin.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinUserService {
    public void showConsentDialog(Activity activity, OnConsentDialogDismissListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onDismiss);
    }

    public interface OnConsentDialogDismissListener {
        void onDismiss();
    }
}
