/*
 * Ad outcomes: DISMISS and NONE continue only afterward, SHOWN only at the moment of showing,
 * FAILED_TO_SHOW and IS_NOT_TIME_TO_SHOW at both, INIT_SHOW at neither.
 */
package com.prinetro.frames.photo.core.common.services.ads.interstitial.utils

enum class AdActionType {
    DISMISS,
    FAILED_TO_SHOW,
    IS_NOT_TIME_TO_SHOW,
    INIT_SHOW,
    SHOWN,
    NONE
    ;

    fun shouldRunNextStepAfterShowInterstitial(): Boolean =
        this != SHOWN && this != INIT_SHOW

    fun shouldRunNextStepInTheMomentOfShowInterstitial(): Boolean =
        this == SHOWN || this == FAILED_TO_SHOW || this == IS_NOT_TIME_TO_SHOW
}
