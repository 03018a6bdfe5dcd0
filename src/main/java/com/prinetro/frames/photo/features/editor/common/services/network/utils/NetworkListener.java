/*
 * Callback that receives a NetworkState describing a failure through onFails.
 */
package com.prinetro.frames.photo.features.editor.common.services.network.utils;

public interface NetworkListener {
    void onFails(NetworkState networkState);
}
