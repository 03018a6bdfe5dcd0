/*
 * Tracks remote config loading progress: not started, in progress, or finished.
 */
package com.prinetro.frames.photo.core.common.services.configs.utils

enum class RemoteConfigState {
    NONE,
    LOADING,
    LOADED
}
