// Stand-in for Yandex AppMetrica's device id listener (com.yandex.android:mobmetricalib).
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {
    void onLoaded(String deviceId);

    void onError(Reason reason);

    enum Reason {
        UNKNOWN,
        NETWORK,
        INVALID_RESPONSE
    }
}
