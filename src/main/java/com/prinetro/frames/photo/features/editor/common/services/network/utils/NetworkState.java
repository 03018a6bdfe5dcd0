/*
 * Immutable holder for one State value; createNoNetworkState is a shortcut for the NO_NETWORK
 * case.
 */
package com.prinetro.frames.photo.features.editor.common.services.network.utils;

public class NetworkState {
    private final State state;

    public NetworkState(State state) {
        this.state = state;
    }

    public static NetworkState createNoNetworkState() {
        return new NetworkState(State.NO_NETWORK);
    }

    public State getState() {
        return state;
    }
}
