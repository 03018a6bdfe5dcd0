// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here serves: activation,
// events and the profile id are written to the log and kept; the device id is made once per install.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class YandexMetrica {
    private static final String TAG = "YandexMetrica";
    private static Context appContext;
    private static String userProfileId;
    private static final List<String> reported = Collections.synchronizedList(new ArrayList<>());

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig config) {
        appContext = context.getApplicationContext();
        Log.i(TAG, "activate: " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i(TAG, "enableActivityAutoTracking");
    }

    /** Answers on the main thread with this install's device id, or with an error before activate. */
    public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
        final Context context;
        synchronized (YandexMetrica.class) {
            context = appContext;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (context == null) {
                listener.onError(AppMetricaDeviceIDListener.Reason.UNKNOWN);
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences("yandex_metrica_stand_in", Context.MODE_PRIVATE);
            String id = prefs.getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
            listener.onLoaded(id);
        });
    }

    public static synchronized void setUserProfileID(String profileId) {
        userProfileId = profileId;
        Log.i(TAG, "setUserProfileID: " + profileId);
    }

    public static synchronized String getUserProfileID() {
        return userProfileId;
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        report(eventName + " " + attributes);
    }

    public static void reportEvent(String eventName, String jsonValue) {
        report(eventName + " " + jsonValue);
    }

    private static void report(String line) {
        Log.i(TAG, "reportEvent: " + line);
        reported.add(line);
    }

    /** The events reported so far, as "name attributes", oldest first. */
    public static List<String> getReportedEvents() {
        synchronized (reported) {
            return new ArrayList<>(reported);
        }
    }
}
