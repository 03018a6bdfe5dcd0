/*
 * Answers connectivity checks from the ConnectivityManager's active network information.
 */
package com.prinetro.frames.photo.features.editor.common.services.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkServiceImpl implements NetworkService {

    private final ConnectivityManager connManager;

    public NetworkServiceImpl(ConnectivityManager connectivityManager) {
        this.connManager = connectivityManager;
    }

    /**
     * Returns false when the manager is null or there is no active network, and otherwise reports
     * whether that network is connected.
     */
    @Override
    public boolean isConnToNetwork() {
        NetworkInfo networkInfo = connManager != null ? connManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }
}
