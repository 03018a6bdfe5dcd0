/*
 * Ten status values, covering loading, success, several failures and interstitial display.
 */
package com.prinetro.frames.photo.features.editor.common.services.network.utils;

public enum State {
    LOADING, SUCCESS, HIDE_LOADER, NO_NETWORK, FAILURE, NOT_FOUND, MEDIA_FILE_NOT_FOUND, SUCCESS_SHARE, SHOWING_INTERSTITIAL, DISMISS_INTERSTITIAL
}
