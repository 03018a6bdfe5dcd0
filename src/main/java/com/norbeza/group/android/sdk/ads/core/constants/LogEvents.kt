/*
 * Plain enum of event labels with no fields or methods; each constant's name gives its text, and
 * ordinals follow declaration order.
 */
package com.norbeza.group.android.sdk.ads.core.constants

enum class LogEvents {
    SUCCESS,
    FAILED,
    SHOW_INTERSTITIAL,
    INITIALIZE_LOADING,
    AD_VIEW_NOT_FOUND,
    UNDEFINED_MODE,
    LOAD,
    INITIALIZE_MOBILE_ADS,
    AD_SHOWN,
    AD_DISMISSED,
    AD_CLICKED,
    LEFT_APPLICATION,
    RETURNED_TO_APPLICATION,
    ON_IMPRESSION,
    SHOW_FULL_SCREEN_CONTENT
}
