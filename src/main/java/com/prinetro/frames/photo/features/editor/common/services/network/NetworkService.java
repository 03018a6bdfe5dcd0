/*
 * Single query that reports whether the device currently has a connected network.
 */
package com.prinetro.frames.photo.features.editor.common.services.network;

public interface NetworkService {
    boolean isConnToNetwork();
}
